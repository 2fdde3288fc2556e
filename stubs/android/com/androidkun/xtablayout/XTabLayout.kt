// Stand-in for XTabLayout (com.androidkun.xtablayout), a TabLayout fork: material's TabLayout does the work
// (one tab per page title, kept in step with the ViewPager by setupWithViewPager).
package com.androidkun.xtablayout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class XTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
