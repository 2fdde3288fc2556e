/*
 * Runs a bottom sheet where the user picks a province, then a city, then a district from one
 * shared list. The type field tracks the level; tapping a row stores its id and name, advances
 * type, and asks the delegate through onGetData for the next level, whose rows must come back
 * through setData. Headers tv1 to tv3 show the chosen names, highlight the active level and let
 * the user step back. Submit hands the three names to the delegate and closes.
 */
package com.dorromex.arglobeshop.dialog.selectCity

import android.content.Context
import android.graphics.Color
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoCitySelectBinding
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.toast
import com.lxj.xpopup.core.BottomPopupView

class XCitySelectedPopup(
    context: Context,
    var cityBeanList: ArrayList<CityBean>,
    var delegate: DialogDelegate,
) : BottomPopupView(context) {
    private lateinit var binding: XpoCitySelectBinding
    lateinit var cityBeanAdapter: CityBeanAdapter
    var type=1//1省2市3区
    /**
     * Starts at "1", the same parent id tv1 sends to reload provinces; each id keeps the value of
     * the last row picked at its level.
     */
    var provinceId="1"
    var cityId=""
    var districtId=""

    override fun initPopupContent() {
        super.initPopupContent()
        // Binds the layout from getImplLayoutId, which sits as the first child of
        // bottomPopupContainer.
        binding = XpoCitySelectBinding.bind(bottomPopupContainer[0])
        cityBeanAdapter= CityBeanAdapter(cityBeanList)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = cityBeanAdapter
        cityBeanAdapter.notifyDataSetChanged()
        cityBeanAdapter.setOnItemClickListener { adapter, view, position ->
            val cityBean = cityBeanList[position]
            // The position indexes the current list, so it holds only while the list matches what
            // was last shown. At type 3 the row is stored but nothing is fetched and type stays 3,
            // so a later tap just replaces the district.
            when (type) {
                1 -> {
                    type = 2
                    binding.tv1.text = cityBean.region_name
                    binding.tv1.setHintTextColor(Color.parseColor("#999999"))
                    binding.tv2.setHintTextColor(Color.parseColor("#1B54E4"))
                    binding.tv3.setHintTextColor(Color.parseColor("#999999"))
                    binding.tv1.setTextColor(Color.parseColor("#999999"))
                    binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
                    binding.tv3.setTextColor(Color.parseColor("#999999"))
                    provinceId = cityBean.id
                    delegate.onGetData(provinceId, type)
                }
                2 -> {
                    type = 3
                    binding.tv2.text = cityBean.region_name
                    binding.tv1.setHintTextColor(Color.parseColor("#999999"))
                    binding.tv2.setHintTextColor(Color.parseColor("#999999"))
                    binding.tv3.setHintTextColor(Color.parseColor("#1B54E4"))
                    binding.tv1.setTextColor(Color.parseColor("#999999"))
                    binding.tv2.setTextColor(Color.parseColor("#999999"))
                    binding.tv3.setTextColor(Color.parseColor("#1B54E4"))
                    cityId = cityBean.id
                    delegate.onGetData(cityId, type)
                }
                3 -> {
                    binding.tv3.text = cityBean.region_name
                    districtId = cityBean.id
                }
            }
        }

        // Returns to the province level: wipes city and district names and ids, but keeps tv1's
        // name and provinceId until another province is tapped.
        binding.tv1.clickWithTrigger {
            binding.tv2.text=""//恢复文字
            cityId=""

            binding.tv3.text=""
            districtId=""

            binding.tv1.setHintTextColor(Color.parseColor("#1B54E4"))
            binding.tv2.setHintTextColor(Color.parseColor("#999999"))
            binding.tv3.setHintTextColor(Color.parseColor("#999999"))
            binding.tv1.setTextColor(Color.parseColor("#1B54E4"))
            binding.tv2.setTextColor(Color.parseColor("#999999"))
            binding.tv3.setTextColor(Color.parseColor("#999999"))
            type = 1
            delegate.onGetData("1", type)
        }
        binding.tv2.clickWithTrigger {
            // The guard checks tv1's text rather than provinceId, because provinceId is never
            // empty.
            if (binding.tv1.text.toString().trim().isEmpty()){
                toast("请选择省")
                return@clickWithTrigger
            }
            // Going back to cities keeps the province but drops any district, then reloads cities
            // for provinceId.
            binding.tv3.text=""
            districtId=""
            type = 2
            binding.tv1.setHintTextColor(Color.parseColor("#999999"))
            binding.tv2.setHintTextColor(Color.parseColor("#1B54E4"))
            binding.tv3.setHintTextColor(Color.parseColor("#999999"))
            binding.tv1.setTextColor(Color.parseColor("#999999"))
            binding.tv2.setTextColor(Color.parseColor("#1B54E4"))
            binding.tv3.setTextColor(Color.parseColor("#999999"))
            delegate.onGetData(provinceId, type)
        }
        binding.tv3.clickWithTrigger {
            if (binding.tv1.text.toString().trim().isEmpty()){
                toast("请选择省")
                return@clickWithTrigger
            }
            if (binding.tv2.text.toString().trim().isEmpty()){
                toast("请选择市")
                return@clickWithTrigger
            }
            // Both names are present here; cityId becomes the parent for the district request, and
            // the current tv3 choice is kept.
            type = 3
            binding.tv1.setHintTextColor(Color.parseColor("#999999"))
            binding.tv2.setHintTextColor(Color.parseColor("#999999"))
            binding.tv3.setHintTextColor(Color.parseColor("#1B54E4"))
            binding.tv1.setTextColor(Color.parseColor("#999999"))
            binding.tv2.setTextColor(Color.parseColor("#999999"))
            binding.tv3.setTextColor(Color.parseColor("#1B54E4"))
            delegate.onGetData(cityId, type)
        }

        // Passes the trimmed display names, not ids, and does not check that all three levels were
        // chosen, so any of them may be empty.
        binding.tvSubmit.clickWithTrigger {
             delegate.onSubmit(binding.tv1.text.toString().trim(),binding.tv2.text.toString().trim(),binding.tv3.text.toString().trim())
             dismiss()
        }
        // Closes without calling any delegate method.
        binding.tvCancel.clickWithTrigger {
            dismiss()
        }
    }

    /**
     * Replaces the visible rows with a fetched level; cityBeanAdapter is lateinit, so this must
     * only run after initPopupContent.
     */
    fun setData(list:List<CityBean>){
        cityBeanList.clear()
        cityBeanList.addAll(list)
        cityBeanAdapter.notifyDataSetChanged()
    }

    /**
     * onGetData receives the parent id and the level (2 or 3 from rows, 1 from tv1) whose children
     * to load.
     */
    interface DialogDelegate {
        fun onSubmit(tv1:String,tv2:String,tv3:String)
        fun onCancel()
        fun onGetData(parent_id: String,type: Int)
    }

     override fun getImplLayoutId() = R.layout.xpo_city_select
}
