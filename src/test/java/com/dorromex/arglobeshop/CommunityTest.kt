/*
 * Robolectric tests drive the community screens end to end against a server reached through
 * api(...), and compare what each screen shows with what the server returns. The helpers at the
 * top open the community tab, select a topic sub-list and wait for its first page, force a
 * RecyclerView to lay out rows so they can be read or tapped, and find popups attached to an
 * activity's content frame. Most tests act through the UI, query the server directly to confirm
 * the change landed, and then check the UI again. Screens started for a result are run by answer,
 * which hands their result back to the caller the way Android does on return.
 */
package com.dorromex.arglobeshop

import android.Manifest.permission.*
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.Settings
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.view.ImagePreviewActivity
import cn.sharesdk.framework.*
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.dorromex.arglobeshop.dialog.XCommentPopup
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.community.CommunityFragment
import com.dorromex.arglobeshop.ui.main.community.communityItem.CommunityItemFragment
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.allComment.AllCommentActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo.PlayVideoActivity
import com.dorromex.arglobeshop.ui.main.community.release.ReleaseActivity
import com.dorromex.arglobeshop.ui.main.community.release.good.GoodActivity
import com.dorromex.arglobeshop.ui.main.community.release.topic.TopicActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.myDynamic.MyDynamicActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.FragmentAdapter
import com.dorromex.arglobeshop.ui.main.mine.myZan.MyZanActivity
import com.dorromex.arglobeshop.ui.main.unity.MyUnityPlayerActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.google.gson.*
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.*
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class CommunityTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    // Lets a JSON tree be indexed like a map, as element["key"]; Gson's asJsonObject throws if the
    // element is not an object, so a wrong path fails the test at once.
    private operator fun JsonElement.get(key: String): JsonElement = asJsonObject[key]
    // Server flags such as is_like and topic_video are read as strings and compared with "0" and
    // "1".
    private fun JsonElement.s(key: String) = this[key].asString
    // Fetches a post's detail as the server sees it for the given token; tests with no signed-in
    // account pass "" explicitly.
    private fun post(id: Any, token: String = AccountUtils.getToken()) = api("CircleTheme/CircleThemeDetail", "theme_id" to id, "token" to token)
    // Tests take element 0 as the post they just published.
    private fun myPosts() = api("User/getMyCircleTheme", "token" to AccountUtils.getToken()).asJsonArray
    // Null until some toast has been shown, or after ShadowToast.reset().
    private fun toast() = ShadowToast.getTextOfLatestToast()
    // nextStartedActivity removes the record it returns. Two calls therefore report two different
    // starts, and null means nothing further was started.
    private fun started(from: Activity) = shadowOf(from).nextStartedActivity?.component?.className

    // Clears the starts queued on the activity login() returns, so later started() calls on it
    // report only what the test caused.
    private fun signIn() = login().also { shadowOf(it).clearNextStartedActivities() }

    // Clicking ll2 must attach exactly one CommunityFragment, or single() throws.
    private fun communityTab(main: MainActivity): CommunityFragment {
        main.binding.ll2.performClick()
        // The tabs come from the server (see the first test), so the pager has no adapter until
        // that load returns; waiting here keeps callers from indexing tabs that don't exist yet.
        return main.supportFragmentManager.fragments.filterIsInstance<CommunityFragment>().single()
            .also { tab -> idleUntil { tab.binding.viewPager.adapter != null } }
    }

    // Takes the list fragment for a tab straight from the FragmentAdapter. It waits until that
    // fragment's themeList holds data, then idles one more step so the adapter has bound the rows
    // before anything reads them.
    private fun topic(tab: CommunityFragment, index: Int): CommunityItemFragment {
        tab.binding.tablayout.getTabAt(index)!!.select()
        val list = (tab.binding.viewPager.adapter as FragmentAdapter).getItem(index) as CommunityItemFragment
        idleUntil { list.themeList.isNotEmpty() }
        idleFor(1)
        return list
    }

    // Rows that are off screen, or in a list that was never measured, have no view holder.
    private fun row(list: RecyclerView, position: Int): View {
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        // 1 shl 30 is MeasureSpec.EXACTLY. Measuring 1080 by 20000 px and laying out binds every
        // row that fits, e.g. about 66 rows of 300 px each, and the !! below throws for a position
        // past that.
        list.measure(1080 or (1 shl 30), 20000 or (1 shl 30)) // EXACTLY
        list.layout(0, 0, 1080, 20000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
    // Every row must carry a tvContent TextView; a row without one makes findViewById return null
    // and the call throw.
    private fun rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.tvContent).text.toString() }
    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    // Popups are added as children of the content frame after the activity's own layout, so the
    // last child of type T is the most recent popup. With T = View and no popup open, this returns
    // the activity's layout itself.
    private inline fun <reified T : View> popup(activity: Activity): T =
        activity.findViewById<ViewGroup>(android.R.id.content).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }.filterIsInstance<T>().last()

    // The comment popup must already be open; this fills etText and taps tvSend just as a user
    // would.
    private fun write(activity: Activity, text: String) = popup<XCommentPopup>(activity).run {
        findViewById<EditText>(R.id.etText).setText(text)
        tap(R.id.tvSend)
    }

    // Opens a screen with no extras, run through create, start, resume and visible.
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()
    // The theme_id extra is always a string; toString lets callers pass either an Int or a String
    // id. A filled tvTime is the sign that the detail response has been bound.
    private fun detail(id: Any) = Robolectric.buildActivity(CommunityDetailActivity::class.java,
        Intent(app, CommunityDetailActivity::class.java).putExtra("theme_id", id.toString()))
        .setup().get().also { idleUntil { it.binding.tvTime.text.isNotEmpty() } }

    /** The gallery opened; the user's pick comes back from it. */
    private fun pick(from: Activity, name: String, mime: String) {
        // This consumes the selector's start record. The 64 zero bytes only have to exist on disk,
        // because just the path and MIME type reach the app. The pick is then fed straight into
        // the selector config's result listener, without going through the gallery UI.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, started(from))
        val file = File(app.cacheDir, name).apply { writeBytes(ByteArray(64)) }
        val media = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = mime }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        idleFor(1)
    }

    /** The screen [from] started for a result: acted on, and its result handed back. */
    private fun <T : Activity> answer(from: Activity, act: (T) -> Unit) {
        // Peeking leaves the for-result record in place, and its intent is kept for receiveResult
        // later.
        val intent = shadowOf(from).peekNextStartedActivityForResult().intent
        val screen = next<T>(from)
        idleFor(1)
        act(screen)
        // act has to finish the screen; its result code and result intent then reach the caller's
        // onActivityResult.
        assertTrue(screen.isFinishing)
        shadowOf(from).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idleFor(1)
    }

    // The app bar's tvRight is the publish action on this screen.
    private fun ReleaseActivity.tapPublish() = binding.appBar.tvRight.performClick()

    // Opens the topic picker, taps the row at index and confirms with tvRight. In the seeded data,
    // index 1 gives "Travel Stories".
    private fun chooseTopic(release: ReleaseActivity, index: Int) {
        release.binding.llTopicName.performClick()
        answer<TopicActivity>(release) { topics ->
            idleUntil { topics.topicList.isNotEmpty() }
            row(topics.binding.recyclerView, index).performClick()
            topics.binding.appBar.tvRight.performClick()
        }
    }

    /** A fresh process: the picker's double-tap guard (a static on the uptime clock) starts clear. */
    @After
    fun noWeChat() = ShareSDK.setClientAvailable(false)

    // Tab titles must equal circle_topic's toppic_name values in order, and tab 3 is checked
    // against topic_id 4, so tab i maps to topic i+1 in the seeded data. Eleven new posts exceed
    // one page of 10, so after a refresh page 1 holds the newest ten, starting at "Lesson 10", and
    // page 2 is not empty. A load-more that fails must leave the list able to fetch page 2 on the
    // next pull, with no gap and no duplicate.
    @Test
    fun topicTabsListTheirPostsPagedWithPullToRefresh() {
        val tab = communityTab(mainScreen())
        val topics = api("CircleTheme/circle_topic").asJsonArray.map { it.s("toppic_name") }
        assertEquals(topics, (0 until tab.binding.tablayout.tabCount).map { tab.binding.tablayout.getTabAt(it)!!.text.toString() })
        val list = topic(tab, 3)
        val rv = list.binding.recyclerView
        fun onServer(p: Int) = api("CircleTheme/getCircleTheme", "topic_id" to 4, "p" to p)["list"].asJsonArray.map { it.s("content") }
        assertEquals(onServer(1), rowTexts(rv))

        // A second seeded account does the posting, so the outcome does not depend on who is
        // signed in.
        val other = api("Login/user_login", "mobile" to "13900000003", "password" to "123456").s("token")
        repeat(11) { api("User/publishDynamic", "token" to other, "content" to "Lesson $it", "topic_id" to 4, "topic_video" to "0") }
        list.binding.refreshLayout.autoRefresh()
        // A refresh replaces the list with exactly one page, i.e. 10 posts.
        idleUntil { list.themeList.size == 10 }
        idleFor(1)
        assertEquals("Lesson 10", rowTexts(rv)[0])
        assertEquals(onServer(1), rowTexts(rv))
        assertFalse(row(rv, 0).findViewById<View>(R.id.ivImgOne).isShown) // a text-only post shows no picture
        // The detail screen of a text-only post hides its picture banner as well.
        assertFalse(detail(list.themeList[0].id).binding.xBanner.isShown)
        failing("CircleTheme/getCircleTheme") { // a failed load-more is asked again on the next pull
            list.binding.refreshLayout.autoLoadMore()
            // Idling inside each wait lets the failed request's callback run and raise the 503
            // toast.
            idleUntil { idleFor(1); toast() == "服务器异常(503)，请稍后再试" }
        }
        // This pull must ask for the page that failed; the result is then pages 1 and 2 back to
        // back.
        list.binding.refreshLayout.autoLoadMore()
        idleUntil { list.themeList.size > 10 }
        idleFor(1)
        assertEquals(onServer(1) + onServer(2), rowTexts(rv))
    }

    // The like count is checked on the server, on the list row, on the liked-posts screen and on
    // the detail screen. Unliking from the detail must undo all of it, and a refresh of the
    // liked-posts list then drops the post.
    @Test
    fun likeAndUnlikeFromTheListAndTheDetailShowsInMyLikes() {
        signIn()
        val list = topic(communityTab(mainScreen()), 0)
        val rv = list.binding.recyclerView
        val id = list.themeList[0].id
        if (post(id).s("is_like") == "1") { // liked by an earlier test in this JVM: start from unliked
            api("CircleLike/circleLike", "theme_id" to id, "token" to AccountUtils.getToken())
            list.binding.refreshLayout.autoRefresh()
            idleUntil { list.themeList[0].is_like == "0" }
        }
        // The baseline is taken only after the post is known to be unliked, so a like must give
        // exactly +1.
        val likes = post(id)["like_num"].asInt
        row(rv, 0).tap(R.id.llLike)
        idleUntil { post(id).s("is_like") == "1" && list.themeList[0].is_like == "1" } // the answer has landed
        idleFor(1)
        assertEquals(likes + 1, post(id)["like_num"].asInt)
        assertEquals("${likes + 1}", row(rv, 0).findViewById<TextView>(R.id.tvLikeNum).text.toString())

        val zan = open<MyZanActivity>()
        idleUntil { zan.themeList.isNotEmpty() }
        assertTrue(post(id).s("content") in rowTexts(zan.binding.recyclerView))

        val detail = detail(id)
        assertEquals("${likes + 1}", detail.binding.tvLikeNum.text.toString())
        detail.binding.llLike.performClick()
        idleUntil { post(id).s("is_like") == "0" && detail.communityDetailBean.is_like == "0" }
        // Once unliked, the detail's like label shows fixed text rather than a number.
        assertEquals("有用", detail.binding.tvLikeNum.text.toString())
        assertEquals(likes, post(id)["like_num"].asInt)
        zan.binding.refreshLayout.autoRefresh()
        idleUntil { zan.themeList.none { it.id == id } }
    }

    // The expected flags are worked out from each row's starting state, so the test holds whether
    // a row begins liked or not. The server check confirms that each tap went to its own post id
    // and not to whichever row was tapped last.
    @Test
    fun likesOnTwoRowsInQuickSuccessionEachLandOnTheirOwnRow() {
        signIn()
        val list = topic(communityTab(mainScreen()), 0)
        val flipped = list.themeList.take(2).map { if (it.is_like == "1") "0" else "1" }
        row(list.binding.recyclerView, 0).tap(R.id.llLike)
        row(list.binding.recyclerView, 1).tap(R.id.llLike)
        idleUntil { list.themeList.take(2).map { it.is_like } == flipped }
        assertEquals(flipped, list.themeList.take(2).map { post(it.id).s("is_like") })
    }

    // When the post or comment never loaded, tapping like or reply must send nothing: the server's
    // like count stays the same and the all-comments screen stays open.
    @Test
    fun likeOrReplyTappedAfterThePostOrCommentFailedToLoadDoesNothing() {
        signIn()
        val likes = post(1)["like_num"]
        failing("CircleTheme/CircleThemeDetail") {
            val detail = Robolectric.buildActivity(CommunityDetailActivity::class.java,
                Intent(app, CommunityDetailActivity::class.java).putExtra("theme_id", "1")).setup().get()
            idleUntil { toast() == "服务器异常(503)，请稍后再试" }
            detail.binding.llLike.performClick()
            settle(300)
        }
        assertEquals(likes, post(1)["like_num"])
        // Clearing the toast means the second wait cannot be satisfied by the 503 toast from the
        // first load.
        ShadowToast.reset()
        // failing returns the block's value, so the screen built inside it is still usable after
        // the endpoint recovers.
        val all = failing("CircleTheme/reply_to_all") {
            Robolectric.buildActivity(AllCommentActivity::class.java, Intent(app, AllCommentActivity::class.java)
                .putExtra("theme_id", "1").putExtra("comment_id", "1")).setup().get().also { idleUntil { toast() == "服务器异常(503)，请稍后再试" } }
        }
        all.binding.tvTime.performClick()
        assertFalse(all.isFinishing)
    }

    // Every part of the detail screen is compared with the server's copy of the post, fetched
    // without a token so nothing depends on an account.
    @Test
    fun aPostShowsItsTextPicturesGoodsAndComments() {
        val main = mainScreen()
        val list = topic(communityTab(main), 0)
        row(list.binding.recyclerView, 0).performClick()
        val detail = next<CommunityDetailActivity>(main)
        idleUntil { detail.binding.tvContent.text.isNotEmpty() }
        val server = post(list.themeList[0].id, "")
        assertEquals(server.s("content"), detail.binding.tvContent.text.toString())
        assertEquals(server["goods_info"].s("goods_name"), detail.binding.tvGoodsName.text.toString())
        assertTrue(detail.binding.cv.isShown)
        // The header count comes from the server's comment_num field, not from the number of
        // comment rows shown.
        assertEquals("全部评论(${server.s("comment_num")})", detail.binding.tvCommentNum.text.toString())
        assertEquals(server["circle_comment"].asJsonArray.map { it.s("content") }, rowTexts(detail.binding.recyclerView))

        // topic_img is a comma-separated list of images, and the banner holds one page per entry.
        val images = server.s("topic_img").split(",")
        assertEquals(images.size, detail.binding.xBanner.realCount)
        idleFor(1)
        detail.binding.xBanner.viewPager.getChildAt(0).performClick()
        val preview = shadowOf(detail).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        // Tapping any banner page hands the preview the whole image list, not only the tapped
        // image.
        assertEquals(images, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES))

        idleFor(1)
        detail.binding.cv.performClick()
        val goods = shadowOf(detail).nextStartedActivity
        assertEquals(GoodDetailActivity::class.java.name, goods.component!!.className)
        // goods_id is passed on as a string extra.
        assertEquals(server.s("goods_id"), goods.getStringExtra("goods_id"))
    }

    // A new comment must appear in the list, and the reply must be stored as a child of that
    // comment, with parent_id set to the comment's comment_id. The reply must also be shown in the
    // row's nested list.
    @Test
    fun commentOnAPostAndReplyToAComment() {
        signIn()
        val detail = detail(2)
        val rv = detail.binding.recyclerView
        // llXie opens the comment popup for the post itself.
        detail.binding.llXie.performClick()
        write(detail, "Keep going, 31 next!")
        idleUntil { "Keep going, 31 next!" in rowTexts(rv) }
        assertEquals("评论成功", toast())
        val comment = post(2)["circle_comment"].asJsonArray.single { it.s("content") == "Keep going, 31 next!" }
        // Tapping a comment row's tvTime opens the popup aimed at that comment.
        row(rv, rowTexts(rv).indexOf("Keep going, 31 next!")).tap(R.id.tvTime)
        write(detail, "Thanks!")
        idleUntil { detail.replyBeanList.any { c -> c.child.any { it.content == "Thanks!" } } }
        val reply = post(2)["circle_comment"].asJsonArray.single { it["comment_id"] == comment["comment_id"] }["child"].asJsonArray.single()
        assertEquals("Thanks!", reply.s("content"))
        assertEquals(comment["comment_id"], reply["parent_id"])
        idleFor(1)
        val nested = row(rv, rowTexts(rv).indexOf("Keep going, 31 next!")).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(texts(row(nested, 0)).any { "Thanks!" in it })
    }

    // The tvAll label carries child_count_num, and the all-replies screen shows exactly that many
    // rows in one page. Replying to the first reply records that reply's comment_id as parent_id.
    // The new reply is then shown last, with the replied-to name before its content.
    @Test
    fun allRepliesOfACommentAndReplyingThere() {
        signIn()
        val detail = detail(1)
        val at = detail.replyBeanList.indexOfFirst { it.content == "Which size did you buy?" }
        val count = detail.replyBeanList[at].child_count_num
        val all = row(detail.binding.recyclerView, at).findViewById<TextView>(R.id.tvAll)
        assertEquals("全部${count}条回复>>", all.text.toString())
        all.performClick()
        val screen = next<AllCommentActivity>(detail)
        val rv = screen.binding.recyclerView
        idleUntil { screen.replyList.isNotEmpty() }
        assertEquals("Which size did you buy?", screen.binding.tvContent.text.toString())
        assertEquals(count.toInt(), rv.adapter!!.itemCount)
        assertTrue(texts(row(rv, 0)).any { "The 25 cm one, with the wooden stand" in it })

        row(rv, 0).tap(R.id.tvTime)
        write(screen, "Is the stand sturdy?")
        idleUntil { screen.replyList.any { it.content == "Is the stand sturdy?" } }
        // The reply is found through reply_to_all, because replies to replies are listed under the
        // top comment.
        val mine = api("CircleTheme/reply_to_all", "comment_id" to detail.replyBeanList[at].comment_id, "p" to 1)["child"].asJsonArray
            .single { it.s("content") == "Is the stand sturdy?" }
        assertEquals(screen.replyList[0].comment_id, mine.s("parent_id"))
        idleFor(1)
        assertTrue(texts(row(rv, rv.adapter!!.itemCount - 1)).any { it == "回复${screen.replyList[0].replyName}：Is the stand sturdy?！" })
    }

    // Shares from a list row, from the detail screen and from the AR screen are checked through
    // ShareSDK's last platform and last params. In the share popup, ll1 picks Wechat and ll2 picks
    // WechatMoments.
    @Test
    fun shareAPostOrTheArPictureToWeChatOrMoments() {
        // Marking the client available lets the share succeed; the @After method sets it back to
        // unavailable.
        ShareSDK.setClientAvailable(true)
        val main = mainScreen()
        row(topic(communityTab(main), 0).binding.recyclerView, 0).tap(R.id.llShare)
        popup<View>(main).tap(R.id.ll1)
        idleFor(1)
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatform().name)
        // Post shares carry a link that ends in the register endpoint, not a link to the post
        // itself.
        assertTrue(ShareSDK.getLastShareParams().url.endsWith("/Api/Login/share_register"))
        assertEquals("分享成功", toast())

        val detail = detail(1)
        detail.binding.llShare.performClick()
        popup<View>(detail).tap(R.id.ll2)
        idleFor(1)
        assertEquals(WechatMoments.NAME, ShareSDK.getLastSharePlatform().name)
        assertEquals("分享成功", toast())

        val picture = File(app.cacheDir, "ar.png")
        // A real PNG is written, so the file holds image data for the image share built from it.
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        open<MyUnityPlayerActivity>().onShare("1", picture.path)
        idleFor(1)
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatform().name)
        assertEquals(Platform.SHARE_IMAGE, ShareSDK.getLastShareParams().shareType)
        assertNotNull(ShareSDK.getLastShareParams().imageData)
        assertEquals("分享成功", toast())
    }

    // The first post whose topic_video is not "0" is a video post, and its topic_img holds the
    // video URI. The player starts at once, and the cover ivImg stays visible until the prepared
    // callback hides it.
    @Test
    fun aPostsVideoPlays() {
        val main = mainScreen()
        val list = topic(communityTab(main), 2)
        val at = list.themeList.indexOfFirst { it.topic_video != "0" }
        row(list.binding.recyclerView, at).tap(R.id.clVideo)
        val player = next<PlayVideoActivity>(main)
        val video = shadowOf(player.binding.detailPlayer)
        assertEquals(list.themeList[at].topic_img, video.videoURIString)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
        assertTrue(player.binding.ivImg.isShown)
        video.onPreparedListener.onPrepared(null)
        assertFalse(player.binding.ivImg.isShown)
    }

    // The photo, topic and goods are picked through their own screens and returned with answer.
    // After publishing, the server copy must hold the text, the goods name, a file: image path and
    // topic_video "0".
    @Test
    fun publishAPostWithPhotosATopicAndGoods() {
        signIn()
        val main = mainScreen()
        val tab = communityTab(main)
        tab.binding.ivRight.performClick()
        // The request intent is kept so that RESULT_OK can be delivered back to main later, as the
        // release screen does on return.
        val asked = shadowOf(main).peekNextStartedActivityForResult().intent
        val release = next<ReleaseActivity>(main)
        release.binding.editTextTextMultiLine2.setText("Our globe corner at home")
        release.binding.ivImg.performClick()
        pick(release, "corner.jpg", "image/jpeg")
        assertEquals(2, release.binding.recyclerView.adapter!!.itemCount) // the photo and the add tile
        chooseTopic(release, 1)
        assertEquals("Travel Stories", release.binding.tvTopicName.text.toString())
        release.binding.llGoodName.performClick()
        var goodsName = ""
        answer<GoodActivity>(release) { goods ->
            idleUntil { goods.goodsBeanList.isNotEmpty() }
            goodsName = goods.goodsBeanList[0].goods_name
            row(goods.binding.recyclerView, 0).performClick()
        }
        assertEquals(goodsName, release.binding.tvGoodName.text.toString())

        release.tapPublish()
        idleUntil { release.isFinishing }
        assertEquals("发布成功", toast())
        val mine = myPosts()[0]
        assertEquals("Our globe corner at home", mine.s("content"))
        assertEquals(goodsName, mine.s("goods_name"))
        assertTrue(mine.s("topic_img").startsWith("file:"))
        assertEquals("0", mine.s("topic_video"))
        assertEquals("Travel Stories", post(mine.s("id")).s("toppic_name"))

        // Main receiving RESULT_OK stands for the release screen returning; the topic list must
        // then show the new post.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null)
        val list = topic(tab, 1)
        idleUntil { list.themeList.any { it.content == "Our globe corner at home" } }
        val dynamic = open<MyDynamicActivity>()
        idleUntil { dynamic.themeList.isNotEmpty() }
        assertEquals("Our globe corner at home", rowTexts(dynamic.binding.recyclerView)[0])
    }

    // Deleting asks for confirmation through a popup's tvSubmit, and the post must then be gone
    // both on the server and in the list.
    @Test
    fun myPostsListAndDeleteOne() {
        signIn()
        api("User/publishDynamic", "token" to AccountUtils.getToken(), "content" to "Posted by mistake", "topic_id" to 1, "topic_video" to "0")
        val dynamic = open<MyDynamicActivity>()
        val rv = dynamic.binding.recyclerView
        fun onServer() = myPosts().map { it.s("content") }
        idleUntil { dynamic.themeList.isNotEmpty() }
        assertEquals(onServer(), rowTexts(rv))
        row(rv, rowTexts(rv).indexOf("Posted by mistake")).tap(R.id.ivDel)
        popup<View>(dynamic).tap(R.id.tvSubmit)
        // Both sides are polled, since the server delete and the list update finish separately.
        idleUntil { "Posted by mistake" !in onServer() && dynamic.themeList.none { it.content == "Posted by mistake" } }
        assertEquals(onServer(), rowTexts(rv))
    }

    // With all three permissions granted, confirming the middle tab's popup must start the Unity
    // player screen directly.
    @Test
    fun theArScreenOpensFromTheMiddleTabOnceEveryPermissionIsGranted() {
        val main = mainScreen()
        shadowOf(app).grantPermissions(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        main.binding.ll3.performClick()
        popup<View>(main).tap(R.id.tvSubmit)
        idleFor(1)
        assertEquals(MyUnityPlayerActivity::class.java.name, started(main))
    }

    // While logged out, each of like, write-comment and comment starts the login screen and sends
    // nothing. Once signed in, a comment of only spaces is refused with a toast, and the popup
    // stays attached so the text can be corrected.
    @Test
    fun loggedOutLikeAndCommentAskForLoginAndAnEmptyCommentIsNotSent() {
        val main = mainScreen()
        val list = topic(communityTab(main), 0)
        val id = list.themeList[0].id
        val before = post(id, "")
        row(list.binding.recyclerView, 0).tap(R.id.llLike)
        assertEquals(LoginActivity::class.java.name, started(main))
        val detail = detail(id)
        // started() consumes each record, so every button is checked against its own start.
        for (button in listOf(detail.binding.llLike, detail.binding.llXie, detail.binding.llComment)) {
            button.performClick()
            assertEquals(LoginActivity::class.java.name, started(detail))
        }
        settle(500)
        assertEquals(before["like_num"], post(id, "")["like_num"])

        signIn()
        val again = detail(id)
        again.binding.llComment.performClick()
        write(again, "   ")
        assertEquals("请输入内容", toast())
        // A popup that is still open has a parent in the view tree.
        assertNotNull(popup<XCommentPopup>(again).parent)
        settle(500)
        assertEquals(before["comment_num"], post(id)["comment_num"])
    }

    // Publishing is refused with one toast for empty content and another for a missing topic.
    // Confirming the topic picker with no row chosen is refused too, and backing out leaves no
    // topic set. Nothing reaches the server and the screen stays open.
    @Test
    fun publishingNeedsTextOrMediaAndATopic() {
        signIn()
        val release = open<ReleaseActivity>()
        val posts = myPosts()
        release.tapPublish()
        assertEquals("请输入内容", toast())
        release.binding.editTextTextMultiLine2.setText("No topic yet")
        // Idling lets the edit text's change reach the screen before publish is tapped.
        idleFor(1)
        release.tapPublish()
        assertEquals("请选择话题", toast())
        release.binding.llTopicName.performClick()
        answer<TopicActivity>(release) { topics ->
            idleUntil { topics.topicList.isNotEmpty() }
            topics.binding.appBar.tvRight.performClick()
            assertEquals("请选择话题", toast())
            topics.binding.appBar.ivBack.performClick()
        }
        release.tapPublish()
        assertEquals("请选择话题", toast())
        settle(300)
        assertFalse(release.isFinishing)
        assertEquals(posts, myPosts())
    }

    // For a video post, topic_video is "1" and topic_img holds the .mp4 path. The detail screen
    // and the list row show the player and hide the picture views, while a seeded picture post
    // shows its single image and no player.
    @Test
    fun aVideoPostShowsAPlayerAndAPicturePostItsPictures() {
        signIn()
        val release = open<ReleaseActivity>()
        release.binding.ivVideo.performClick()
        pick(release, "spin.mp4", "video/mp4")
        chooseTopic(release, 1)
        release.tapPublish()
        idleUntil { release.isFinishing }
        val mine = myPosts()[0]
        assertEquals("1", mine.s("topic_video"))
        assertTrue(mine.s("topic_img").endsWith(".mp4"))
        val video = detail(mine.s("id"))
        assertTrue(video.binding.clVideo.isShown)
        assertFalse(video.binding.xBanner.isShown)

        val list = topic(communityTab(mainScreen()), 1)
        val rv = list.binding.recyclerView
        val v = row(rv, list.themeList.indexOfFirst { it.id == mine.s("id") })
        assertTrue(v.findViewById<View>(R.id.clVideo).isShown)
        assertFalse(v.findViewById<View>(R.id.ivImgOne).isShown || v.findViewById<View>(R.id.recyclerView).isShown)
        val p = row(rv, list.themeList.indexOfFirst { it.content == "Scratched off my 30th country this weekend" })
        assertFalse(p.findViewById<View>(R.id.clVideo).isShown)
        assertTrue(p.findViewById<View>(R.id.ivImgOne).isShown)
    }

    // With no Wechat client, which is the state the @After method restores, sharing shows a
    // failure toast. Denying all three permissions shows a toast and opens the app's details
    // settings screen, and no other screen is started after it.
    @Test
    fun shareWithoutWeChatFailsAndArWithoutPermissionOnlyPointsToSettings() {
        val main = mainScreen()
        val detail = detail(1)
        detail.binding.llShare.performClick()
        popup<View>(detail).tap(R.id.ll1)
        idleFor(1)
        assertEquals("分享失败", toast())

        main.binding.ll3.performClick()
        popup<View>(main).tap(R.id.tvSubmit)
        idleFor(1)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The result is fed in by hand, because Robolectric does not answer permission requests
        // itself.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(3) { PackageManager.PERMISSION_DENIED })
        idleFor(1)
        assertEquals("被永久拒绝授权，请手动授予权限", toast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertNull(started(main))
    }
}
