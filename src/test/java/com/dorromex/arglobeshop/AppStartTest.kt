/*
 * Checks the app's start path under Robolectric against the test server: the application instance,
 * a view model's states for one request, the privacy popup on first and later runs, the upgrade
 * popup for a newer server version, and the login prompt from the guarded tabs. The view-model
 * tests record every state posted to a LiveData through observeForever, and they wait on the main
 * looper until two states have arrived.
 */
package com.dorromex.arglobeshop

import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.account.LoginViewModel
import com.dorromex.arglobeshop.ui.main.MainActivity
import com.dorromex.arglobeshop.ui.main.MainViewModel
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.state.StateData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

class AppStartTest : AppTest() {
    /**
     * observeForever needs no lifecycle, and the observer is never removed, so the list keeps
     * growing for the whole test.
     */
    private fun <T> states(data: MutableLiveData<StateData<T>>): MutableList<StateData<T>> {
        val seen = mutableListOf<StateData<T>>()
        data.observeForever { seen.add(it) }
        return seen
    }

    @Test
    fun applicationStartsAsAndroidRunsIt() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.getInstance())
    }

    @Test
    fun viewModelGoesFromLoadingToSuccess() {
        val vm = MainViewModel()
        val seen = states(vm.version_infoData)
        vm.version_info()
        // Two states are expected: Loading first, then the answer.
        idleUntil { seen.size == 2 }
        assertSame(StateData.Loading, seen[0])
        // Version "1" is the one that AppTest's set-up gives the server.
        assertEquals("1", (seen[1] as StateData.Success).data.version)
    }

    @Test
    fun refusedRequestGivesErrorWithTheServersMessage() {
        val vm = LoginViewModel()
        val seen = states(vm.user_loginData)
        vm.user_login("mobile" to "13900000009", "password" to "wrong")
        idleUntil { seen.size == 2 }
        val error = seen[1] as StateData.Error
        // A refused login reports the server's status as the code, here "0", and the server's
        // message text.
        assertEquals("0", error.code)
        assertEquals("This mobile number is not registered", error.msg)
    }

    @Test
    fun firstRunAsksForPrivacyConsentThenOpensTheTabs() {
        val splash = launch()
        assertTrue(shows(splash, R.id.tv_know))
        splash.findViewById<android.view.View>(R.id.tv_know).performClick()
        assertTrue(AccountUtils.isPrivateAccept())
        val main = next<MainActivity>(splash)
        idleUntil { main.findViewById<ViewPager>(R.id.viewPager).adapter != null }
        assertEquals(4, main.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun decliningPrivacyExitsTheApp() {
        val splash = launch()
        // The popup's reject button is expected to exit the JVM; this security manager records the
        // status and throws instead, so the test survives the exit.
        var exit: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            // Allowing every other permission lets setSecurityManager(null) in the finally block
            // succeed.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exit = status
                throw SecurityException("exit")
            }
        })
        try {
            splash.findViewById<android.view.View>(R.id.tv_reject).performClick()
        } finally {
            System.setSecurityManager(null)
        }
        // An exit status of 0 shows that System.exit was really called with a normal status.
        assertEquals(0, exit)
        assertFalse(AccountUtils.isPrivateAccept())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterRunSkipsThePopup() {
        AccountUtils.setPrivateAccept(true)
        val splash = launch()
        assertFalse(shows(splash, R.id.tv_know))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun newerServerVersionShowsTheUpgradePopupInsteadOfTabs() {
        // Version 2 is newer than the app's version 1, so the main screen shows the upgrade popup
        // and does not build its tabs.
        server.setVersion(2)
        val main = mainScreen()
        assertTrue(shows(main, R.id.tv_version_desc))
        assertNull(main.findViewById<ViewPager>(R.id.viewPager).adapter)
    }

    @Test
    fun cartAndMineTabsAskForLoginWhenLoggedOut() {
        val main = mainScreen()
        for (tab in listOf(main.binding.ll4, main.binding.ll5)) {
            tab.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            // One second between tabs waits out the click guard, so the second tab's click is not
            // ignored.
            idleFor(1)
        }
        // Neither refused tab switches the pager away from the first page.
        assertEquals(0, main.binding.viewPager.currentItem)
    }
}
