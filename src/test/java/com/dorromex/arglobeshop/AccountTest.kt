/*
 * Drives the account screens end to end under Robolectric against the test server: password login,
 * registration, password reset, ShareSDK sign-in with mobile binding, the agreement pages, forced
 * logout, logout from settings and account deletion, along with the refusals of each form. The
 * helpers type into view bindings, tap with the click guard waited out, and run the main looper
 * until a toast appears, a screen finishes or a login lands. Every tap clears the recorded toasts
 * first, so toast() and waitFor() only see the answer to that tap. Mobiles from newMobile keep the
 * accounts of different tests apart, because the whole class shares one seeded server.
 */
package com.dorromex.arglobeshop

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.account.bindMobile.BindMobileActivity
import com.dorromex.arglobeshop.ui.account.findPwd.FindPwdActivity
import com.dorromex.arglobeshop.ui.account.register.RegisterActivity
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.mine.setting.SettingActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import cn.sharesdk.framework.ShareSDK
import com.lxj.xpopup.core.BasePopupView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The seeded account 13900000001 with password 123456 is used for plain logins; the other tests
 * register fresh numbers.
 */
class AccountTest : AppTest() {
    /**
     * Tests that sign in through ShareSDK set a signed-in user, and this clears it so the next
     * test starts without one.
     */
    @After
    fun signOutOfWechat() = ShareSDK.setSignedInUser(null)

