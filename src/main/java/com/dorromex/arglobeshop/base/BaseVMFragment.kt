/*
 * Adds nothing to BaseFragment; app fragments extend it with a view model and a view binding type.
 */
package com.dorromex.arglobeshop.base

import androidx.viewbinding.ViewBinding
import com.dorromex.libs.base.BaseFragment
import com.dorromex.libs.base.BaseViewModel

abstract class BaseVMFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM, VB>()
