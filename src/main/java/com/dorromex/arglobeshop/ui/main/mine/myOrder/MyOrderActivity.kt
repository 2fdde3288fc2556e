/*
 * Shows orders on five swipeable pages, each a MyOrderItemFragment created with index 0 to 4, with
 * tab titles matched to pages by list position. initView builds the pages and adapter and links
 * the tab layout. initData and onNewIntent then read the optional "selectTab" extra and move the
 * pager to that page. Selecting a page calls that fragment's onResume so it refreshes.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyOrderBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.orderFragment.MyOrderItemFragment
import com.dorromex.libs.core.clickWithTrigger

class MyOrderActivity : BaseVMActivity<MyOrderViewModel, ActivityMyOrderBinding>() {

    /**
     * Positions here must line up with the titles list and the pager pages, because onPageSelected
     * indexes this list by pager position.
     */
    lateinit var fragments: MutableList<Fragment>
    private lateinit var adapter: FragmentAdapter
    /**
     * Page index to show, 0 by default; it keeps its last value when an intent has no "selectTab"
     * extra.
     */
    var selectTab=0
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text="我的订单"

        val titles =  ArrayList<String>()
        titles.add("全部")
        titles.add("待付款")
        titles.add("待发货")
        titles.add("待收货")
        titles.add("待评价")
        fragments=ArrayList()
        fragments.add(MyOrderItemFragment.getInstance(0))
        fragments.add(MyOrderItemFragment.getInstance(1))
        fragments.add(MyOrderItemFragment.getInstance(2))
        fragments.add(MyOrderItemFragment.getInstance(3))
        fragments.add(MyOrderItemFragment.getInstance(4))
        adapter = FragmentAdapter(supportFragmentManager,fragments,titles)
        binding.viewPager.adapter = adapter
        // With only five pages, a limit of 5 keeps every page attached instead of recreating them
        // on swipe.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Let the selected page refresh its content
            override fun onPageSelected(position: Int) {
                if (fragments.isNotEmpty())
                    fragments[position].onResume()
            }
        })
        // Tab labels come from the adapter's titles, so this runs after the adapter is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun startObserve() {
    }
    override fun initData() {
        // For example, selectTab=2 opens the third page, index 2.
        if (intent.hasExtra("selectTab")){
            selectTab=intent.getIntExtra("selectTab",0)
        }
        binding.viewPager.currentItem=selectTab
    }
    /**
     * Applies the same tab selection to an intent delivered to a running instance.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("selectTab")){
            selectTab=intent.getIntExtra("selectTab",0)
        }
        binding.viewPager.currentItem=selectTab
    }

}
