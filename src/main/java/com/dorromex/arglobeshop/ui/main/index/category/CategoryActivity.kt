/*
 * Runs a two-pane category screen. The left list holds top-level categories loaded by
 * first_category_list, and choosing one calls cat_list to fill the right list with groups of
 * goods. Both lists are ArrayLists shared with their adapters, so results are copied in with clear
 * and addAll and then the adapter is notified. An optional cat_id extra picks the category
 * selected when the first list arrives; otherwise the first entry is selected. Tapping goods opens
 * GoodDetailActivity with its goods_id, and the search bar opens SearchActivity.
 */
package com.dorromex.arglobeshop.ui.main.index.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityCategoryBinding
import com.dorromex.arglobeshop.ui.main.index.GoodsBean
import com.dorromex.arglobeshop.ui.main.index.goodList.detail.GoodDetailActivity
import com.dorromex.arglobeshop.ui.main.index.search.SearchActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

class CategoryActivity :
    BaseVMActivity<CategoryViewModel, ActivityCategoryBinding>() {
    /**
     * The adapter keeps this same list instance, so it must be changed in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    var categoryBeanList: ArrayList<CategoryBean> = arrayListOf()
    var categoryBeanAdapter = CategoryBeanAdapter(categoryBeanList)
    var categoryListBeanList: ArrayList<CategoryListBean> = arrayListOf()
    var categoryBeanListAdapter = CategoryBeanListAdapter(categoryListBeanList)
    /**
     * Filled from the launch intent; while it is empty, the first category is selected when the
     * top-level list loads.
     */
    var cat_id:String = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        //加载
        binding.rvLeft.layoutManager = LinearLayoutManager(this)
        // Clearing every flag before setting the tapped one leaves one row highlighted, then the
        // right pane is reloaded for that category's cat_id.
        categoryBeanAdapter.setOnItemClick {
                _, position ->
            for(item in categoryBeanList){
                item.isSelected = false
            }
            categoryBeanList[position].isSelected = true
            vm.cat_list(
                "cat_id" to categoryBeanList[position].cat_id
            )
            categoryBeanAdapter.notifyDataSetChanged()
        }
        binding.rvLeft.adapter = categoryBeanAdapter
        binding.rvRight.layoutManager = LinearLayoutManager(this)
        // The right-pane adapter forwards goods taps here; its delegate is lateinit, so this must
        // be set before any goods row can be clicked.
        categoryBeanListAdapter.delegate = object :CategoryBeanListAdapter.DialogDelegate{
            override fun onSubmit(goodsBean: GoodsBean) {
                val context: Context = this@CategoryActivity
                val intent = Intent(context, GoodDetailActivity::class.java).fillIntentArguments(
                    "goods_id" to goodsBean.goods_id
                )
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }

        }
        binding.rvRight.adapter = categoryBeanListAdapter
        // The response arrives through first_category_listData, which startObserve handles.
        vm.first_category_list()
        binding.llSearch.clickWithTrigger {
            val context: Context = this@CategoryActivity
            val intent = Intent(context, SearchActivity::class.java).fillIntentArguments()
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        // Without the extra, cat_id stays empty and the default selection applies.
        if(intent.hasExtra("cat_id")){
            cat_id =  intent.getString("cat_id")
        }
    }

    override fun startObserve() {
        val firstCategoryResult = ResultBuilder<List<CategoryBean>>()
        firstCategoryResult.onLoading = {
            showLoading()
        }
        firstCategoryResult.onError = { code, msg ->
            dismissLoading()
            msg.toast()
        }
        firstCategoryResult.onSuccess = {
            dismissLoading()
            categoryBeanList.clear()
            categoryBeanList.addAll(it!!)
            run {
                // Example: with cat_id "5" and categories "3" and "5", row "5" is marked and
                // cat_list is requested for "5". With cat_id "9", nothing is marked and the right
                // pane is not reloaded; return@run skips the final notify because one was already
                // sent. With an empty cat_id, row "3" is selected. An empty list selects nothing
                // and only notifies.
                if(categoryBeanList.isNotEmpty()){
                    if(cat_id.isNotEmpty()){
                        val bean = categoryBeanList.find {
                            it.cat_id == cat_id
                        }
                        if(bean!=null){
                            bean.isSelected = true
                            vm.cat_list(
                                "cat_id" to bean.cat_id
                            )
                        }else{
                            categoryBeanAdapter.notifyDataSetChanged()
                            return@run
                        }
                    }else{
                        categoryBeanList[0].isSelected = true
                        vm.cat_list(
                            "cat_id" to categoryBeanList[0].cat_id
                        )
                    }
                }
                categoryBeanAdapter.notifyDataSetChanged()
            }
        }
        // Only Loading, Success and Error reach the callbacks; any other state is ignored.
        vm.first_category_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> firstCategoryResult.onLoading()
                is StateData.Success -> firstCategoryResult.onSuccess(data.data)
                is StateData.Error -> firstCategoryResult.onError(data.code, data.msg)
                else -> Unit
            }
        })
        val catListResult = ResultBuilder<List<CategoryListBean>>()
        catListResult.onLoading = {
            showLoading()
        }
        catListResult.onError = { code, msg ->
            dismissLoading()
            msg.toast()
        }
        // Replaces the right pane wholesale, so groups from the previously selected category never
        // linger.
        catListResult.onSuccess = {
            dismissLoading()
            categoryListBeanList.clear()
            categoryListBeanList.addAll(it!!)
            categoryBeanListAdapter.notifyDataSetChanged()
        }
        vm.cat_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> catListResult.onLoading()
                is StateData.Success -> catListResult.onSuccess(data.data)
                is StateData.Error -> catListResult.onError(data.code, data.msg)
                else -> Unit
            }
        })
    }
}
