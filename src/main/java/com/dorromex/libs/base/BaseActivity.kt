package com.dorromex.libs.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.state.observeState

/**
 * Makes [binding] and [vm] from the subclass's type arguments, then calls initImmersionBar,
 * initIntent, initView, startObserve and initData in that order.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var vm: VM
        private set
    lateinit var binding: VB
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = javaClass.inflateBinding(layoutInflater)
        setContentView(binding.root)
        vm = ViewModelProvider(this)[javaClass.typeArgument(BaseViewModel::class.java)] as VM
        initImmersionBar()
        initIntent()
        initView(savedInstanceState)
        startObserve()
        initData()
    }

    open fun initImmersionBar() {}

    /** Reads the extras; runs before initView. */
    open fun initIntent() {}

    abstract fun initView(savedInstanceState: Bundle?)

    open fun startObserve() {}

    abstract fun initData()

    fun showLoading() = LoadingDialog.show(this)

    fun dismissLoading() = LoadingDialog.dismiss(this)

    /** observeState with this activity as the owner. */
    fun <T> LiveData<StateData<T>>.observeState(init: ResultBuilder<T>.() -> Unit) =
        observeState(this@BaseActivity, init)
}
