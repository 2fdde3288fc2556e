/*
 * Receives share requests from the Unity player and sends a local image to WeChat friends or
 * WeChat Moments through ShareSDK. onShare chooses the destination from the target code. weixin
 * and weixinQuan then decode the file into a Bitmap, fill identical share parameters, attach a
 * listener that shows a toast on success, failure or cancel, and start the share. The two share
 * methods differ only in which platform they fetch.
 */
package com.dorromex.arglobeshop.ui.main.unity

import android.graphics.BitmapFactory
import android.util.Log
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.dorromex.libs.utils.toast
import com.unity3d.player.UnityPlayerActivity

class MyUnityPlayerActivity : UnityPlayerActivity() {

    /**
     * target selects where to share: "1" shares to WeChat friends, "2" to Moments, and any other
     * value shares nothing. imagePath is a local image file path and is only logged for other values.
     */
    override fun onShare(target: String, imagePath: String) {
        super.onShare(target, imagePath)
        // The path is logged on every call, before the target is checked.
        Log.e("yydebug", imagePath)
        if (target == "1") {
            //微信好友分享
            weixin(imagePath)
        } else if (target == "2") {
            weixinQuan(imagePath)
        }

    }

    fun weixin(imagePath: String) {
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_IMAGE // 图片分享
        // BitmapFactory.decodeFile returns null when the path cannot be read or decoded, and that
        // null is passed on as the image data.
        sp.setImageData(BitmapFactory.decodeFile(imagePath)) // 本地文件中的Bitmap
        sp.title = "AR地球仪商城"
        sp.text = "一起分享我的快乐！"
        sp.url = "http://203.0.113.10:8886/Api/Login/share_register"
        val wxch: Platform = ShareSDK.getPlatform(Wechat.NAME)
        wxch.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, hashMap: java.util.HashMap<String, Any>?) {
                toast("分享成功")
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                toast("分享失败")
            }

            override fun onCancel(platform: Platform?, action: Int) {
                toast("分享取消")
            }
        }
        // The outcome is reported only through the listener, so the listener must be attached
        // before this call.
        wxch.share(sp)
    }

    /**
     * This works the same as weixin but targets WeChat Moments, so a change to the shared fields
     * must be made in both methods.
     */
    fun weixinQuan(imagePath: String) {
        val sp = Platform.ShareParams()
        sp.shareType = Platform.SHARE_IMAGE // 图片分享
        sp.setImageData(BitmapFactory.decodeFile(imagePath)) // 本地文件中的Bitmap
        sp.title = "AR地球仪商城"
        sp.text = "一起分享我的快乐！"
        sp.url = "http://203.0.113.10:8886/Api/Login/share_register"
        val wxpyq: Platform = ShareSDK.getPlatform(WechatMoments.NAME)
        wxpyq.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, hashMap: HashMap<String, Any>?) {
                toast("分享成功")
            }

            override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                toast("分享失败")
            }

            override fun onCancel(platform: Platform?, action: Int) {
                toast("分享取消")
            }
        }
        wxpyq.share(sp)
    }
}
