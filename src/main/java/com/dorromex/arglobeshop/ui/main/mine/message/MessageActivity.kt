/*
 * Shows the message centre, opens SysMsgActivity for system messages and shows the unread count as
 * a badge. onResume asks MineViewModel.unread_messages for the count. The observer registered in
 * startObserve updates the badge on each success and shows a toast on error.
 */
package com.dorromex.arglobeshop.ui.main.mine.message

import android.content.Intent
import android.os.Bundle
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMessageBinding
import com.dorromex.arglobeshop.ui.main.mine.MineViewModel
import com.dorromex.arglobeshop.ui.main.mine.message.sysMsg.SysMsgActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.visible
import com.dorromex.libs.utils.toast

/**
 * The message centre: system messages, with the unread count as a badge.
 */
class MessageActivity : BaseVMActivity<MineViewModel, ActivityMessageBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "消息中心"
        binding.llSysMsg.clickWithTrigger {
            startActivity(Intent(this, SysMsgActivity::class.java))
        }
    }

    override fun initData() {
    }

    /**
     * Asked again on every return, as reading a message lowers the count.
     */
    override fun onResume() {
        super.onResume()
        vm.unread_messages()
    }

    override fun startObserve() {
        vm.unread_messagesData.observeState {
            onError = { _, msg ->
                toast(msg)
            }
            // A news_num that is not a number counts as 0. For example, "5" shows 5, "120" shows
            // 99+, and "0" hides the badge.
            onSuccess = {
                val num = it.news_num.toIntOrNull() ?: 0
                if (num > 0) binding.tvNumMsg1.visible() else binding.tvNumMsg1.gone()
                binding.tvNumMsg1.text = if (num > 99) "99+" else num.toString()
            }
        }
    }
}
