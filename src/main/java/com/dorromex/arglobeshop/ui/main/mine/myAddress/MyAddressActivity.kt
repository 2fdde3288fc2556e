/*
 * Shows the user's addresses in a RecyclerView with pull-to-refresh and load-more paging. Pages
 * come from the view model's user_address_list, and the activity observes them as Loading, Success
 * or Error states. The page counter p is shared by all loads: refresh sets it to 1, load-more
 * increments it, and getNewData also clears the refresh layout's no-more-data flag. The edit icon
 * and the submit button both open EditAddressActivity with request code 101, and an OK result
 * reloads from page 1. When jumpType is 1, tapping a row returns that address under
 * "MyAddressBean" and closes the screen.
 */
package com.dorromex.arglobeshop.ui.main.mine.myAddress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityMyAddressBinding
import com.dorromex.arglobeshop.ui.main.mine.myAddress.edit.EditAddressActivity
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.setOnItemClick
import com.dorromex.libs.core.setupData
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.toast

class MyAddressActivity : BaseVMActivity<MyAddressViewModel, ActivityMyAddressBinding>() {

    /**
     * Stays 0 unless the launching intent carries "jumpType"; only the value 1 turns row taps into
     * a selection result.
     */
    var jumpType = 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "收货地址"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // ivEdit must be registered here for the child click listener to fire; the position i
        // indexes addressList, the adapter's own data list.
        addressAdapter.addChildClickViewIds(R.id.ivEdit)
        addressAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.ivEdit) {
                startActivityForResult(
                    Intent(this, EditAddressActivity::class.java)
                        .fillIntentArguments("MyAddressBean" to addressList[i]),
                    101
                )
            }
        }
        // For any jumpType other than 1, row taps do nothing.
        addressAdapter.setOnItemClick { _, i ->
            if (jumpType == 1) {
                val intent = Intent()
                intent.putExtra("MyAddressBean", addressList[i])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        binding.recyclerView.adapter = addressAdapter
        addressAdapter.setEmptyView(R.layout.layout_empty_dizhi)

        binding.refreshLayout.setOnRefreshListener {
            // Unlike getNewData, a pull-to-refresh does not call resetNoMoreData.
            p = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // p is incremented before the request and is later passed to setupData with the
            // returned page.
            p++
            getData()
        }
        getNewData()
        binding.tvSubmit.clickWithTrigger {
            startActivityForResult(
                Intent(
                    this,
                    EditAddressActivity::class.java
                ).fillIntentArguments(), 101
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Adding and editing share request code 101, so any saved change reloads the list from
        // page 1.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            getNewData()
        }
    }

    var p = 1
    fun getData() {
        vm.user_address_list("p" to p)
    }

    fun getNewData() {
        p = 1
        getData()
        // Clears the no-more-data state so that load-more works again after a reset to page 1.
        binding.refreshLayout.resetNoMoreData()
    }

    var addressList = ArrayList<MyAddressBean>()
    /**
     * The adapter wraps addressList itself, so the click handlers read items by adapter position
     * from this list.
     */
    var addressAdapter = MyAddressAdapter(addressList)

    override fun initData() {
        if (intent.hasExtra("jumpType")) {
            jumpType = intent.getIntExtra("jumpType", 0)
        }
    }

    override fun startObserve() {
        val builder = ResultBuilder<List<MyAddressBean>>()
        builder.onLoading = {
            showLoading()
        }
        // On failure, passes an empty page and the current p to setupData, so the refresh layout
        // still gets a result.
        builder.onError = { _, msg ->
            dismissLoading()
            toast(msg)
            binding.refreshLayout.setupData(
                emptyList(),
                addressList,
                addressAdapter,
                p
            )
        }
        // it!! throws if a Success ever carries a null list.
        builder.onSuccess = {
            dismissLoading()
            binding.refreshLayout.setupData(it!!, addressList, addressAdapter, p)
        }
        // Dispatch each state to the matching callback of the builder
        vm.user_address_listData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> builder.onLoading()
                is StateData.Success -> builder.onSuccess(data.data)
                is StateData.Error -> builder.onError(data.code, data.msg)
            }
        })
    }
}