    /** A mobile number no account holds yet. */
    private fun newMobile() = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000)

    /** The text of the last toast, whether plain or with its own view. */
    private fun toast(): String? {
        // Without any toast there is nothing to read, and the result is null.
        val t = ShadowToast.getLatestToast() ?: return null
        // A toast with no text of its own is read by joining the texts found inside its custom
        // view.
        return ShadowToast.getTextOfLatestToast() ?: t.view?.let { allTexts(it).joinToString(" ") }
    }

    /**
     * Unlike texts, this helper ignores visibility and keeps blank texts.
     */
    private fun allTexts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { allTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A click that waits out clickWithTrigger's 600 ms guard first. The toasts before it are
     * forgotten first: a quick answer can be shown within the click itself.
     */
    private fun tap(v: View) {
        // One second of looper time is more than the 600 ms guard, so the click below is not
        // swallowed as a double click.
        idleFor(1)
        // Clearing here lets a refusal shown during performClick be told apart from the previous
        // tap's toast.
        ShadowToast.reset()
        v.performClick()
    }

    /**
     * Fields are set in the order given, so a later pair for the same field wins.
     */
    private fun type(vararg fields: Pair<EditText, String>) = fields.forEach { (f, s) -> f.setText(s) }

    /** Clicks [button] of the popup shown over [activity]. */
    private fun popupClick(activity: Activity, button: Int) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Popups are added to the content view, and the last one is the newest; last throws if no
        // popup is shown.
        val popup = (0 until content.childCount).map { content.getChildAt(it) }.last { it is BasePopupView }
        popup.findViewById<View>(button).performClick()
    }

    /** Waits for the outcome of the request that the last tap sent: a toast, or the screen closing. */
    private fun waitFor(activity: Activity) {
        // This relies on tap having cleared old toasts, otherwise an earlier toast would end the
        // wait at once; it fails after idleUntil's 10 s timeout.
        idleUntil { ShadowToast.getLatestToast() != null || activity.isFinishing }
    }

    /**
     * While logged out, the ll5 tab of the main screen opens the login screen, as AppStartTest
     * checks.
     */
    private fun loginScreen(): LoginActivity {
        val main = mainScreen()
        main.binding.ll5.performClick()
        return next(main)
    }

    /** Sends the SMS code and waits for the countdown; the code as the phone would receive it. */
    private fun sendCode(button: TextView, mobile: String): String {
        tap(button)
        // The button text ending in "S" marks the running countdown, and a toast marks a refusal.
        idleUntil { button.text.endsWith("S") || ShadowToast.getLatestToast() != null }
        // checkNotNull fails the test when the server holds no code for this mobile, for example
        // after a refused send.
        return checkNotNull(server.lastSmsCode(mobile))
    }

    /** Another code of the same six digits (the field keeps six). */
    private fun wrong(code: String) = code.dropLast(1) + (code.last() - '0' + 1) % 10

    /**
     * The application's shadow records activities started outside any activity, as in the forced
     * logout of Job 6.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** Logs in as [login] does, forgetting the MainActivity it started. */
    private fun signIn(mobile: String, password: String) {
        login(mobile, password)
        // Clearing this keeps later nextStartedActivity checks from seeing the MainActivity that
        // this login started.
        app.clearNextStartedActivities()
    }

    private fun register(mobile: String, password: String) {
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        type(reg.binding.etPhone to mobile)
        val code = sendCode(reg.binding.btnSms, mobile)
        reg.binding.ivSelected.performClick()
        type(reg.binding.etSmsCode to code, reg.binding.etPassword to password, reg.binding.etPasswordRepeat to password)
        tap(reg.binding.btnRegister)
        // Registration ends logged in, so the session is dropped afterwards, leaving only the
        // account on the server.
        idleUntil { AccountUtils.isLogin() }
        AccountUtils.logout()
        // The MainActivity started by registering is forgotten, as in signIn.
        app.clearNextStartedActivities()
    }

    // Job 1
    @Test
    fun logsInWithMobileAndPassword() {
        val login = loginScreen()
        // Ticks the agreement box; without it the form refuses to submit.
        login.binding.ivSelected.performClick()
        type(login.binding.etAccount to "13900000001", login.binding.etPassword to "123456")
        tap(login.binding.tvSubmit)
        idleUntil { AccountUtils.isLogin() }
        assertEquals("13900000001", AccountUtils.getUser()!!.mobile)
        assertTrue(AccountUtils.getToken().isNotEmpty())
        // A successful login is expected to open MainActivity and close the login screen.
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    // Job 2
    @Test
    fun registersWithAnSmsCodeAndIsLoggedIn() {
        val login = loginScreen()
        login.binding.llRegister.performClick()
        // The type parameter is given here because nothing else fixes T.
        val reg = next<RegisterActivity>(login)
        val mobile = newMobile()
        type(reg.binding.etPhone to mobile)
        val code = sendCode(reg.binding.btnSms, mobile)
        // The send button stays disabled while its countdown runs.
        assertFalse(reg.binding.btnSms.isEnabled)
        reg.binding.ivSelected.performClick()
        type(reg.binding.etSmsCode to code, reg.binding.etPassword to "abc123", reg.binding.etPasswordRepeat to "abc123")
        tap(reg.binding.btnRegister)
        idleUntil { AccountUtils.isLogin() }
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
        assertEquals(MainActivity::class.java.name, shadowOf(reg).nextStartedActivity.component!!.className)
        AccountUtils.logout()
        // A fresh password login checks that the account was stored on the server and not only in
        // the local session.
        login(mobile, "abc123")
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
    }

    // Job 3
    @Test
    fun resetsAForgottenPasswordBySmsThenLogsInWithIt() {
        val mobile = newMobile()
        // The account is created first so that there is a password to forget.
        register(mobile, "old123")
        val login = loginScreen()
        login.binding.tvFindPwd.performClick()
        val find = next<FindPwdActivity>(login)
        type(find.binding.etPhone to mobile)
        val code = sendCode(find.binding.btnSms, mobile)
        type(find.binding.etSmsCode to code, find.binding.etPassword to "new456", find.binding.etPasswordRepeat to "new456")
        tap(find.binding.btnRegister)
        // The reset screen finishing is the only sign of success waited for.
        idleUntil { find.isFinishing }
        // Only the new password is tried, and it must give a session for the same mobile.
        login(mobile, "new456")
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
    }

    // Job 4
    @Test
    fun wechatSignInWithoutMobileBindsOneThenLogsIn() {
        // An openid built from a fresh mobile makes a third-party user the server has never seen,
        // so it has no mobile bound yet.
        ShareSDK.setSignedInUser(hashMapOf("openid" to "wx" + newMobile(), "nickname" to "Wei", "headimgurl" to ""))
        val login = loginScreen()
        tap(login.binding.ivWx)
        // The answer to the third-party sign-in opens the bind screen instead of logging in.
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = next<BindMobileActivity>(login)
        // The bind screen receives a token extra even though no session is stored yet.
        assertTrue(bind.intent.getStringExtra("token")!!.isNotEmpty())
        assertFalse(AccountUtils.isLogin())
        val mobile = newMobile()
        type(bind.binding.etPhone to mobile)
        val code = sendCode(bind.binding.btnSms, mobile)
        type(bind.binding.etSmsCode to code, bind.binding.etPassword to "wx1234", bind.binding.etPasswordRepeat to "wx1234")
        tap(bind.binding.btnRegister)
        idleUntil { bind.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        // Robolectric does not deliver activity results by itself, so the bind screen's result is
        // handed to the login screen here.
        shadowOf(login).receiveResult(bind.intent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
        assertEquals("Wei", AccountUtils.getUser()!!.nick_name)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        AccountUtils.logout()
        // A new login screen stands in for a later app run with the same third-party user already
        // bound.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        tap(again.binding.ivWx)
        // This time the sign-in is expected to log in directly, without the bind screen.
        idleUntil { AccountUtils.isLogin() }
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        AccountUtils.logout()
        // The bound mobile also works with the password set while binding, and it keeps the
        // nickname taken from the third-party profile.
        login(mobile, "wx1234")
        assertEquals("Wei", AccountUtils.getUser()!!.nick_name)
    }

    // Job 5
    @Test
    fun agreementAndPrivacyOpenFromLoginRegisterAndThePrivacyPopup() {
        // Each agreement page is checked by its title, and every page is expected to load a URL
        // with the same ending.
        fun opened(from: Activity, title: String) {
            val page = next<AgreementActivity>(from)
            assertEquals(title, page.binding.appBar.tvTitle.text.toString())
            assertTrue(shadowOf(page.binding.webview).lastLoadedUrl.endsWith("/Api/Public/article_info/cat_id/1"))
        }
        val splash = launch()
        val text = splash.findViewById<TextView>(R.id.tv_num3)
        // The spans are sorted by their start position, so the first is the one that comes first
        // in the popup text.
        val spans = (text.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        // Each span's text is read from its start and end in the Spanned text.
        assertEquals(listOf("《用户协议》", "《隐私协议》"), spans.map { (text.text as Spanned).run { subSequence(getSpanStart(it), getSpanEnd(it)).toString() } })
        spans[0].onClick(text)
        opened(splash, "用户协议")
        spans[1].onClick(text)
        opened(splash, "隐私政策")
        // The splash is accepted through the privacy popup and the login screen is reached through
        // the ll5 tab.
        val login = mainScreen(splash).let { it.binding.ll5.performClick(); next<LoginActivity>(it) }
        login.binding.tvYonghu.performClick()
        opened(login, "用户协议")
        login.binding.tvYinsi.performClick()
        opened(login, "隐私政策")
        login.binding.llRegister.performClick()
        val reg = next<RegisterActivity>(login)
        reg.binding.tvYinsi.performClick()
        opened(reg, "隐私政策")
        reg.binding.tvYonghu.performClick()
        opened(reg, "用户协议")
    }

    // Job 6
    @Test
    fun statusNinetyNineLogsOutAndOpensLogin() {
        signIn("13900000001", "123456")
        // An unknown token makes the next request the main screen sends be refused with status 99,
        // as the test name says.
        AccountUtils.saveToken("expired")
        val main = mainScreen()
        // Both conditions are needed: the logout and the start of the login screen come from the
        // same refused answer.
        idleUntil { !AccountUtils.isLogin() && app.peekNextStartedActivity() != null }
        // The login screen is read from the application's record, not from the main activity's.
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        assertEquals("", AccountUtils.getToken())
    }

    // Job 7
    @Test
    fun logsOutFromSettings() {
        signIn("13900000001", "123456")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.llLoginOut.performClick()
        // The logout is checked right after the confirm click, with no looper run in between.
        popupClick(setting, R.id.tvSubmit)
        assertFalse(AccountUtils.isLogin())
        assertEquals("", AccountUtils.getToken())
        // Logging out from settings is expected to open the login screen and close settings.
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        assertTrue(setting.isFinishing)
    }

    /**
     * Deletion is expected to clear only the local session: the same account can log in again
     * afterwards.
     */
    @Test
    fun deletingTheAccountOnlyLogsOutLocallyAndCancelKeepsTheSession() {
        val mobile = newMobile()
        register(mobile, "del123")
        signIn(mobile, "del123")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.binding.llZhuXiao.performClick()
        // The confirmation text is searched in the whole window, because the popup is not part of
        // the settings layout.
        assertTrue(texts(setting.binding.root.rootView).contains("确定注销帐号吗?"))
        popupClick(setting, R.id.tvCancel)
        assertTrue(AccountUtils.isLogin())
        assertFalse(setting.isFinishing)
        // tap is used instead of performClick because a second click within 600 ms of the first
        // would be ignored.
        tap(setting.binding.llZhuXiao)
        popupClick(setting, R.id.tvSubmit)
        assertFalse(AccountUtils.isLogin())
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
        // Logging in again still works after deletion, so the account is still on the server.
        login(mobile, "del123")
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
    }

    /**
     * Each refusal here is expected from the screen itself and is read right after the tap, except
     * the wrong password, which needs the server's answer.
     */
    @Test
    fun loginRefusesWithoutAgreementEmptyFieldsOrWrongPassword() {
        val login = loginScreen()
        type(login.binding.etAccount to "13900000001", login.binding.etPassword to "123456")
        tap(login.binding.tvSubmit)
        assertEquals("请先阅读并同意协议", toast())
        // The box is ticked and then, after the guard, unticked again, so the form still refuses.
        login.binding.ivSelected.performClick()
        tap(login.binding.ivSelected)
        tap(login.binding.tvSubmit)
        assertEquals("请先阅读并同意协议", toast())
        tap(login.binding.ivSelected)
        // Blank spaces count as empty, giving the missing-mobile prompt rather than a request.
        type(login.binding.etAccount to "  ")
        tap(login.binding.tvSubmit)
        assertEquals("请输入手机号", toast())
        type(login.binding.etAccount to "13900000001", login.binding.etPassword to " ")
        tap(login.binding.tvSubmit)
        assertEquals("请输入密码", toast())
        type(login.binding.etPassword to "654321")
        // With valid input the request goes out, and the refusal arrives as a toast from the
        // server's message.
        tap(login.binding.tvSubmit)
        waitFor(login)
        assertEquals("Wrong password", toast())
        assertFalse(AccountUtils.isLogin())
        assertFalse(login.isFinishing)
    }

    /**
     * The checks are expected in a fixed order: agreement, then SMS code, then matching passwords,
     * each found before the next is looked at.
     */
    @Test
    fun registerRefusesUntickedEmptyMismatchedTakenWrongCodeAndShortPassword() {
        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = reg.binding
        tap(b.btnSms)
        assertEquals("请输入手机号", toast())
        type(b.etPhone to "13900000001")
        // A registered number is refused by the server when the code is requested.
        tap(b.btnSms)
        waitFor(reg)
        assertEquals("This mobile number is already registered", toast())
        // After a refused send the button stays usable, because no countdown started.
        assertTrue(b.btnSms.isEnabled)
        val mobile = newMobile()
        type(b.etPhone to mobile, b.etPassword to "abc123", b.etPasswordRepeat to "abc124")
        tap(b.btnRegister)
        assertEquals("请先阅读并同意协议", toast())
        b.ivSelected.performClick()
        tap(b.btnRegister)
        assertEquals("请输入验证码", toast())
        type(b.etSmsCode to "000000")
        tap(b.btnRegister)
        assertEquals("两次密码不一致，请重新输入", toast())
        val code = sendCode(b.btnSms, mobile)
        // The repeat is corrected at the same time, so only the wrong code is left to refuse.
        type(b.etSmsCode to wrong(code), b.etPasswordRepeat to "abc123")
        tap(b.btnRegister)
        waitFor(reg)
        assertEquals("Wrong SMS code", toast())
        // The three-character password passes the screen's own checks and is refused by the
        // server.
        type(b.etSmsCode to code, b.etPassword to "ab1", b.etPasswordRepeat to "ab1")
        tap(b.btnRegister)
        waitFor(reg)
        assertEquals("The password must have 6 to 20 characters", toast())
        assertFalse(AccountUtils.isLogin())
        // The repeat padded with spaces is expected to be accepted, and registration completes.
        type(b.etPassword to "abc123", b.etPasswordRepeat to " abc123 ")
        tap(b.btnRegister)
        idleUntil { AccountUtils.isLogin() }
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
    }

    /**
     * The first half tests the reset screen and the second half the bind screen; neither refusal
     * may change the password or sign anyone in.
     */
    @Test
    fun resetAndBindRefuseMismatchAndWrongCodeAndKeepTheOldState() {
        val mobile = newMobile()
        register(mobile, "old123")
        val find = Robolectric.buildActivity(FindPwdActivity::class.java).setup().get()
        // A number nobody registered is refused when the code is requested.
        type(find.binding.etPhone to newMobile())
        tap(find.binding.btnSms)
        waitFor(find)
        assertEquals("This mobile number is not registered", toast())
        type(find.binding.etPhone to mobile)
        val code = sendCode(find.binding.btnSms, mobile)
        // The mismatch is caught on the screen, so no waitFor is needed.
        type(find.binding.etSmsCode to code, find.binding.etPassword to "new456", find.binding.etPasswordRepeat to "new457")
        tap(find.binding.btnRegister)
        assertEquals("两次密码不一致，请重新输入", toast())
        type(find.binding.etSmsCode to wrong(code), find.binding.etPasswordRepeat to "new456")
        tap(find.binding.btnRegister)
        waitFor(find)
        assertEquals("Wrong SMS code", toast())
        assertFalse(find.isFinishing)
        // The old password still works, so the refused reset left the account unchanged.
        signIn(mobile, "old123")
        assertEquals(mobile, AccountUtils.getUser()!!.mobile)
        AccountUtils.logout()

        // A new third-party user is needed so that the login screen opens the bind screen.
        ShareSDK.setSignedInUser(hashMapOf("openid" to "wx" + newMobile(), "nickname" to "Bo", "headimgurl" to ""))
        val login = loginScreen()
        tap(login.binding.ivWx)
        idleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val bind = next<BindMobileActivity>(login)
        // The second seeded account is expected to count as already registered on the bind screen.
        type(bind.binding.etPhone to "13900000002")
        tap(bind.binding.btnSms)
        waitFor(bind)
        assertEquals("This mobile number is already registered", toast())
        val free = newMobile()
        type(bind.binding.etPhone to free)
        val bindCode = sendCode(bind.binding.btnSms, free)
        type(bind.binding.etSmsCode to wrong(bindCode), bind.binding.etPassword to "wx1234", bind.binding.etPasswordRepeat to "wx1234")
        tap(bind.binding.btnRegister)
        waitFor(bind)
        assertEquals("Wrong SMS code", toast())
        assertFalse(bind.isFinishing)
        // Leaving through the back arrow, and then handing its result to the login screen, must
        // leave the user logged out on the login screen.
        bind.binding.appBar.ivBack.performClick()
        shadowOf(login).receiveResult(bind.intent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        assertFalse(AccountUtils.isLogin())
        assertFalse(login.isFinishing)
    }
}
