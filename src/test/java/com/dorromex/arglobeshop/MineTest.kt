/*
 * Robolectric tests for the account tab and every screen it leads to: profile, addresses,
 * favourites, browse history, points, messages, comments, settings, feedback and the mobile and
 * password changes. Each test registers and logs in a fresh account, seeds data straight through
 * `api`, then clicks real views and waits with `idleUntil` until the UI or the server reaches the
 * expected state. Screens opened from another screen are taken with `next`. Going back goes
 * through `returnTo` or `reenter`, so the parent's result or resume code runs again. Popups are
 * read as the last child of the content view. Photo picking is simulated by calling the selector's
 * engines directly.
 */
package com.dorromex.arglobeshop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.detail.CommunityDetailActivity
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.MineFragment
import com.dorromex.arglobeshop.ui.main.mine.browse.BrowseActivity
import com.dorromex.arglobeshop.ui.main.mine.integral.MyIntegralActivity
import com.dorromex.arglobeshop.ui.main.mine.message.MessageActivity
import com.dorromex.arglobeshop.ui.main.mine.message.msgDetail.MsgDetailActivity
import com.dorromex.arglobeshop.ui.main.mine.message.sysMsg.SysMsgActivity
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressActivity
import com.dorromex.arglobeshop.ui.main.mine.myAddress.edit.EditAddressActivity
import com.dorromex.arglobeshop.ui.main.mine.myCollect.MyCollectActivity
import com.dorromex.arglobeshop.ui.main.mine.myComment.MyCommentActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.SettingActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.feedback.FeedbackActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updateMobile.UpdateMobileActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updatePayPwd.UpdatePayPwdActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.updatePwd.UpdatePwdActivity
import com.dorromex.arglobeshop.ui.main.mine.userInfo.UserInfoActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import java.io.File
import java.time.Duration
import java.util.Base64
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

class MineTest : AppTest() {
    /**
     * Reads the `user` object of the profile endpoint, so that saved edits can be checked on the
     * server side.
     */
    private fun me() = api("User/user_center").asJsonObject["user"].asJsonObject
    /**
     * Fetches one page of a list endpoint, page 1 by default. `asJsonArray` throws if the response
     * body is not an array.
     */
    private fun list(path: String, p: Int = 1) = api(path, "p" to p).asJsonArray

    /** A new account per test, logged in on the login screen. */
    private fun newUser(): String = register().also { login(it) }
    /**
     * Builds an 11-digit mobile, "13" plus nine random digits. It requests an SMS code of type 1
     * and registers with the code the test server recorded. The password is fixed, and later tests
     * log in with "123456" to prove a password did or did not change. An invitation code passed in
     * credits its owner, as the points test relies on.
     */
    private fun register(code: String = ""): String {
        val m = "13" + (1..9).map { (0..9).random() }.joinToString("")
        api("Public/smsCode", "mobile" to m, "type" to 1)
        api("Public/register", "mobile" to m, "verify_code" to server.lastSmsCode(m), "password" to "123456", "invitation_code" to code)
        return m
    }
    /**
     * Creates a new address (empty `address_id`) that is not the default. The name fills both the
     * consignee and the street, so `row(..., name)` can find it later.
     */
    private fun address(name: String) = api("User/user_address_create", "address_id" to "", "consignee" to name, "mobile" to "13800000000",
        "province" to "Beijing", "city" to "Beijing", "district" to "Haidian", "address" to "$name St", "is_default" to 0)
    private fun unread() = api("User/unread_messages").asJsonObject["news_num"].asInt

    /**
     * Switches the main screen to the account tab through `ll5`; `single()` fails unless exactly
     * one `MineFragment` is attached. Waiting for the server's nickname means the fragment's
     * profile request has landed before any counter is read.
     */
    private fun mine(): Pair<MainActivity, MineFragment> {
        val main = mainScreen()
        main.binding.ll5.click()
        val f = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val nick = me()["nick_name"].asString
        idleUntil { f.binding.tvNickname.str == nick }
        return main to f
    }

