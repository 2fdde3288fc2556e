/*
 * The three hook flags live on the fragment instance, not the view. Recreating the view therefore
 * reruns initView and initData but not startObserve or lazyLoadData. A new fragment instance
 * starts with both flags cleared.
 */
package com.dorromex.libs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.state.observeState

/**
 * Each fragment has its own [vm] (scoped to the fragment). Every new view gets a new [binding],
 * initView and initData; startObserve runs once per fragment, and lazyLoadData once, on the first
 * onResume.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var vm: VM
        private set
    lateinit var binding: VB
        private set
    private var observing = false
    private var loaded = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is made in onCreate, before any view exists, from the first BaseViewModel
        // type argument. Being scoped to this fragment, it outlives view recreation.
        vm = ViewModelProvider(this)[javaClass.typeArgument(BaseViewModel::class.java)] as VM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // inflateBinding passes attachToParent false, so the container only supplies layout params
        // and the fragment manager adds the view.
        binding = javaClass.inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        // Observers registered through observeState use the fragment as owner and last until the
        // fragment is destroyed. Calling startObserve again for a new view would add duplicates.
        if (!observing) {
            observing = true
            startObserve()
        }
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads; later resumes, such as returning from another screen, skip
        // it.
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun startObserve() {}

    abstract fun initData()

    open fun lazyLoadData() {}

    /**
     * Does nothing while the fragment is detached, since activity is then null.
     */
    fun showLoading() {
        activity?.let { LoadingDialog.show(it) }
    }

    fun dismissLoading() {
        activity?.let { LoadingDialog.dismiss(it) }
    }

    /** observeState with this fragment as the owner. */
    fun <T> LiveData<StateData<T>>.observeState(init: ResultBuilder<T>.() -> Unit) =
        observeState(this@BaseFragment, init)
}
