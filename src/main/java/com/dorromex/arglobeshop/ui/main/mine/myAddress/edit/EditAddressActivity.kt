/*
 * Screen for adding or editing a delivery address. When the intent carries a serialized
 * MyAddressBean, initData fills the form and stores its address_id, which shows the delete action
 * and makes the default switch call the server directly. Taps start view model requests for
 * regions, the default flag, deletion or saving. startObserve handles each result stream the same
 * way: it shows loading, toasts the error message, or on success updates the switch icon or
 * finishes with RESULT_OK. The province, city and district fields are written by initData or the
 * region popup and read by pageSubmit.
 */
package com.dorromex.arglobeshop.ui.main.mine.myAddress.edit

import android.os.Bundle
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityEditAddressBinding
import com.dorromex.arglobeshop.dialog.XTipPopup
import com.dorromex.arglobeshop.dialog.selectCity.CityBean
import com.dorromex.arglobeshop.dialog.selectCity.XCitySelectedPopup
import com.dorromex.arglobeshop.ui.main.mine.myAddress.MyAddressBean
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.observeState
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.XPopup

class EditAddressActivity : BaseVMActivity<EditAddressViewModel, ActivityEditAddressBinding>() {

    /**
     * Assigned only in initData when the extra is present and read only there, so for a new
     * address it stays uninitialized.
     */
    lateinit var myAddressBean: MyAddressBean
    var xCitySelectedPopup: XCitySelectedPopup? = null
    /**
     * Sent unchanged in the save request, and the switch icon is set from it.
     */
    var is_default = "0"    //0普通  1默认
    /**
     * Empty for a new address. Whether it is empty decides how the default switch behaves, and the
     * save request sends it even when empty.
     */
    var address_id = ""    //修改传递地址id
    var parent_id = "1"    //表请求省市区的等级id
    /**
     * Filled by initData or by the popup's onSubmit. tvAddress shows their plain concatenation and
     * is never split back, so saving always uses these fields.
     */
    var province = ""
    var city = ""
    var district = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        // initData does not change this title, so an existing address opens under the same title.
        binding.appBar.tvTitle.text = "新增收货地址"

