// Stand-in for ShareSDK (cn.sharesdk.framework): hands out the WeChat platforms. The static setters are for a
// test's own use only: whether a WeChat client is there to share to, and the account sign-in hands back.
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public final class ShareSDK {
    private static volatile boolean clientAvailable;
    private static volatile HashMap<String, Object> user;
    private static volatile Platform lastPlatform;
    private static volatile Platform.ShareParams lastShare;

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }

    /** Test hook: a WeChat client is present, so shares complete. */
    public static void setClientAvailable(boolean available) {
        clientAvailable = available;
    }

    /** Test hook: the profile showUser hands back (keys openid, nickname, headimgurl, ...); null signs nobody in. */
    public static void setSignedInUser(HashMap<String, Object> profile) {
        user = profile == null ? null : new HashMap<String, Object>(profile);
    }

    /** The platform and parameters of the last share asked for, or null. */
    public static Platform getLastSharePlatform() {
        return lastPlatform;
    }

    public static Platform.ShareParams getLastShareParams() {
        return lastShare;
    }

    static boolean isClientAvailable() {
        return clientAvailable;
    }

    static HashMap<String, Object> signedInUser() {
        HashMap<String, Object> u = user;
        return u == null ? null : new HashMap<String, Object>(u);
    }

    static void recordShare(Platform platform, Platform.ShareParams params) {
        lastPlatform = platform;
        lastShare = params;
    }
}
