/*
 * Lets the user choose one of two after-sale routes for an order item, forwarding the order, goods
 * and sku ids to RefundSalesActivity with a refund_type of "2" or "1". initData copies the three
 * ids from the launching intent. Each row click starts the sales screen for a result with request
 * code 101. When that screen returns RESULT_OK, this one also reports RESULT_OK and closes, so its
 * caller sees a single success.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityRefundBinding
import com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales.RefundSalesActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString

class RefundActivity : BaseVMActivity<RefundViewModel, ActivityRefundBinding>() {
    /**
     * These stay empty when the launching intent lacks the matching extra, and are then forwarded
     * as empty strings.
     */
    var order_id: String = ""
    var goods_id: String = ""
    var sku_id: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        binding.run {

            appBar.run {
                ivBack.clickWithTrigger {
                    finish()
                }
                tvTitle.text = "申请售后"
            }
            // Both rows start the same screen with the same ids and request code; only refund_type
            // differs, "2" here and "1" below.
            ll1.clickWithTrigger {
                startActivityForResult(
                    Intent(this@RefundActivity, RefundSalesActivity::class.java).fillIntentArguments(
                        "refund_type" to "2",
                        "order_id" to order_id,
                        "goods_id" to goods_id,
                        "sku_id" to sku_id,
                    ), 101
                )

            }

            ll2.clickWithTrigger {
                startActivityForResult(
                    Intent(this@RefundActivity, RefundSalesActivity::class.java).fillIntentArguments(
                        "refund_type" to "1",
                        "order_id" to order_id,
                        "goods_id" to goods_id,
                        "sku_id" to sku_id,
                    ), 101
                )

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves this screen open so the user can choose
        // again.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun startObserve() {
    }

    override fun initData() {
        if (intent.hasExtra("order_id")){
            order_id = intent.getString("order_id")
        }
        if (intent.hasExtra("goods_id")){
            goods_id = intent.getString("goods_id")
        }
        if (intent.hasExtra("sku_id")){
            sku_id = intent.getString("sku_id")
        }

    }
}
