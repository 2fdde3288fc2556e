/*
 * View model for the settings screen; it adds nothing to BaseViewModel.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting

import com.dorromex.libs.base.BaseViewModel

class SettingViewModel : BaseViewModel() {
}
