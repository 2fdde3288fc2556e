/*
 * Collects a refund request for one order item and sends it. initData reads the order, goods, SKU
 * and refund type from the intent, wires the reason row, image grid and submit button, then asks
 * the view model for the refundable amount; startObserve turns each view-model state into a
 * loading dialog, a toast or a UI update. On submit a chosen reason is required: with no images
 * the request goes out at once, otherwise the picked images are uploaded one at a time through
 * OSSUtils and their URLs joined into the photo field first. Upload progress is held in
 * selectListSub, urlList and img, which every submit with images resets before starting.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.refund.sales

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.dorromex.arglobeshop.net.ConstConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityRefundSalesBinding
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.oss.GlideEngine
import com.dorromex.arglobeshop.utils.oss.GridImageAdapter
import com.dorromex.arglobeshop.utils.oss.OSSUtils
import com.dorromex.arglobeshop.utils.oss.ProgressCallback
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.getString
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.isAllFilesAccessOf11
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class RefundSalesActivity : BaseVMActivity<RefundSalesViewModel, ActivityRefundSalesBinding>(){

    private var mAdapter: GridImageAdapter? = null
    /**
     * Images currently chosen: handed to the grid adapter, passed to PictureSelector as the
     * preselection, and copied into the upload queue on submit.
     */
    private val mData = ArrayList<LocalMedia>()

    lateinit var pvCustomOptions :OptionsPickerView<RefundReasonBean>
    lateinit var  refundReasonBean :RefundReasonBean
    /**
     * Stays "2" when the intent has no refund_type; in initData "1" and "2" also choose the screen
     * title.
     */
    var refund_type :String = "2"
    var order_id = ""
    var goods_id = ""
    var sku_id = ""
    var refundReasonBeanList = ArrayList<RefundReasonBean>()

    /**
     * Comma-joined uploaded URLs sent as photo; built by updateImage once every queued image is
     * uploaded.
     */
    var img= ""
    /**
     * Upload queue: a copy of mData that updateImage consumes from the front.
     */
    var selectListSub: MutableList<LocalMedia> = ArrayList()
    /**
     * URLs in the same order as the images were queued.
     */
    var urlList =  ArrayList<String>()
    /**
     * Set from the refund_amount response; empty until it arrives, and sent unchanged by
     * pageSubmit.
     */
    var amount =""

    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
    }
 override fun initData() {
     // A missing extra leaves the field at its default, which is empty for the three ids.
     if (intent.hasExtra("order_id")) {
         order_id = intent.getString("order_id")
     }
     if (intent.hasExtra("goods_id")) {
         goods_id = intent.getString("goods_id")
     }
     if (intent.hasExtra("sku_id")) {
         sku_id = intent.getString("sku_id")
     }
     if (intent.hasExtra("refund_type")) {
         refund_type = intent.getString("refund_type")
         // Any refund_type other than "1" or "2" keeps the title from the layout.
         if (refund_type.equals("1")){
             binding.appBar.tvTitle.text = "退货退款"
         }else if(refund_type.equals("2")){
             binding.appBar.tvTitle.text = "退款"
         }
     }
     // Reasons are fetched again on every tap; the picker is shown from the success callback in
     // startObserve.
     binding.llReason.clickWithTrigger {
         vm.refund_reason()
     }


     mAdapter = GridImageAdapter(this, mData)
     val manager: RecyclerView.LayoutManager = GridLayoutManager(this, 3)
     binding.recyclerView.layoutManager = manager
     //添加分割线
     if ( binding.recyclerView.itemDecorationCount == 0) {
         binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 25, false))
     }
     mAdapter!!.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
         // The grid's add cell opens the gallery.
         override fun openPicture() {
             selectPic()
         }

         override fun onItemClick(v: View, position: Int) {
         }
     })
     // Removing the tapped image from mData leaves it out of the next upload queue.
     mAdapter!!.setOnItemChildClickListener { holder, position, view ->
         mData.removeAt(position)
     }
     binding.recyclerView.adapter = mAdapter


     binding.tvSubmit.clickWithTrigger {
         if (binding.tvReason.text.toString().trim().isEmpty()){
             toast("请选择退款原因")
             return@clickWithTrigger
         }

         // With no images the request goes out straight away; otherwise the queue is rebuilt from
         // mData, old URLs and img are cleared, and the upload chain is started, which calls
         // pageSubmit itself once the last image is uploaded.
         if (mData.isEmpty()) {
            pageSubmit()
         } else {
             selectListSub.clear()
             selectListSub.addAll(mData)
             showLoading()
             urlList.clear()
             img = ""
             updateImage()
         }


     }

     // Requested once per screen start; the result fills etMoney and the amount field.
     vm.refund_amount("order_id" to order_id,
                     "goods_id" to goods_id, "sku_id" to sku_id)
 }


    override fun startObserve() {

        // Each ResultBuilder holds three callbacks, and the observer below routes StateData
        // Loading, Success and Error onto them; submit and amount follow the same pattern.
        val reasonResult = ResultBuilder<List<RefundReasonBean>>()
        reasonResult.onLoading = {
            showLoading()
        }
        reasonResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // The list is refilled before the picker is built, because the picker's selected index is
        // looked up in this list.
        reasonResult.onSuccess = {
            dismissLoading()
            refundReasonBeanList.clear()
            refundReasonBeanList.addAll(it!!)
            showPickerView()
        }
        vm.refund_reasonData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                reasonResult.onLoading()
            } else if (state is StateData.Success) {
                reasonResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                reasonResult.onError(state.code, state.msg)
            }
        })

        val submitResult = ResultBuilder<RefundSubmitBean>()
        submitResult.onLoading = {
            showLoading()
        }
        submitResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // Posting 1 on refreshOrderList lets order-list screens that listen reload; RESULT_OK
        // tells the caller the refund was submitted before this screen closes.
        submitResult.onSuccess = {
            dismissLoading()
            LiveEventBus.get<Any>(ConstConfig.refreshOrderList)
                .post(1)
            toast("提交成功")
            setResult(RESULT_OK)
            finish()
        }
        vm.refund_submitData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                submitResult.onLoading()
            } else if (state is StateData.Success) {
                submitResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                submitResult.onError(state.code, state.msg)
            }
        })

        val amountResult = ResultBuilder<RefundAmount>()
        amountResult.onLoading = {
            showLoading()
        }
        amountResult.onError = { code, msg ->
            dismissLoading()
            toast(msg)
        }
        // Success data is assumed non-null here.
        amountResult.onSuccess = {
            dismissLoading()
            amount = it!!.amount
            binding.etMoney.setText(amount)
        }
        vm.refund_amountData.observe(this, Observer { state ->
            if (state is StateData.Loading) {
                amountResult.onLoading()
            } else if (state is StateData.Success) {
                amountResult.onSuccess(state.data)
            } else if (state is StateData.Error) {
                amountResult.onError(state.code, state.msg)
            }
        })


    }




    fun showPickerView() {// 弹出选择器
        // A new picker is built on each call, so it always shows the reasons from the latest
        // response.
        pvCustomOptions =
            OptionsPickerBuilder(this,
                OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置

                    refundReasonBean = refundReasonBeanList[options1]

                    // tvReason's text, not refundReasonBean, is what submit checks and sends as
                    // reason.
                    binding.tvReason.setText(refundReasonBean.reason)


                } )
                .setCancelText("取消")
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitText("确认")
                .setSubmitColor(Color.parseColor("#1B54E4"))
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleText("选择退款原因")
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setTitleSize(18)//标题文字大小
                .setDividerColor(Color.parseColor("#E5E5E5"))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .build()


        pvCustomOptions.setPicker(refundReasonBeanList)//条件选择器
        pvCustomOptions.show()
    }


    /**
     * 打开相册多选图片，选中的图片用 Luban 压缩
     */
    fun selectPic() {
        // setSelectedData(mData) preselects the current images, so the gallery returns the whole
        // new selection rather than only additions.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(true)
            .isAllFilesAccessOf11(true)
            .setSelectedData(mData)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(0)
                    .setCompressListener(object : OnNewCompressListener{
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String?, compressFile: File?) {
                            // Reporting the compressed path to the selector lets it set
                            // compressPath on the LocalMedia, which updateImage prefers.
                            call?.onCallback(source, compressFile!!.absolutePath)

                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // A null path leaves compressPath unset, so updateImage uploads
                            // realPath instead.
                            call?.onCallback(source, null)

                        }


                    })
                    .launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Adapter changes are posted to the UI thread.
                    runOnUiThread {
                        val size = result.size
                        // One extra row is removed when the new selection reaches selectMax; with
                        // selectMax 9, 9 images picked and 4 currently shown, rows 0 to 4 (five)
                        // are removed.
                        val length =
                            (if ((size == mAdapter!!.selectMax)) 1 else 0)
                        val mAdapterSize = mAdapter!!.data.size
                        mAdapter!!.notifyItemRangeRemoved(0, mAdapterSize + length)
                        // The adapter list is replaced rather than merged because the result is
                        // already the full selection, preselected images included.
                        mAdapter!!.data.clear()
                        mAdapter!!.data.addAll(result)
                        mData.clear()
                        mData.addAll(mAdapter!!.data)
                        mAdapter!!.notifyItemRangeInserted(0, result.size)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * 裁剪参数自定义设置
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(true)
        options.withAspectRatio(66f, 66f)
        options.isCropDragSmoothToCenter(false)
        options.isForbidCropGifWebp(false)
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        if (PictureSelectionConfig.selectorStyle != null
            && PictureSelectionConfig.selectorStyle.selectMainStyle.statusBarColor != 0
        ) {
            val selectMainStyle: SelectMainStyle =
                PictureSelectionConfig.selectorStyle.selectMainStyle
            val isDarkStatusBarBlack: Boolean = selectMainStyle.isDarkStatusBarBlack()
            val statusBarColor: Int = selectMainStyle.getStatusBarColor()
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            }
            val titleBarStyle: TitleBarStyle = PictureSelectionConfig.selectorStyle.titleBarStyle
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor())
            } else {
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white))
        }
        return options
    }



    private fun updateImage() {

        // Uploads run one at a time: each success removes the head of the queue and calls this
        // method again, so URLs keep the order of selection.
        if (selectListSub.size > 0) {
            // Without a compressed copy (its compression failed) the original file goes.
            val compressPath = selectListSub[0].compressPath ?: selectListSub[0].realPath
            // Each file goes under "feedback/img"; the callback receives the resulting URL.
            OSSUtils.newInstance(this)
                .putObjectMethod("feedback/img", compressPath, object : ProgressCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
                        // The URL is assumed non-null on success.
                        urlList.add(url!!)
                        selectListSub.removeAt(0)
                        updateImage()
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        // A failed upload stops the chain and leaves the rest queued. The next
                        // submit clears urlList and refills the queue from mData, so every image
                        // is uploaded again. This runs on the upload's worker thread.
                        runOnUiThread {
                            dismissLoading()
                            toast("图片上传失败")
                        }
                    }

                    // Progress is only logged.
                    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                        Log.e("TAG", "图片上传: $currentSize/$totalSize")
                    }
                })
        } else {
            // Ending the chain on the UI thread lets it update the dialog and start the request.
            runOnUiThread {
                dismissLoading()
                // Two URLs a and b build "a,b," and the substring drops the last comma, giving
                // "a,b".
                var str = ""
                for (s in urlList) {
                    str = "$str$s,"
                }
                // urlList is never empty here, since the chain only starts with a non-empty queue
                // and each step adds one URL before recursing; an empty list would make the
                // substring end -1.
                img = str.substring(0, str.length - 1)
                pageSubmit()
            }
        }
    }

    fun pageSubmit(){
        // description is always sent empty, and amount is the fetched value held in the field, not
        // the text currently in etMoney.
        vm.refund_submit("order_id" to order_id,
            "reason" to binding.tvReason.text.toString().trim(),"photo" to img,"description" to "",
                    "goods_id" to goods_id, "sku_id" to sku_id,"refund_type" to refund_type,
                    "amount" to amount)
    }


}
