/*
 * Shows one inbox message. initData asks MsgDetailViewModel for it by the "id" extra, and the
 * observer fills in the title, time and content when the answer arrives. Loading opens a dialog,
 * and both success and error close it.
 */
package com.dorromex.arglobeshop.ui.main.mine.message.msgDetail

import android.os.Bundle
import androidx.core.text.HtmlCompat
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMsgDetailBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast

/**
 * One system message (extra "id"): its title, time and content (HTML).
 */
class MsgDetailActivity : BaseVMActivity<MsgDetailViewModel, ActivityMsgDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "消息详情"
    }

    override fun initData() {
        // The request is sent once, when the screen opens.
        vm.push_detail("id" to intent.getString("id"))
    }

    override fun startObserve() {
        vm.push_detailData.observeState {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = {
                dismissLoading()
                binding.tvTitle2.text = it.title
                binding.tvTime.text = it.add_time
                binding.tvContent.text = HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }
        }
    }
}
