/*
 * Serves a fixed list of fragments to a pager by index, so page order and count come straight from
 * mFragments.
 */
package com.dorromex.arglobeshop.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomFragmentPagerAdapter(
    var mFragments: List<Fragment>,
    var fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {
    /**
     * Returns the stored instance instead of building one, and a position outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size;
    }
}
