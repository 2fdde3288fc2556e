/*
 * Shows a three-tab pager of SalesOrderFragment pages built in initView, and opens it on the tab
 * named by the "selectTab" intent extra in initData. Titles and fragments are added in matching
 * order, so index 0, 1 and 2 pair each label with the fragment created for that index. Switching
 * pages calls the chosen fragment's onResume directly.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySalesOrderBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.FragmentAdapter
import com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.SalesOrderFragment
import com.dorromex.libs.core.clickWithTrigger

/**
 *
 * 售后退款
 */
class SalesOrderActivity : BaseVMActivity<SalesOrderViewModel, ActivitySalesOrderBinding>() {


    private lateinit var adapter: FragmentAdapter
    lateinit var fragments: MutableList<Fragment>
    /**
     * Stays at the first tab when the intent has no "selectTab" extra.
     */
    var selectTab: Int = 0

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }

        binding.appBar.tvTitle.text = "退款/售后"

        val titles: MutableList<String> = ArrayList()
        titles.add("全部")
        titles.add("进行中")
        titles.add("已完成")
        fragments = ArrayList()

        fragments.add(
            SalesOrderFragment.getInstance(
                0
            )
        )
        fragments.add(
            SalesOrderFragment.getInstance(
                1
            )
        )
        fragments.add(
            SalesOrderFragment. getInstance(
                2
            )
        )


        // 初始化适配器
        adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        // 设置给ViewPager
        binding.viewPager.adapter = adapter
        //设置缓存Fragment 的个数
        binding.viewPager.offscreenPageLimit = 3

        /**
         * 监听 页面跳转，回调方法是第几页，进行相应操作Fragment 重新加载数据
         */
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Calling onResume by hand reruns whatever the fragment does on resume each time its
            // page is chosen, even though all pages stay alive under the offscreen limit of 3.
            override fun onPageSelected(position: Int) {
                if (fragments.isNotEmpty()) {
                    fragments[position].onResume()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The tabs are built from the adapter's pages, so this must come after the adapter is
        // assigned.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun startObserve() {
    }

    override fun initData() {

        if (intent.hasExtra("selectTab")) {
            selectTab = intent.getIntExtra("selectTab", 0)
        }

        // Needs the adapter set in initView; ViewPager clamps an out-of-range index, so a
        // selectTab of 5 opens the last tab.
        binding.viewPager.currentItem = selectTab

    }
}
