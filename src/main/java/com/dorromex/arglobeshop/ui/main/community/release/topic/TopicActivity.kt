/*
 * Lets the user pick one circle topic and returns its id and name to the caller as an activity
 * result. initData reads an optional preselected id, then requests topics; the observer refills
 * the shared topicList, marks the item with that id and recovers its name. A row click moves the
 * single selection, and the confirm button refuses to finish until some id is set.
 */
package com.dorromex.arglobeshop.ui.main.community.release.topic

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityTopicBinding
import com.dorromex.arglobeshop.ui.main.community.CircleTopicBean
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

//选择话题
class TopicActivity : BaseVMActivity<TopicViewModel, ActivityTopicBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.setText("选择话题")
        binding.appBar.tvRight.visible()
        binding.appBar.tvRight.setText("确定")
        binding.appBar.tvRight.clickWithTrigger {
            // Empty means nothing was preselected or clicked, so this button returns no result.
            if(toppic_id.isEmpty()){
                toast("请选择话题")
                return@clickWithTrigger
            }
            var intent=Intent()
            intent.putExtra("toppic_id",toppic_id)
            intent.putExtra("toppic_name",toppic_name)
            setResult(RESULT_OK,intent)
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        topicAdapter.addChildClickViewIds(
            R.id.ivCollect,
        )
        topicAdapter.setOnItemClick { view, position ->
            // 获取被点击的项
            topicList.forEach{it.isSelectEd=false}
            topicList[position].isSelectEd = true
            toppic_id=topicList[position].id
            toppic_name=topicList[position].toppic_name
            topicAdapter.notifyDataSetChanged()
        }
        binding.recyclerView.adapter = topicAdapter
    }

    override fun initData() {
        if(intent.hasExtra("toppic_id")){
            toppic_id=getIntent().getString("toppic_id")
        }
        vm.circle_topic()
    }

    override fun startObserve() {
        vm.circle_topicData.observe(this, TopicStateObserver(ResultBuilder<List<CircleTopicBean>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                topicList.clear()
                topicList.addAll(it!!)
                if (toppic_id.isNotEmpty()) {
                    // The labelled run lets return@breaking leave forEach at the first matching
                    // id, so a later item with the same id stays unmarked.
                    run breaking@{
                        topicList.forEach { item ->
                            if (item.id == toppic_id) {
                                item.isSelectEd = true
                                toppic_name=item.toppic_name
                                return@breaking
                            }
                        }
                    }
                }

                topicAdapter.notifyDataSetChanged()
            }
        }))

    }

    /**
     * A preselected id is kept even when no loaded topic matches it; toppic_name then stays empty
     * and is returned that way on confirm.
     */
    var toppic_id="";
    var toppic_name="";
    var topicList = ArrayList<CircleTopicBean>()
    /**
     * Built over topicList, which the click handler and observer change in place before calling
     * notifyDataSetChanged.
     */
    var topicAdapter = TopicAdapter(topicList)
}
