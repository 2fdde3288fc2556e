/*
 * Collects the text, media grid, topic and goods choice of a post. On submit it checks the input,
 * copies the grid into a queue and uploads each file to object storage in order. Only after the
 * last upload does it ask ReleaseViewModel to publish. Upload addresses gather in urlList in queue
 * order, so topic_img keeps the order of the grid. publishDynamicData drives the loading dialog,
 * the error toast and the final result. Topic and goods choices come back through onActivityResult
 * under request codes 1 and 2.
 */
package com.dorromex.arglobeshop.ui.main.community.release

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityReleaseBinding
import com.dorromex.arglobeshop.ui.main.community.release.good.GoodActivity
import com.dorromex.arglobeshop.ui.main.community.release.good.GoodBean
import com.dorromex.arglobeshop.ui.main.community.release.topic.TopicActivity
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.oss.GlideEngine
import com.dorromex.arglobeshop.utils.oss.GridImageAdapter
import com.dorromex.arglobeshop.utils.oss.OSSUtils
import com.dorromex.arglobeshop.utils.oss.ProgressCallback
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.visible
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.getString
import com.dorromex.libs.utils.toast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Publishes a post: text, up to nine pictures or one video (uploaded to object storage first), a
 * topic (TopicActivity) and optionally a goods item (GoodActivity). Answers RESULT_OK once published.
 */
class ReleaseActivity : BaseVMActivity<ReleaseViewModel, ActivityReleaseBinding>() {

    /**
     * Its data list is the grid's current media, and submit copies that list into the upload
     * queue.
     */
    private lateinit var mAdapter: GridImageAdapter
    /** The grid holds pictures, or the one video when this is true. */
    private var isVideo = false
    /**
     * Empty until TopicActivity returns a topic, and submit refuses to publish while it is empty.
     */
    private var toppic_id = ""
    /**
     * Stays empty when no goods item is picked, and is sent as it stands.
     */
    private var goods_id = ""
    /**
     * Files still waiting to upload. The head is removed only after its upload succeeds, so after
     * a failure it is still at the head.
     */
    private val queue = ArrayList<LocalMedia>()
    /**
     * Upload addresses, in the order their files left the queue.
     */
    private val urlList = ArrayList<String>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.apply {
            ivBack.clickWithTrigger { finish() }
            tvTitle.text = "发布动态"
            tvRight.visible()
            tvRight.text = "发布"
            tvRight.clickWithTrigger { submit() }
        }
        mAdapter = GridImageAdapter(this, ArrayList())
        // Nine matches the picture picker's maximum, and select lowers the limit to one for a
        // video.
        mAdapter.setSelectMax(9)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Three columns with 25 px gaps between cells only and no outer margin.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(3, 25, false))
        mAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun openPicture() {
                // The add cell reopens the picker for the kind of media the grid already holds, so
                // the current selection stays preselected.
                select(isVideo)
            }

            override fun onItemClick(v: View?, position: Int) {
            }
        })
        binding.recyclerView.adapter = mAdapter
        // These buttons pick the kind of media explicitly. Choosing the kind that isVideo does not
        // hold opens an empty picker, and its result replaces the grid.
        binding.ivImg.clickWithTrigger { select(false) }
        binding.ivVideo.clickWithTrigger { select(true) }
        binding.llTopicName.clickWithTrigger {
            // The current topic id is passed in, and the chosen topic returns under request code
            // 1.
            startActivityForResult(
                Intent(this, TopicActivity::class.java).fillIntentArguments("toppic_id" to toppic_id), 1
            )
        }
        binding.llGoodName.clickWithTrigger {
            startActivityForResult(Intent(this, GoodActivity::class.java), 2)
        }
    }

    override fun initData() {
    }

    override fun startObserve() {
        vm.publishDynamicData.observeState {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            // RESULT_OK tells the caller that a post was published.
            onSuccess = {
                dismissLoading()
                toast("发布成功")
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Picks pictures, or one video; picking the other kind replaces what the grid holds.
     */
    private fun select(video: Boolean) {
        PictureSelector.create(this)
            .openGallery(if (video) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(if (video) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
            .isDisplayCamera(true)
            .setMaxSelectNum(if (video) 1 else 9)
            .setSelectedData(if (video == isVideo) mAdapter.data else ArrayList())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The adapter and its data list are changed on the main thread.
                    runOnUiThread {
                        isVideo = video
                        mAdapter.setSelectMax(if (video) 1 else 9)
                        // Clearing before adding makes the result replace the grid. For example,
                        // switching to video and picking one file leaves one item and a maximum of
                        // one.
                        mAdapter.data.clear()
                        mAdapter.data.addAll(result)
                        mAdapter.notifyDataSetChanged()
                    }
                }

                override fun onCancel() {}
            })
    }

    private fun submit() {
        // Text or at least one media item is enough. Text made only of whitespace counts as empty.
        if (binding.editTextTextMultiLine2.text.toString().trim().isEmpty() && mAdapter.data.isEmpty()) {
            toast("请输入内容")
            return
        }
        if (toppic_id.isEmpty()) {
            toast("请选择话题")
            return
        }
        // The queue is a copy, so the grid keeps its items if an upload fails. Clearing urlList
        // stops a second submit from publishing addresses twice.
        queue.clear()
        queue.addAll(mAdapter.data)
        urlList.clear()
        showLoading()
        upload()
    }

    /**
     * Uploads the media one at a time, in order, then publishes with their addresses.
     */
    private fun upload() {
        // An empty queue means every upload has finished, or there was no media at all. This line
        // can be reached from the upload callback, so publish is posted to the main thread.
        if (queue.isEmpty()) {
            runOnUiThread { publish() }
            return
        }
        // Only the head of the queue is uploaded here. Videos and pictures go to different
        // folders, chosen by isVideo.
        OSSUtils.newInstance(this).putObjectMethod(
            if (isVideo) "release/video" else "release/img", queue[0].realPath,
            object : ProgressCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?, url: String?) {
                    // url!! throws if the callback reports success without an address.
                    urlList.add(url!!)
                    queue.removeAt(0)
                    // The recursive call starts the next upload only after this one succeeds,
                    // which keeps urlList in grid order.
                    upload()
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // On failure the chain stops: the failed file stays in the queue and nothing
                    // is published.
                    runOnUiThread {
                        dismissLoading()
                        toast("上传失败")
                    }
                }

                override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                }
            })
    }

    /** topic_video "1" says topic_img is the video's address, "0" that it lists pictures. */
    private fun publish() {
        // This closes the upload dialog. The Loading state of publishDynamicData shows a dialog
        // again for the publish request.
        dismissLoading()
        vm.publishDynamic(
            "content" to binding.editTextTextMultiLine2.text.toString().trim(),
            "topic_img" to urlList.joinToString(","),
            "topic_video" to if (isVideo && urlList.isNotEmpty()) "1" else "0",
            "topic_id" to toppic_id,
            "goods_id" to goods_id
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no data, leaves the current choices unchanged.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            1 -> {
                toppic_id = data.getString("toppic_id")
                binding.tvTopicName.text = data.getString("toppic_name")
            }
            // The safe cast ignores a missing GoodBean or one of another type.
            2 -> (data.getSerializableExtra("GoodBean") as? GoodBean)?.let {
                goods_id = it.goods_id
                binding.tvGoodName.text = it.goods_name
            }
        }
    }
}
