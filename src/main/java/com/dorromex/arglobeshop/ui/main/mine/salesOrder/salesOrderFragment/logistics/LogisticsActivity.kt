/*
 * Lets the user pick a shipping company and enter a tracking number for a refund, then submits
 * both. A tap on the company field sets pickerAsked and asks the view model for the list. A
 * successful load replaces expressCompanyBeanList and opens the picker only if that flag is set.
 * Confirming a row stores the bean and shows its name. A successful submit posts a refresh event,
 * returns RESULT_OK and closes the screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.salesOrder.salesOrderFragment.logistics

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityLogisticsBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.getString

class LogisticsActivity : BaseVMActivity<LogisticsViewModel, ActivityLogisticsBinding>() {

    /**
     * Assigned only in the picker's confirm callback, together with tvReason's text, which the
     * submit check tests.
     */
    lateinit var expressCompanyBean : ExpressCompanyBean
    /**
     * Keeps its empty default when the intent has no refund_id extra.
     */
    var refund_id = ""
    /**
     * Refilled in full on each successful company load; the picker's selected index points back
     * into it.
     */
    var expressCompanyBeanList = arrayListOf<ExpressCompanyBean>()
    /**
     * Set by a tap on the company field, so a list delivered again after the screen is recreated
     * does not open the picker by itself.
     */
    var pickerAsked = false
    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "填写物流单号"
        // Each tap fetches the list again rather than reusing expressCompanyBeanList.
        binding.llReason.clickWithTrigger {
            pickerAsked = true
            vm.express_company()
        }
        binding.tvSubmit.clickWithTrigger {
            // Checks the shown company name, which a confirmed picker row fills.
            if(binding.tvReason.text.toString().trim().isEmpty())
            {
                toast("请选择物流公司")
                return@clickWithTrigger
            }
            pageSubmit()
        }
    }


    fun pageSubmit(){
        // The three values go as named pairs, and the tracking number is trimmed of surrounding
        // spaces.
        vm.express_order_number("shipping_id" to expressCompanyBean.shipping_id,"refund_id" to refund_id,"express_order_number" to binding.etMoney.text.toString().trim())
    }

    override fun initData() {
        if(intent.hasExtra("refund_id"))
        {
            // The extra is read only when present.
            refund_id = intent.getString("refund_id")
        }
    }

    override fun startObserve() {
        // Both builders share the loading dialog: Loading shows it, and both Success and Error
        // dismiss it.
        val companyResult = ResultBuilder<List<ExpressCompanyBean>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { errorCode, errorMsg ->
                dismissLoading()
                toast(errorMsg)
            }
            // it!! throws if a Success state carries null data. The flag is cleared after each
            // success, so a repeated delivery does not reopen the picker.
            onSuccess = {
                dismissLoading()
                expressCompanyBeanList.clear()
                expressCompanyBeanList.addAll(it!!)
                if (pickerAsked) showPickerView()
                pickerAsked = false
            }
        }
        // 按状态分发到对应回调
        vm.express_companyData.observe(this, Observer { state ->
            when (state) {
                is StateData.Loading -> companyResult.onLoading()
                is StateData.Success -> companyResult.onSuccess(state.data)
                is StateData.Error -> companyResult.onError(state.code, state.msg)
            }
        })
        // The List<String> data is not read; only success matters.
        val orderNumberResult = ResultBuilder<List<String>>().apply {
            onLoading = {
                showLoading()
            }
            onError = { errorCode, errorMsg ->
                dismissLoading()
                toast(errorMsg)
            }
            // Posts 1 under the refreshAfterSalesList key, so its subscribers are told, then hands
            // RESULT_OK back to the caller.
            onSuccess = {
                dismissLoading()
                LiveEventBus.get<Any>(ConstConfig.refreshAfterSalesList).post(1)
                toast("提交成功")
                setResult(RESULT_OK)
                finish()
            }
        }
        vm.express_order_numberData.observe(this, Observer { state ->
            when (state) {
                is StateData.Loading -> orderNumberResult.onLoading()
                is StateData.Success -> orderNumberResult.onSuccess(state.data)
                is StateData.Error -> orderNumberResult.onError(state.code, state.msg)
            }
        })
    }


    /**
     * Keeps the last picker built, because each showPickerView call builds a new one.
     */
    lateinit var pvCustomOptions : OptionsPickerView<ExpressCompanyBean>

    fun showPickerView() {
        // The confirmed row's index comes in as options1, and option2 and options3 are unused for
        // a one-level list. For example, confirming the third row gives 2 and selects
        // expressCompanyBeanList[2].
        val pvCustomOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            expressCompanyBean = expressCompanyBeanList[options1]
            binding.tvReason.text = expressCompanyBean.shipping_name
        }
            .setCancelText("取消").setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setSubmitText("确认").setSubmitColor(Color.parseColor("#1B54E4"))//确定按钮文字颜色
            .setSubCalSize(16).setTitleText("选择物流公司").setTitleColor(Color.parseColor("#333333")).setTitleSize(
                18
            ).setDividerColor(Color.parseColor("#E5E5E5")) //设置分割线的颜色
            .setTextColorCenter(Color.BLACK) //设置选中项的颜色
            .setContentTextSize(18).build<ExpressCompanyBean>()
        // The local val shadows the field, so this line is what sets the field.
        this.pvCustomOptions = pvCustomOptions
        // Each row is labelled through getPickerViewText, which gives shipping_name.
        pvCustomOptions.setPicker(expressCompanyBeanList)
        pvCustomOptions.show()
    }
}
