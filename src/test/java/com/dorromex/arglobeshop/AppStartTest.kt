package com.dorromex.arglobeshop

import androidx.lifecycle.MutableLiveData
import com.dorromex.arglobeshop.ui.account.LoginViewModel
import com.dorromex.arglobeshop.ui.main.MainViewModel
import com.dorromex.libs.state.StateData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun server() {
        TestServer.server.setVersion(1)
    }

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
        TestServer.idleUntil { seen.size == 2 }
        assertSame(StateData.Loading, seen[0])
        assertEquals("1", (seen[1] as StateData.Success).data.version)
    }

    @Test
    fun refusedRequestGivesErrorWithTheServersMessage() {
        val vm = LoginViewModel()
        val seen = states(vm.user_loginData)
        vm.user_login("mobile" to "13900000000", "password" to "wrong")
        TestServer.idleUntil { seen.size == 2 }
        val error = seen[1] as StateData.Error
        assertEquals("0", error.code)
        assertTrue(error.msg.isNotEmpty())
    }
}
