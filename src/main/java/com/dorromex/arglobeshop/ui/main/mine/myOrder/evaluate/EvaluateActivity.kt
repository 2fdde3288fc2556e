/*
 * Lets the user review each item of one order: it loads the order's goods into rows, lets each row
 * pick and compress photos, uploads those photos to OSS, then posts every row as one JSON
 * evaluation. The adapter, the picker callback and the upload code all share goodsBeanList, so
 * rows are changed in place rather than the list being replaced. Loading runs from initData to
 * order_goods_list, and its observer fills the rows. Submitting runs from upload2oss through the
 * per-image upload callbacks to pageSubmit and order_evaluation, whose observer posts a refresh
 * event and closes the screen. The add-picture delegate must set pickerRowPosition before
 * selectPic's result arrives.
 */
package com.dorromex.arglobeshop.ui.main.mine.myOrder.evaluate

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.arglobeshop.net.ConstConfig
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityEvaluateBinding
import com.dorromex.arglobeshop.utils.oss.GlideEngine
import com.dorromex.arglobeshop.utils.oss.OSSUtils
import com.dorromex.arglobeshop.utils.oss.IndexedProgressCallback
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
import com.dorromex.libs.utils.ext.getString
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.isAllFilesAccessOf11
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

class EvaluateActivity : BaseVMActivity<EvaluateViewModel, ActivityEvaluateBinding>() {

    /**
     * Row whose picture button opened the picker; selectPic's result is written into this row, so
     * -1 is only a placeholder until the first tap.
     */
    var pickerRowPosition = -1
    var order_id = ""
    var goodsBeanList = ArrayList<EvaluateBean>()
    /**
     * Built over this very goodsBeanList object, which is why the list is cleared and refilled
     * instead of being reassigned.
     */
    var goodListAdapter = EvaluateAdapter(goodsBeanList)

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger {
            finish()
        }
        binding.appBar.tvTitle.text = "评价"
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        goodListAdapter.setDelegate(object : EvaluateAdapter.DialogDelegate {
            // Records the row before opening the picker and passes that row's current images so
            // they appear preselected.
            override fun onAddPicClickListener(parentPosition: Int) {
                pickerRowPosition = parentPosition
                //选择图片
                selectPic(goodsBeanList[parentPosition].imageList)
            }

            override fun onDelectClickListener(position: Int, parentPosition: Int) {

                goodListAdapter.notifyDataSetChanged()
            }

        })
        binding.recyclerView.adapter = goodListAdapter

