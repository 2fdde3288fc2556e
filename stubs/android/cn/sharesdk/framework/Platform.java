// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share / sign-in target. No WeChat app is reachable
// here, so share and showUser report onError, as the real SDK does without WeChat, unless a test's own call to
// ShareSDK.setClientAvailable / ShareSDK.setSignedInUser says otherwise. Results arrive on the main thread, posted.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        ShareSDK.recordShare(this, params);
        if (ShareSDK.isClientAvailable()) {
            report(ACTION_SHARE, new HashMap<String, Object>(), null);
        } else {
            report(ACTION_SHARE, null, new IllegalStateException(getName() + "ClientNotExistException"));
        }
    }

    /** account null: authorise and fetch the signed-in user's profile (openid, nickname, headimgurl, ...). */
    public void showUser(String account) {
        HashMap<String, Object> user = ShareSDK.signedInUser();
        if (user != null) {
            report(ACTION_USER_INFOR, user, null);
        } else {
            report(ACTION_USER_INFOR, null, new IllegalStateException(getName() + "ClientNotExistException"));
        }
    }

    private void report(final int action, final HashMap<String, Object> data, final Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) l.onError(Platform.this, action, error);
                else l.onComplete(Platform.this, action, data);
            }
        });
    }

    public static class ShareParams {
        private int shareType;
        private Bitmap imageData;
        private String title;
        private String text;
        private String url;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
