package com.dorromex.arglobeshop

import android.app.Activity
import com.dorromex.arglobeshop.ui.account.LoginActivity
import org.junit.Test

/**
 * The README's start command: the app from its launcher under Robolectric, against stubs/server,
 * printing what each screen shows. -Dstart.version=N makes the server announce version N.
 */
class AppStart : AppTest() {
    private fun print(title: String, activity: Activity) {
        println("== $title")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    @Test
    fun start() {
        System.getProperty("start.version")?.let { server.setVersion(it.toLong()) }
        val splash = launch()
        print("Splash, privacy popup", splash)
        val main = mainScreen(splash)
        settle()
        if (main.binding.viewPager.adapter == null) return print("Main, upgrade popup", main)
        print("Main, home tab", main)
        main.binding.ll2.performClick()
        settle()
        print("Main, community tab", main)
        main.binding.ll4.performClick()
        print("Cart tab while logged out: login", next<LoginActivity>(main))
    }
}