        // The loading indicator stays up until an upload fails or the evaluation request reports
        // back.
        binding.tvSubmit.clickWithTrigger {
            showLoading()
            upload2oss()
        }
    }

    override fun initData() {
        // Without the extra, order_id stays empty and the goods request is still sent.
        if (intent.hasExtra("order_id")) {
            order_id = intent.getString("order_id")
        }
        getData()
    }

    //获取列表数据
    fun getData() {
        vm.order_goods_list(
            "order_id" to order_id,
        )
    }

    override fun startObserve() {
        with(vm.order_goods_listData) {
            // The observer below routes each StateData variant to the matching builder callback.
            val builder = ResultBuilder<List<EvaluateBean>>()
            builder.onLoading = {
               showLoading()
            }
            builder.onError = { _, msg ->
               dismissLoading()
                msg.toast()
            }
            // Refills the shared list in place so the adapter, which holds the same object, sees
            // the new rows.
            builder.onSuccess = { list ->
                dismissLoading()
               goodsBeanList.clear()
               goodsBeanList.addAll(list!!)
                goodListAdapter.notifyDataSetChanged()
            }
            // 按状态分发到对应回调
            observe(this@EvaluateActivity, Observer { data ->
                when (data) {
                    is StateData.Loading -> builder.onLoading()
                    is StateData.Success -> builder.onSuccess(data.data)
                    is StateData.Error -> builder.onError(data.code, data.msg)
                }
            })
        }
        with(vm.order_evaluationData) {
            val builder = ResultBuilder<List<String>>()
            builder.onLoading = {
                showLoading()
            }
            builder.onError = { _, msg ->
                dismissLoading()
                msg.toast()
            }
            // The result data is ignored; success alone triggers the toast, the event post and
            // finish.
            builder.onSuccess = {
                dismissLoading()
                "评价成功".toast()
                //刷新订单列表
                LiveEventBus.get<Any>(ConstConfig.refreshOrderList).post(1)
                finish()
            }
            observe(this@EvaluateActivity, Observer { data ->
                when (data) {
                    is StateData.Loading -> builder.onLoading()
                    is StateData.Success -> builder.onSuccess(data.data)
                    is StateData.Error -> builder.onError(data.code, data.msg)
                }
            })
        }
    }


    //图片选择
    fun selectPic(list: List<LocalMedia>) {
        // Opens a multi-select image picker with a camera option; preselected items come from the
        // row, and each chosen image passes through Luban before being returned.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(true)
            .isAllFilesAccessOf11(true)
            .setSelectedData(list)//传递已选文件列表
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(0)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        // ignoreBy(0) sets no size floor, so every image is compressed, and the
                        // compressed file's path is handed back to the picker.
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile!!.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // A compression failure still completes the callback, only with no
                            // compressed path.
                            call?.onCallback(source, null)
                        }

                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 结果回调
                    runOnUiThread {
                        // The picker returns the full selection, including the preselected items,
                        // so the row is replaced wholesale and deselected images drop out.
                        goodsBeanList[pickerRowPosition].imageList.clear()

                        if (result.size > 0) {
                            goodsBeanList[pickerRowPosition].imageList.addAll(result)

                            goodListAdapter.notifyDataSetChanged()
                        }
                        Log.e(
                            "size",
                            goodsBeanList[pickerRowPosition].imageList.size.toString() + ""
                        )
                    }
                }

                override fun onCancel() {
                }
            })
    }


    /**
     * Builds one SubBean per row and sends them together; by now each uploaded image's
     * compressPath holds its URL, so the joined string lists URLs.
     */
    fun pageSubmit() {
        val subData: java.util.ArrayList<SubBean> = ArrayList<SubBean>()
        goodsBeanList.forEach { bean ->
            var images = ""
            // Images are joined with commas: URLs a and b become "a,b," and then "a,b" once the
            // trailing comma is cut.
            bean.imageList.forEach {
                if (it.path.isNotEmpty()) {
                    images += it.compressPath + ","
                }
            }
            if (images.isNotEmpty()) {
                images = images.substring(0, images.length - 1) //截取掉最后一个，号
            }
            subData.add(SubBean(bean.goods_id,
                bean.content,bean.comment_type,images))
        }
        val gson = Gson()
        //使用gson进行对集合的转换
        val json: String = gson.toJson(subData)
        // The whole JSON array travels in the content field next to order_id.
        vm.order_evaluation("order_id" to order_id,"content" to json)
    }

    var comment = ""


    /**
     * Totals the images still to upload across all rows first (one uploaded on an earlier try
     * already holds its URL and is not sent again); with none it submits at once, otherwise
     * pageSubmit runs only when the success count reaches that total.
     */
    fun upload2oss() {
        // Local to each attempt, so a retry counts only the uploads it starts itself.
        var count = 0   // 上传成功图片的数量

        // 先算出总数量
        var selectListSize = 0
        goodsBeanList.forEach {
            // An image counts as pending unless its compressPath already contains "://", meaning
            // an upload URL has replaced it; rows with 2 and 1 new images give 3.
            selectListSize += it.imageList.count { m -> m.compressPath?.contains("://") != true }
        }
        Log.e("comment",selectListSize.toString())
        // In this case the loop below also starts nothing, since the same test skips every image.
        if (selectListSize==0){
            //没图片  提交
            pageSubmit()
        }

        for (i in goodsBeanList.indices) {  //一共几行
            for (j in goodsBeanList[i].imageList.indices) { //行里有几个
                // Uses the same rule as the total, so the expected count and the number of uploads
                // started stay equal.
                if (goodsBeanList[i].imageList[j].compressPath?.contains("://") == true) continue
                // 上传
                OSSUtils.newInstance(this)
                    .putObjectMethodIndexed(
                        "evaluate/image",
                        // Without a compressed copy (its compression failed) the original goes.
                        goodsBeanList[i].imageList[j].compressPath ?: goodsBeanList[i].imageList[j].realPath,
                        i,
                        j,
                        object :
                            IndexedProgressCallback<PutObjectRequest?, PutObjectResult?> {
                            // i and j come back from putObjectMethodIndexed and shadow the loop
                            // variables, so the URL lands on the image that was sent.
                            override fun onSuccess(
                                request: PutObjectRequest?, result: PutObjectResult?, url: String?,
                                i: Int, j: Int
                            ) {
                                Log.e("comment",url!!)
                                // Overwriting compressPath with the URL is what marks this image
                                // as done, both for a later retry and for pageSubmit.
                                goodsBeanList[i].imageList[j].compressPath = url
                                count++
                                if (count == selectListSize) {
                                    //所有图片上传完成  提交
                                    pageSubmit()
                                }
                            }

                            override fun onFailure(
                                request: PutObjectRequest?,
                                clientException: ClientException?,
                                serviceException: ServiceException?,
                            ) {

                                // A failure never increments count, so this attempt never submits;
                                // tapping submit again re-runs upload2oss from a zero count for the
                                // images not yet uploaded. This runs on the upload's worker thread.
                                runOnUiThread {
                                    dismissLoading()
                                    "图片上传失败".toast()
                                }
                            }

                            // Progress is only logged, not shown on screen.
                            override fun onProgress(
                                request: PutObjectRequest?,
                                currentSize: Long,
                                totalSize: Long,
                            ) {
                                Log.e("TAG", "图片上传: $currentSize/$totalSize")
                            }
                        })
            }
        }
    }

}
