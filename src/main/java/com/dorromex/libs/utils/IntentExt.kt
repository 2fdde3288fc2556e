package com.dorromex.libs.utils

import android.content.Intent
import com.dorromex.libs.utils.ext.fillIntentArguments

/** Same as fillIntentArguments. */
fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent = fillIntentArguments(*params)