        //选择省市区
        binding.tvAddress.clickWithTrigger {
            // parent_id is never reassigned here, so every tap requests the same top-level list,
            // which a new popup shows.
            xCitySelectedPopup = null
            vm.region_list("parent_id" to parent_id)
        }
        // initData makes tvRight visible only when an address was passed in, so deletion always
        // has a non-empty address_id.
        binding.appBar.tvRight.clickWithTrigger {
            //删除地址
            XPopup.Builder(this).asCustom(XTipPopup(this, "确定删除吗？",
                "确定", "取消", object : XTipPopup.DialogDelegate {
                    override fun onSubmit() {
                        vm.user_address_del("address_id" to address_id)
                    }

                    override fun onCancel() {

                    }

                })).show()
        }
        // If the address already exists, the flag is flipped locally and sent to the server, and
        // the icon changes only in the user_address_defaultData success handler. If it is new,
        // only the flag and icon change, and the value is sent later with save.
        binding.ivSwitch.clickWithTrigger {
            //设置默认收货地址
            if (address_id.length > 0) {
                if (is_default == "0") {
                    is_default = "1"
                    vm.user_address_default("address_id" to address_id, "is_default" to is_default)
                } else {
                    is_default = "0"
                    vm.user_address_default("address_id" to address_id, "is_default" to is_default)
                }
            } else {
                if (is_default == "1") {
                    is_default = "0"
                    binding.ivSwitch.setImageResource(R.mipmap.onoff_off)
                } else {
                    is_default = "1"
                    binding.ivSwitch.setImageResource(R.mipmap.onoff_on)
                }
            }
        }
        // Fields are checked in this order: contacts, mobile, region text, detail. The first one
        // that is blank after trimming has its hint shown as a toast, and saving stops. Only
        // emptiness is checked.
        binding.tvSubmit.clickWithTrigger {
            //保存
            if (binding.etContacts.text.toString().trim().length == 0) {
                toast(binding.etContacts.hint.toString().trim())
                return@clickWithTrigger
            } else if (binding.etMobile.text.toString().trim().length == 0) {
                toast(binding.etMobile.hint.toString().trim())
                return@clickWithTrigger
            } else if (binding.tvAddress.text.toString().trim().length == 0) {
                toast(binding.tvAddress.hint.toString().trim())
                return@clickWithTrigger
            } else if (binding.editTextTextMultiLine.text.toString().trim().length == 0) {
                toast(binding.editTextTextMultiLine.hint.toString().trim())
                return@clickWithTrigger
            }
            pageSubmit()
        }
    }

    /**
     * One request serves both new and existing addresses and differs only in address_id. The
     * region is taken from the three stored fields, not from the text in tvAddress.
     */
    fun pageSubmit() {
        vm.user_address_create(
            "address_id" to address_id,
            "consignee" to binding.etContacts.text.toString().trim(),
            "mobile" to binding.etMobile.text.toString().trim(),
            "province" to province,
            "city" to city,
            "district" to district,
            "address" to binding.editTextTextMultiLine.text.toString().trim(),
            "is_default" to is_default,
        )
    }

    override fun initData() {
        if (intent.hasExtra("MyAddressBean")) {
            myAddressBean = intent.getSerializableExtra("MyAddressBean") as MyAddressBean
            binding.appBar.tvRight.visible()
            binding.appBar.tvRight.text = "删除"
            address_id = myAddressBean.address_id
            binding.etContacts.setText(myAddressBean.consignee)
            binding.etMobile.setText(myAddressBean.mobile)
            province = myAddressBean.province
            city = myAddressBean.city
            district = myAddressBean.district
            // For example, "A", "B" and "C" display as "ABC".
            binding.tvAddress.text = province + city + district
            binding.editTextTextMultiLine.setText(myAddressBean.address)
            // The icon is set right away because in edit mode the switch itself changes it only
            // after the server answers.
            is_default = myAddressBean.is_default
            if (is_default == "1") {
                binding.ivSwitch.setImageResource(R.mipmap.onoff_on)
            } else {
                binding.ivSwitch.setImageResource(R.mipmap.onoff_off)
            }
        }
    }

    override fun startObserve() {
        vm.user_address_defaultData.observeState<List<String>> {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess { _ ->
                dismissLoading()
                // is_default was already flipped before the request, so the icon now matches the
                // value the server accepted.
                if (is_default == "1") {
                    binding.ivSwitch.setImageResource(R.mipmap.onoff_on)
                } else {
                    binding.ivSwitch.setImageResource(R.mipmap.onoff_off)
                }
            }
        }
        vm.user_address_createData.observeState<List<String>> {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess { _ ->
                dismissLoading()
                toast("保存成功")
                // Reports RESULT_OK to the caller before closing. Deletion below does the same.
                setResult(RESULT_OK)
                finish()
            }
        }
        vm.user_address_delData.observeState<List<String>> {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess { _ ->
                dismissLoading()
                toast("删除成功")
                setResult(RESULT_OK)
                finish()
            }
        }
        vm.region_listData.observeState<List<CityBean>> {
            onLoading {
                showLoading()
            }
            onError { code, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess { data ->
                dismissLoading()
                // Only the first region response after a tap on the address builds and shows the
                // popup. Later responses, such as the lower levels requested through onGetData, are
                // passed to setData on the same instance.
                if (xCitySelectedPopup == null) {
                    // The cast assumes the returned list is an ArrayList.
                    xCitySelectedPopup =
                        XPopup.Builder(this@EditAddressActivity).asCustom(
                            XCitySelectedPopup(this@EditAddressActivity,
                                data as ArrayList<CityBean>,
                                object : XCitySelectedPopup.DialogDelegate {
                                    // The lower level is requested with the parent_id that the
                                    // popup provides. type is ignored. The answer returns through
                                    // this same observer and reaches setData.
                                    override fun onGetData(
                                        parent_id: String,
                                        type: Int,
                                    ) {
                                        vm.region_list("parent_id" to parent_id)
                                    }

                                    override fun onSubmit(
                                        tv1: String,
                                        tv2: String,
                                        tv3: String,
                                    ) {
                                        // Only these fields and the label change. No request is
                                        // sent until the user saves.
                                        province = tv1
                                        city = tv2
                                        district = tv3
                                        binding.tvAddress.text = province + city + district
                                    }

                                    override fun onCancel() {
                                    }

                                })
                        ) as XCitySelectedPopup
                    xCitySelectedPopup!!.show()
                } else {
                    xCitySelectedPopup!!.setData(data)
                }
            }
        }
    }

}
