package com.dorromex.arglobeshop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.utils.DoubleUtils
import com.dorromex.arglobeshop.ui.SplashActivity
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.utils.AccountUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import shopserver.ShopServer

/**
 * Runs the app as Android would, against one stubs/server per test JVM that the app reaches
 * through the JVM's proxy setting, so the app's fixed addresses are never contacted.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        private var serverOf: Class<*>? = null
        lateinit var server: ShopServer
    }

    /**
     * Each test is a fresh install (utilcode's and PictureSelector's statics still hold the previous
     * test's app and clicks); each test class gets a freshly seeded server.
     */
    @Before
    fun freshInstall() {
        if (serverOf != javaClass) {
            if (serverOf != null) server.stop()
            server = ShopServer.start(0)
            serverOf = javaClass
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", server.port().toString())
        }
        server.setVersion(1)
        Utils.init(RuntimeEnvironment.getApplication())
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", Long.MIN_VALUE / 2)
        AccountUtils.logout()
    }

    /** Answers that come late land in this test, not in the next one's set-up. */
    @After
    fun lateAnswers() = settle(1000)

    /** Runs the main looper until [done] holds: the app's requests answer on worker threads. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The app from its launcher: the splash screen, whose timer is then run out. */
    fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { idleFor(2) }
    }

    /** The activity that [from] starts next (waiting for its request to answer), created and resumed as Android would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        runCatching { idleUntil { shadowOf(from).peekNextStartedActivity() != null } }
        val intent = checkNotNull(shadowOf(from).nextStartedActivity) { "no activity started" }
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** From the launcher through the privacy popup (accepted) to the main screen and its version check. */
    fun mainScreen(splash: SplashActivity = launch()): MainActivity {
        splash.findViewById<View>(R.id.tv_know)?.performClick()
        return next<MainActivity>(splash).also { main -> idleUntil { shows(main, R.id.tv_version_desc) || main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter != null } }
    }

    /** Lets the screen's requests answer: runs the main looper for a while of wall time. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Logs in on the login screen as a user would (a seeded account of stubs/server by default). */
    fun login(mobile: String = "13900000001", password: String = "123456"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.ivSelected.performClick()
        login.binding.etAccount.setText(mobile)
        login.binding.etPassword.setText(password)
        login.binding.tvSubmit.performClick()
        idleUntil { AccountUtils.isLogin() }
        return login
    }

    /**
     * Asks stubs/server as the app asks (a form post, with the stored token unless [form] names
     * one), to set up or read its state: the answer's data, which must come with status 1.
     */
    fun api(path: String, vararg form: Pair<String, Any>): JsonElement =
        answer(path, *form).also { check(it["status"].asInt == 1) { "$path: $it" } }["data"]

    /** The server's whole answer to such a form post, refusals included. */
    fun answer(path: String, vararg form: Pair<String, Any>): JsonObject {
        val fields = form.toList() + listOf("token" to AccountUtils.getToken()).filter { t -> form.none { it.first == t.first } }
        val c = URL("http://127.0.0.1:${server.port()}/Api/$path").openConnection(Proxy.NO_PROXY) as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { o -> o.write(fields.joinToString("&") { "${it.first}=${URLEncoder.encode("${it.second}", "UTF-8")}" }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Runs [block] while stubs/server answers calls on [path] ("Controller/action") as if it were down. */
    fun <T> failing(path: String, block: () -> T): T {
        server.setFailing(path, true)
        try { return block() } finally { server.setFailing(path, false) }
    }

    fun shows(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /** Every text the screen shows, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
