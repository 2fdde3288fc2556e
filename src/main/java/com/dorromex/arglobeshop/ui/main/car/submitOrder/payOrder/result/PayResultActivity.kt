/*
 * Shows the payment-success screen with the title "支付成功". The back button just closes it. The
 * submit button opens MyOrderActivity on tab 0 and then closes this screen. initData and
 * startObserve are empty, so the screen loads and observes nothing from PayResultViewModel.
 */
package com.dorromex.arglobeshop.ui.main.car.submitOrder.payOrder.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityPayResultBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.MyOrderActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.ext.fillIntentArguments

class PayResultActivity : BaseVMActivity<PayResultViewModel, ActivityPayResultBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "支付成功"
        binding.tvSubmit.clickWithTrigger {
            val context: Context = this@PayResultActivity
            // fillIntentArguments puts selectTab = 0 into the intent's extras, so MyOrderActivity
            // is asked to open its first tab.
            val intent = Intent(context, MyOrderActivity::class.java).fillIntentArguments("selectTab" to 0)
            // A non-activity context needs a new task to start an activity
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // Finishing after the start removes this screen from the back stack, so pressing back
            // on the order list does not return here.
            finish()
        }
    }

    override fun initData() {

    }

    override fun startObserve() {

    }
}
