/*
 * An empty view model that supplies the type argument SplashActivity's base class requires.
 */
package com.dorromex.arglobeshop.ui

import com.dorromex.libs.base.BaseViewModel

class SplashViewModel : BaseViewModel() {

}
