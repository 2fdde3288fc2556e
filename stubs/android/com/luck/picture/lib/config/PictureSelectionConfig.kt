// Stand-in for PictureSelector 3.10's PictureSelectionConfig.selectorStyle (com.luck.picture.lib.config), which
// v3.11.1 moved to SelectorConfig: the style of the selector now configured (a default style when none is set).
package com.luck.picture.lib.config

import com.luck.picture.lib.style.PictureSelectorStyle

object PictureSelectionConfig {
    val selectorStyle: PictureSelectorStyle
        get() = SelectorProviders.getInstance().selectorConfig.selectorStyle ?: PictureSelectorStyle()
}
