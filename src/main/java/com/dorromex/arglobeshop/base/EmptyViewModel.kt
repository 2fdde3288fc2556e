package com.dorromex.arglobeshop.base

import com.dorromex.libs.base.BaseViewModel

/**
 * description：ViewModel
 */
class EmptyViewModel : BaseViewModel()
