package com.dorromex.libs.utils

import android.content.Context
import com.dorromex.libs.MVVMLibs

/** The application given to MVVMLibs.init. */
fun getContext(): Context = MVVMLibs.app
