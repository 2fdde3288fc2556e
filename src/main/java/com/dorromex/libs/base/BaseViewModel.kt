/*
 * Shared base type for the view models; it adds nothing to ViewModel.
 */
package com.dorromex.libs.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