    /**
     * Creates, starts and resumes the activity directly, with no parent screen. Tests use it when
     * no result or return path is checked.
     */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()
    private fun View.click() = performClick()
    private fun View.tap(id: Int) = findViewById<View>(id).click()
    private val TextView.str get() = text.toString()
    /**
     * Advances the main looper clock by 100 ms, running anything posted for that window.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * If waiting for the finish throws, the latest toast becomes the failure message, so a refused
     * form shows the app's own reason.
     */
    private fun finishes(a: Activity) = try { idleUntil { a.isFinishing } } catch (e: Exception) { throw AssertionError(toast()) }
    /**
     * Dialogs here are views added to the content frame, so the last child is the topmost popup.
     * `popupShown` treats any child beyond the screen's own layout as an open popup.
     */
    private fun popup(a: Activity): ViewGroup = a.findViewById<ViewGroup>(android.R.id.content).let { it.getChildAt(it.childCount - 1) as ViewGroup }
    private fun popupShown(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content).childCount > 1
    /**
     * Depth-first, pre-order search that returns the first matching view, or null when nothing
     * matches.
     */
    private fun find(v: View, p: (View) -> Boolean): View? =
        if (p(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), p) } }
    private fun confirm(a: Activity) = popup(a).tap(R.id.tvSubmit)

    /**
     * Runs one frame first so pending adapter changes are laid out. It returns only the attached
     * row views, not every adapter item.
     */
    private fun rows(rv: RecyclerView): List<View> = frame().let { (0 until rv.childCount).map { rv.getChildAt(it) } }
    /**
     * Throws `NoSuchElementException` when no visible row contains the text.
     */
    private fun row(rv: RecyclerView, text: String) = rows(rv).first { text in texts(it) }

    /**
     * Drives the cascading region picker one level per place. For each level it waits until the
     * popup's RecyclerView shows that place, then clicks it, and it confirms after the last one.
     * For example, "Guangdong", "Shenzhen", "Nanshan" means three clicks and then `tvSubmit`. `rv`
     * is captured inside the wait predicate so the click uses the list that matched.
     */
    private fun region(a: Activity, vararg places: String) {
        for (place in places) {
            lateinit var rv: RecyclerView
            idleUntil { popupShown(a) && (find(popup(a)) { it is RecyclerView } as RecyclerView).also { rv = it }.let { r -> rows(r).any { place in texts(it) } } }
            row(rv, place).click()
        }
        confirm(a)
    }

    /** Back to [a] from a screen on top of it. */
    private fun reenter(a: Activity) {
        // Pauses and then calls the framework's `performResume(false, "")` by reflection, so the
        // activity's resume logic runs again on the same instance without recreating it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a)
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, a, "performResume", from(Boolean::class.javaPrimitiveType, false), from(String::class.java, ""))
    }

    /**
     * Waits for the child to finish, then delivers its result code and data to the parent. The
     * child's own intent is passed as the request, which is how the shadow matches the pending
     * request.
     */
    private fun returnTo(parent: Activity, child: Activity) {
        finishes(child)
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /**
     * Writes fixed base64-encoded image bytes into the cache dir under the given name, giving the
     * picker a real file.
     */
    private fun image(name: String) = File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name).apply {
        writeBytes(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))
    }

    /** PictureSelector's gallery can't be driven: the file goes through the app's crop and compress engines to its callback. */
    private fun pick(a: androidx.fragment.app.FragmentActivity, file: File) {
        // The selector config is the global one the app filled in when it launched the picker. The
        // assertion proves the picker was actually started.
        val config = SelectorProviders.getInstance().selectorConfig
        shadowOf(a).nextStartedActivity.component!!.className.let { assertTrue(it, it.contains("PictureSelector")) }
        val media = LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }
        var source = file.path
        // The crop step runs only when the app configured a crop engine. A throwaway fragment
        // gives the engine a host to start the crop screen from. The crop output URI is then read
        // from that screen's result, and the media is marked as cut.
        config.cropFileEngine?.let { crop ->
            val host = Fragment().also { a.supportFragmentManager.beginTransaction().add(it, "p").commitNow() }
            crop.onStartCrop(host, Uri.fromFile(file), Uri.fromFile(File(a.cacheDir, "crop_" + file.name)), arrayListOf(file.path), 69)
            val cropper = next<Activity>(a)
            source = shadowOf(cropper).resultIntent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!.path!!
            media.cutPath = source
            media.isCut = true
        }
        var compressed: String? = null
        // A null output is stored as "" so the wait below still ends. The compressed path is then
        // handed to the app's result listener, as if the gallery had returned this one item.
        config.compressFileEngine.onStartCompress(a, arrayListOf(Uri.fromFile(File(source)))) { _, out -> compressed = out ?: "" }
        idleUntil { compressed != null }
        media.compressPath = compressed
        media.isCompressed = true
        config.onResultCallListener.onResult(arrayListOf(media))
        frame()
    }

    @Test
    fun mineTabShowsProfileCountersAndBadges() {
        // Seeds 2 favourites, 1 viewed product, an address and one submitted order. The tab must
        // then show 2, 1 and the 500 points a new account starts with (see the points test). Only
        // the first order badge may read 1.
        newUser()
        for (g in 1..2) api("User/favorite_goods", "goods_id" to g)
        api("Goods/goods_detail", "goods_id" to 3)
        address("Ann")
        api("Order/order_submit_right", "goods_id" to 10, "buy_goods_num" to 1, "sku_id" to "", "address_id" to "", "remark" to "",
            "is_use_integral" to 0)
        val (_, f) = mine()
        // The message badge becomes visible only after the unread request completes, so this wait
        // comes before any reads.
        idleUntil { f.binding.tvNumMsg.isShown }
        with(f.binding) {
            assertEquals(listOf("2", "1", "500"), listOf(tvUserFavorite, tvUserBrowse, tvIntegral).map { it.str })
            assertTrue(tvNum1.isShown && tvNum1.str == "1")
            assertFalse(tvNum2.isShown || tvNum3.isShown || tvNum4.isShown || tvNum5.isShown)
            assertEquals("${unread()}", tvNumMsg.str)
        }
    }

    @Test
    fun editProfileAvatarNicknameAndSex() {
        newUser()
        val (main, f) = mine()
        f.binding.tvUserInfo.click()
        val a = next<UserInfoActivity>(main)
        val b = a.binding
        idleUntil { b.tvName.str == me()["nick_name"].asString }
        b.tvName.setText("Globetrotter")
        b.llAboutUs.click()
        // Picker value 2 must show as 女 on screen and be saved as sex "2". The click goes to the
        // TextView labelled 确认 inside the same popup.
        find(popup(a)) { it is NumberPicker }!!.let { (it as NumberPicker).value = 2 }
        find(popup(a)) { it is TextView && it.str == "确认" }!!.click()
        assertEquals("女", b.tvSex.str)
        b.ivImg.click()
        pick(a, image("avatar.png"))
        b.appBar.tvRight.click()
        finishes(a)
        val user = me()
        assertEquals("Globetrotter", user["nick_name"].asString)
        assertEquals("2", user["sex"].asString)
        // The avatar URL has to resolve to an existing local file, because in tests the upload
        // lands on disk.
        assertTrue(user["head_pic"].asString, File(Uri.parse(user["head_pic"].asString).path!!).isFile)
        // The tab reloads the nickname only when the main screen resumes again.
        reenter(main)
        idleUntil { f.binding.tvNickname.str == "Globetrotter" }
    }

    @Test
    fun addEditAndDeleteAnAddressWithTheRegionPicker() {
        newUser()
        val (main, f) = mine()
        f.binding.llMyAddress.click()
        val list = next<MyAddressActivity>(main)
        val b = list.binding
        // Lets the empty list load before tapping add.
        settle(300)
        b.tvSubmit.click()
        val edit = next<EditAddressActivity>(list)
        with(edit.binding) {
            etContacts.setText("Ann Lee")
            etMobile.setText("13812345678")
            tvAddress.click()
            region(edit, "Guangdong", "Shenzhen", "Nanshan")
            // The picked places are joined with no separator.
            assertEquals("GuangdongShenzhenNanshan", tvAddress.str)
            editTextTextMultiLine.setText("8 Science Park Rd")
            tvSubmit.click()
        }
        // Delivering the editor's result is what makes the list reload.
        returnTo(list, edit)
        idleUntil { list.addressList.size == 1 }
        assertTrue(texts(rows(b.recyclerView)[0]).containsAll(listOf("Ann Lee", "13812345678", "GuangdongShenzhenNanshan8 Science Park Rd")))
        // The only address on the account is shown as the default.
        assertTrue(rows(b.recyclerView)[0].findViewById<View>(R.id.is_default).isShown)

        rows(b.recyclerView)[0].tap(R.id.ivEdit)
        val again = next<EditAddressActivity>(list)
        again.binding.editTextTextMultiLine.setText("9 Science Park Rd")
        again.binding.tvSubmit.click()
        returnTo(list, again)
        // Editing must update the existing address rather than add a second one.
        idleUntil { list.addressList.firstOrNull()?.address == "9 Science Park Rd" }
        assertEquals("9 Science Park Rd", list("User/user_address_list").single().asJsonObject["address"].asString)

        idleFor(1)
        rows(b.recyclerView)[0].tap(R.id.ivEdit)
        val del = next<EditAddressActivity>(list)
        del.binding.appBar.tvRight.click()
        // Delete is reached from the editor's app bar and needs confirming in the popup.
        confirm(del)
        returnTo(list, del)
        idleUntil { list.addressList.isEmpty() }
        assertEquals(0, list("User/user_address_list").size())
    }

    @Test
    fun favouritesPagedRemoveOneAndClearAll() {
        newUser()
        for (g in 1..12) api("User/favorite_goods", "goods_id" to g)
        val (main, f) = mine()
        f.binding.llMyCollect.click()
        val a = next<MyCollectActivity>(main)
        val b = a.binding
        // The first page holds 10 of the 12 favourites; loading more adds the last 2.
        idleUntil { a.goodsBeanList.size == 10 }
        b.refreshLayout.autoLoadMore()
        idleUntil { idleFor(1); a.goodsBeanList.size == 12 }
        val first = a.goodsBeanList[0].goods_name
        assertEquals(first, texts(rows(b.recyclerView)[0])[0])
        rows(b.recyclerView)[0].tap(R.id.ivCollect)
        confirm(a)
        // After removing one, the list reloads from page 1, so it shows 10 again with a different
        // first row, and the server keeps 11 across two pages.
        idleUntil { a.goodsBeanList.size == 10 && a.goodsBeanList[0].goods_name != first }
        assertEquals(11, list("User/user_favorite_list").size() + list("User/user_favorite_list", 2).size())
        // Clearing all uses the app bar button plus confirm and must leave the empty layout
        // showing.
        b.appBar.tvRight.click()
        confirm(a)
        idleUntil { a.goodsBeanList.isEmpty() }
        assertTrue(b.layoutEmpty.layoutEmpty.isShown)
        assertEquals(0, list("User/user_favorite_list").size())
    }

    @Test
    fun favouriteDroppedTwiceOnTheDetailRemovesOnlyItsRow() {
        newUser()
        for (g in 1..3) api("User/favorite_goods", "goods_id" to g)
        val a = open<MyCollectActivity>()
        idleUntil { a.goodsBeanList.size == 3 }
        val rest = a.goodsBeanList.drop(1).map { it.goods_name }
        rows(a.binding.recyclerView)[0].click()
        val d = next<GoodDetailActivity>(a)
        // Reading `goodDetailBean` throws until the detail request has assigned it.
        idleUntil { runCatching { d.goodDetailBean }.isSuccess }
        // Unfavourite, favourite again, then unfavourite, each waited on the server's flag. The
        // collect list must end up missing only the opened product, with the other two rows
        // intact.
        for (fav in listOf("0", "1", "0")) {
            idleFor(1)
            d.binding.llFavorite.click()
            idleUntil { d.goodDetailBean.goods_info!!.is_favorite == fav }
        }
        assertEquals(rest, a.goodsBeanList.map { it.goods_name })
    }

    @Test
    fun browseHistoryPagedDeleteOneAndClearAll() {
        newUser()
        for (g in 1..11) api("Goods/goods_detail", "goods_id" to g)
        val (main, f) = mine()
        f.binding.llBrowse.click()
        val a = next<BrowseActivity>(main)
        val b = a.binding
        idleUntil { a.goodsBeanList.size == 10 }
        // The row's first text must match the seeded product expected at the top.
        assertEquals("Asia Travel Map", texts(rows(b.recyclerView)[0])[0])
        b.refreshLayout.autoLoadMore()
        idleUntil { idleFor(1); a.goodsBeanList.size == 11 }
        // The browse row reuses the `ivCollect` id for its delete button.
        rows(b.recyclerView)[0].tap(R.id.ivCollect)
        confirm(a)
        idleUntil { a.goodsBeanList.size == 10 && a.goodsBeanList[0].goods_name != "Asia Travel Map" }
        assertEquals(10, list("User/user_browse_list").size())
        b.appBar.tvRight.click()
        confirm(a)
        idleUntil { a.goodsBeanList.isEmpty() }
        assertTrue(b.layoutEmpty.layoutEmpty.isShown)
        assertEquals(0, list("User/user_browse_list").size())
    }

    @Test
    fun pointsBalanceAndHistoryPaged() {
        newUser()
        val code = me()["invitation_code"].asString
        // Ten invitees at 100 points each on top of the 500 welcome gift: 500 + 10 × 100 = 1500.
        repeat(10) { register(code) }
        val (main, f) = mine()
        f.binding.llMyIntegral.click()
        val a = next<MyIntegralActivity>(main)
        idleUntil { a.binding.tvNum.str == "1500" }
        // Page one holds 10 entries, and the newest is an invite bonus of +100.
        assertEquals(10, a.pointsList.size)
        assertEquals("+100", texts(rows(a.binding.recyclerView)[0]).last())
        a.binding.refreshLayout.autoLoadMore()
        idleUntil { idleFor(1); a.pointsList.size == 11 }
        // The 11th and oldest entry is the welcome gift.
        assertEquals(listOf("Welcome gift", "+500"), a.pointsList.last().let { listOf(it.change_desc, it.points) })
    }

    @Test
    fun messageCentreUnreadCountsListAndDetail() {
        newUser()
        val unread = unread()
        val (main, f) = mine()
        // The tab badge and the message centre must show the same unread count as the server.
        idleUntil { f.binding.tvNumMsg.str == "$unread" }
        f.binding.rlMessage.click()
        val centre = next<MessageActivity>(main)
        idleUntil { centre.binding.tvNumMsg1.str == "$unread" }
        centre.binding.llSysMsg.click()
        val sys = next<SysMsgActivity>(centre)
        // The system list must match page 1 of the push endpoint.
        idleUntil { sys.msgList.size == list("Inbox/push_list").size() }
        row(sys.binding.recyclerView, "Welcome to the shop").click()
        val detail = next<MsgDetailActivity>(sys)
        idleUntil { detail.binding.tvTitle2.str == "Welcome to the shop" }
        assertTrue(detail.binding.tvContent.str.startsWith("Thanks for joining."))
        idleFor(1)
        row(sys.binding.recyclerView, "Spring sale").click()
        // A message that links to an article opens a page by URL instead of the detail screen.
        assertTrue(shadowOf(sys).nextStartedActivity.getStringExtra("url")!!.endsWith("article_info/cat_id/2"))
        reenter(centre)
        // Only the message opened in detail counts as read, so on resume the centre shows one
        // fewer.
        idleUntil { centre.binding.tvNumMsg1.str == "${unread - 1}" }
    }

    @Test
    fun myCommentsPagedOpenThePost() {
        newUser()
        // Indices run 0 to 10, so the newest comment is "Comment 10" and 11 comments span two
        // pages.
        repeat(11) { api("CircleComment/addComment", "theme_id" to 2, "content" to "Comment $it", "parent_id" to "") }
        val (main, f) = mine()
        f.binding.llComment.click()
        val a = next<MyCommentActivity>(main)
        idleUntil { a.commentBeanList.size == 10 }
        // Each row shows the comment together with its post's text.
        assertTrue(texts(rows(a.binding.recyclerView)[0]).containsAll(listOf("Comment 10", "Scratched off my 30th country this weekend")))
        a.binding.refreshLayout.autoLoadMore()
        idleUntil { idleFor(1); a.commentBeanList.size == 11 }
        rows(a.binding.recyclerView)[0].click()
        val post = next<CommunityDetailActivity>(a)
        // The post id travels as a string extra.
        assertEquals("2", post.intent.getStringExtra("theme_id"))
    }

    private fun settings(): SettingActivity = mine().let { (main, f) -> f.binding.rlSetting.click(); next(main) }

    @Test
    fun feedbackWithAPhoto() {
        newUser()
        val s = settings()
        s.binding.llFeedback.click()
        val a = next<FeedbackActivity>(s)
        val b = a.binding
        settle(300)
        // Row 0 of the picture grid is the add cell.
        rows(b.recyclerView)[0].click()
        pick(a, image("shot.png"))
        // The grid keeps its add cell, so one picked photo gives 2 items.
        assertEquals(1, b.recyclerView.adapter!!.itemCount - 1)
        b.etContacts.setText("Ann")
        b.etMobile.setText("13812345678")
        b.editTextTextMultiLine.setText("Crashes on start")
        b.tvSubmit.click()
        finishes(a)
        assertEquals("意见反馈成功", toast())
        assertEquals(1, me()["feed_back_count"].asInt)
        // The feedback photo upload is written under the app's files dir, and exactly one file
        // must be there.
        assertEquals(1, File(a.filesDir, "oss/bucket-name/feedback/img").listFiles()!!.size)
    }

    @Test
    fun changeTheMobileWithAnSmsCode() {
        val old = newUser()
        val s = settings()
        s.binding.llUpdateMobile.click()
        val a = next<UpdateMobileActivity>(s)
        val b = a.binding
        // The new number keeps the old digits with "14" in front, so it stays 11 digits and
        // differs from the current mobile.
        val mobile = "14" + old.substring(2)
        b.etPhone.setText(mobile)
        b.btnSms.click()
        // The send button text ending in "S" marks the countdown started after a code was issued.
        idleUntil { server.lastSmsCode(mobile) != null && b.btnSms.text.endsWith("S") }
        b.etSmsCode.setText(server.lastSmsCode(mobile))
        b.btnRegister.click()
        finishes(a)
        assertEquals(mobile, me()["mobile"].asString)
    }

    @Test
    fun changeTheLoginPassword() {
        val mobile = newUser()
        val s = settings()
        s.binding.llUpdatePwd.click()
        val a = next<UpdatePwdActivity>(s)
        val b = a.binding
        idleUntil { b.etPhone.str == mobile }
        b.btnSms.click()
        // The phone field is prefilled from the account, and the button is disabled during the
        // countdown.
        idleUntil { server.lastSmsCode(mobile) != null && !b.btnSms.isEnabled }
        b.etSmsCode.setText(server.lastSmsCode(mobile))
        b.etPassword.setText("654321")
        b.etPasswordRepeat.setText("654321")
        b.btnRegister.click()
        finishes(a)
        // Logging in with the new password is the check that the change took effect.
        api("Login/user_login", "mobile" to mobile, "password" to "654321")
    }

    @Test
    fun setThePayPassword() {
        val mobile = newUser()
        val s = settings()
        s.binding.llUpdatePayPwd.click()
        val a = next<UpdatePayPwdActivity>(s)
        val b = a.binding
        b.etPhone.setText(mobile)
        b.btnSms.click()
        idleUntil { b.btnSms.text.endsWith("S") }
        b.etSmsCode.setText(server.lastSmsCode(mobile))
        b.etPassword.setText("112233")
        b.etPasswordRepeat.setText("112233")
        b.btnRegister.click()
        finishes(a)
        // The profile reports only a flag saying a pay password is set. The login password must
        // stay unchanged.
        assertEquals("1", me()["pay_password"].asString)
        api("Login/user_login", "mobile" to mobile, "password" to "123456")
    }

    @Test
    fun settingsClearTheCacheShowTheVersionAndOpenThePages() {
        newUser()
        val s = settings()
        val b = s.binding
        // 3 KB written under the cache dir; resuming makes the screen measure the cache again.
        File(s.cacheDir, "web").apply { mkdirs() }.resolve("page.bin").writeBytes(ByteArray(3 * 1024))
        reenter(s)
        assertTrue(b.tvCash.str.endsWith("KB"))
        b.llClearCash.click()
        confirm(s)
        // After clearing, the size reads in M and the cache dir itself is empty.
        assertEquals("0.00M", b.tvCash.str)
        assertEquals(0, s.cacheDir.listFiles()!!.size)
        val version = s.packageManager.getPackageInfo(s.packageName, 0).versionName
        assertEquals("V$version", b.tvVersion.str)
        // About us loads category 2; both agreements load category 1, each under its own title.
        for ((v, title, cat) in listOf(Triple(b.llAboutUs, "关于我们", 2), Triple(b.llYonghu, "用户协议", 1), Triple(b.llYinsi, "隐私政策", 1))) {
            v.click()
            val page = next<AgreementActivity>(s)
            assertEquals(title, page.binding.appBar.tvTitle.str)
            val web = find(page.window.decorView) { it is WebView } as WebView
            assertTrue(shadowOf(web).lastLoadedUrl.endsWith("article_info/cat_id/$cat"))
            idleFor(1)
        }
    }

    @Test
    fun addressFormRefusesEmptyFieldsAndABadMobile() {
        newUser()
        val a = open<EditAddressActivity>()
        val b = a.binding
        // Empty fields are refused one at a time, in form order: contacts, mobile, then region.
        // Each toast repeats the field's trimmed hint.
        b.tvSubmit.click()
        assertEquals(b.etContacts.hint.trim().toString(), toast())
        b.etContacts.setText("Ann")
        idleFor(1)
        b.tvSubmit.click()
        assertEquals(b.etMobile.hint.trim().toString(), toast())
        b.etMobile.setText("12345")
        idleFor(1)
        // "12345" passes the form's own check; only the server rejects it, further down.
        b.tvSubmit.click()
        assertEquals(b.tvAddress.hint.trim().toString(), toast())
        idleFor(1)
        b.tvAddress.click()
        region(a, "Zhejiang")
        idleFor(1)
        // Picking a region a second time replaces the first pick.
        b.tvAddress.click()
        region(a, "Guangdong", "Shenzhen")
        assertEquals("GuangdongShenzhen", b.tvAddress.str)
        b.editTextTextMultiLine.setText("1 Main St")
        idleFor(1)
        b.tvSubmit.click()
        settle()
        // The server's refusal is toasted, the screen stays open and no address is stored.
        assertEquals("Please enter a valid mobile number", toast())
        assertFalse(a.isFinishing)
        assertEquals(0, list("User/user_address_list").size())
    }

    @Test
    fun defaultSwitchActsOnTheAddressOpened() {
        newUser()
        for (name in listOf("A", "B", "C")) address(name)
        val list = open<MyAddressActivity>()
        idleUntil { list.addressList.size == 3 }
        row(list.binding.recyclerView, "B").tap(R.id.ivEdit)
        val b = next<EditAddressActivity>(list)
        b.binding.ivSwitch.click()
        // Turning on the default for B sorts B first on the server and makes it the only default.
        idleUntil { list("User/user_address_list")[0].asJsonObject["consignee"].asString == "B" }
        assertEquals(listOf("1", "0", "0"), list("User/user_address_list").map { it.asJsonObject["is_default"].asString })
        idleFor(1)
        // Switching again clears the default from every address.
        b.binding.ivSwitch.click()
        idleUntil { list("User/user_address_list").none { it.asJsonObject["is_default"].asString == "1" } }
    }

    @Test
    fun profileRefusesAnEmptyNickname() {
        newUser()
        val a = open<UserInfoActivity>()
        val b = a.binding
        idleUntil { b.tvName.text.isNotEmpty() }
        val nick = me()["nick_name"].asString
        // A nickname of spaces counts as empty, and nothing is saved.
        b.tvName.setText("   ")
        b.appBar.tvRight.click()
        settle(300)
        assertEquals(b.tvName.hint.trim().toString(), toast())
        assertFalse(a.isFinishing)
        assertEquals(nick, me()["nick_name"].asString)
    }

    @Test
    fun passwordChangeRefusesMismatchAndAWrongCode() {
        val mobile = newUser()
        val a = open<UpdatePwdActivity>()
        val b = a.binding
        idleUntil { b.etPhone.str == mobile }
        b.etSmsCode.setText("000000")
        b.etPassword.setText("654321")
        b.etPasswordRepeat.setText("654322")
        b.btnRegister.click()
        // The mismatch is caught before any request is made.
        assertEquals("两次密码不一致，请重新输入", toast())
        b.etPasswordRepeat.setText("654321")
        idleFor(1)
        b.btnRegister.click()
        settle()
        // The server rejects the code, so the original password still logs in.
        assertEquals("Wrong SMS code", toast())
        assertFalse(a.isFinishing)
        api("Login/user_login", "mobile" to mobile, "password" to "123456")
    }

    @Test
    fun feedbackRefusesEmptyContentAndOffersTheHotlineAfterRepeatedReports() {
        newUser()
        // Two reports seeded up front; the count later checks 2 + 1 offline + 1 here = 4.
        repeat(2) { api("User/feedback", "contacts" to "Ann", "mobile" to "13812345678", "comment" to "Slow", "picture_url" to "") }
        // Without the profile (its request failed) there is no hotline to offer: the report is sent and the screen closes.
        val offline = failing("User/user_center") { open<FeedbackActivity>().also { settle(300) } }
        offline.binding.apply { etContacts.setText("Ann"); etMobile.setText("13812345678"); editTextTextMultiLine.setText("Slow") }.tvSubmit.click()
        finishes(offline)
        val a = open<FeedbackActivity>()
        val b = a.binding
        settle(300)
        b.etContacts.setText("Ann")
        b.etMobile.setText("13812345678")
        b.tvSubmit.click()
        // Contacts and mobile alone are refused without the report text.
        assertEquals("请输入反馈内容", toast())
        b.editTextTextMultiLine.setText("Still slow")
        idleFor(1)
        b.tvSubmit.click()
        idleUntil { popupShown(a) }
        // The popup's number must match the one dialled after confirming, and the screen must
        // close.
        assertEquals("400-800-8886", popup(a).findViewById<TextView>(R.id.tvMobile).str)
        confirm(a)
        val dial: Intent = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:400-800-8886", dial.action to "${dial.data}")
        assertTrue(a.isFinishing)
        assertEquals(4, me()["feed_back_count"].asInt)
    }
}
