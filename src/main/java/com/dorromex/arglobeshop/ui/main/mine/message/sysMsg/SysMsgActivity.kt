/*
 * Shows a paged list of system messages fetched through SysMsgViewModel, with pull-to-refresh and
 * load-more. The page counter p and msgList are shared state: refresh sets p to 1, load-more
 * raises it, and both then call getData. Each result comes back through the push_listData observer
 * and is passed to setupData together with p, msgList and the adapter. Tapping a row uses the
 * message's open_type to open either a detail screen or an agreement screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.sysMsg

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivitySysMsgBinding
import com.dorromex.arglobeshop.ui.main.mine.message.msgDetail.MsgDetailActivity
import com.dorromex.arglobeshop.ui.main.other.AgreementActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.fillIntentArguments

class SysMsgActivity:BaseVMActivity<SysMsgViewModel,ActivitySysMsgBinding>() {

    /**
     * Page number sent as "p"; it starts at 1, refresh sets it back to 1, and each load-more adds
     * one, so after two load-mores the request asks for page 3.
     */
    var p=1
    /**
     * This list is given to the adapter and is also read by position in the click handler, so the
     * rows and this list must stay in step.
     */
    var msgList= ArrayList<SysMsgBean>()
    var msgAdapter = SysMsgAdapter(msgList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "消息"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // open_type "0" and "2" open MsgDetailActivity with the message id, and "1" opens
        // AgreementActivity with the message url; any other value does nothing.
        msgAdapter.setOnItemClick { _, position ->
            when(msgList[position].open_type){
                "0"->{
                    val context: Context = this
                    val intent = Intent(context, MsgDetailActivity::class.java)
                        .fillIntentArguments("id" to msgList[position].id)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)

                }
                "1"->{
                    AgreementActivity.launch(this,"",msgList[position].url)
                }
                "2"->{
                    val context: Context = this
                    val intent = Intent(context, MsgDetailActivity::class.java)
                        .fillIntentArguments("id" to msgList[position].id)
                    if (context !is AppCompatActivity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                }
            }

        }
        binding.recyclerView.adapter = msgAdapter
        msgAdapter.setEmptyView(R.layout.layout_empty)
        binding.refreshLayout.setOnRefreshListener {
            p = 1
            getData()
        }
        // p is raised before the request, so when the result arrives p still names the page that
        // was fetched.
        binding.refreshLayout.setOnLoadMoreListener {
            p++
            getData()
        }
        // The first load goes through getNewData, so p is 1 and any no-more-data mark is cleared.
        getNewData()
    }

    fun getData() {
        vm.push_list("p" to p)
    }

    fun getNewData() {
        p = 1
        getData()
        binding.refreshLayout.resetNoMoreData()
    }

    override fun startObserve() {
        val builder = ResultBuilder<MutableList<SysMsgBean>>()
        builder.onLoading = {
            showLoading()
        }
        // On failure, setupData is still called with an empty list and the current p, so the
        // refresh layout is updated even when the request fails.
        builder.onError = { _, msg ->
            dismissLoading()
            toast(msg)
            binding.refreshLayout.setupData(
                emptyList(),
                msgList,
                msgAdapter,
                p
            )
        }
        // The parsed page is forced non-null and merged through setupData.
        builder.onSuccess = { result ->
            dismissLoading()
            binding.refreshLayout.setupData(result!!, msgList, msgAdapter, p)
        }
        // Forward each state change to the matching builder callback
        vm.push_listData.observe(this, Observer<StateData<MutableList<SysMsgBean>>> { data ->
            when (data) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(data.data)
                is StateData.Error -> builder.onError(data.code, data.msg)
            }
        })
    }

    override fun initData() {
    }
}
