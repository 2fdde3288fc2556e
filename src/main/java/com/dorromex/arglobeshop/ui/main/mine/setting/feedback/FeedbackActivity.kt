/*
 * Runs a feedback form that takes a contact name, a phone number, a message and up to three picked
 * images. The images are chosen and compressed through PictureSelector, then uploaded one at a
 * time by OSSUtils. The returned URLs are joined into img before vm.feedback is called. Submission
 * state lives in mData (the current choice), selectListSub (the upload queue) and urlList (the
 * URLs collected so far), and it is reset on each submit tap. Two LiveData streams drive the
 * loading dialog, keep the user profile, and close the screen after a successful submit, sometimes
 * first offering a hotline popup.
 */
package com.dorromex.arglobeshop.ui.main.mine.setting.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityFeedbackBinding
import com.dorromex.arglobeshop.dialog.XServiceCallPopup
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.arglobeshop.utils.GridSpacingItemDecoration
import com.dorromex.arglobeshop.utils.oss.GlideEngine
import com.dorromex.arglobeshop.utils.oss.GridImageAdapter
import com.dorromex.arglobeshop.utils.oss.OSSUtils
import com.dorromex.arglobeshop.utils.oss.ProgressCallback
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.toast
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
import com.lxj.xpopup.XPopup
import com.yalantis.ucrop.UCrop
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class FeedbackActivity : BaseVMActivity<FeedbackViewModel, ActivityFeedbackBinding>() {
    /**
     * Created in initView, so any use before initView runs would throw.
     */
    private lateinit var mAdapter: GridImageAdapter
    /**
     * Holds the images currently chosen; it is handed to the adapter and passed to the picker as
     * its preselected data.
     */
    private val mData: ArrayList<LocalMedia> = ArrayList()
    /**
     * Set only when the user-info request succeeds; the feedback success path checks isInitialized
     * before reading it.
     */
    lateinit var userinfo: UserInfoBean


    override fun initView(savedInstanceState: Bundle?) {

        binding.appBar.apply {
            ivBack.clickWithTrigger { finish() }
            tvTitle.text = "意见反馈"
        }
        mAdapter = GridImageAdapter(this, mData)
        // This limit of 3 matches the picker's setMaxSelectNum(3) and the three grid columns
        // below.
        mAdapter.setSelectMax(3)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // Without this check, a second initView on the same RecyclerView would stack another
        // spacing decoration and double the gaps.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(3, 25, false)
            )
        }
        mAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            // The adapter's openPicture callback always opens the picker; tapping an existing
            // image does nothing.
            override fun openPicture() {
                selectPic()
            }

            override fun onItemClick(v: View?, position: Int) {
            }
        })
        // Removing the item from mData drops it from the next upload and from the picker's
        // preselection.
        mAdapter.setOnItemChildClickListener { _, position, _ ->
            mData.removeAt(position)
        }
        binding.recyclerView.adapter = mAdapter


        // The three fields are checked in order (contacts, mobile, message); the first empty one
        // shows a toast and stops the submit.
        binding.tvSubmit.clickWithTrigger {
            if (binding.etContacts.text.toString().trim().isEmpty()) {
                "${binding.etContacts.hint}".trim().toast()
                return@clickWithTrigger
            }
            if (binding.etMobile.text.toString().trim().isEmpty()) {
                "${binding.etMobile.hint}".trim().toast()
                return@clickWithTrigger
            }
            if (binding.editTextTextMultiLine.text.toString().trim().isEmpty()) {
                "请输入反馈内容".toast()
                return@clickWithTrigger
            }
            // With no images, pageSubmit sends img unchanged; img starts as an empty string.
            if (mData.isEmpty()) {
                pageSubmit()
            } else {
                // The queue is a copy, so updateImage can remove items without touching mData.
                // urlList and img are cleared so a failed earlier attempt leaves no partial URLs
                // behind.
                selectListSub.clear()
                selectListSub.addAll(mData)
                showLoading()
                urlList.clear()
                img = ""
                updateImage()
            }

        }
    }

    override fun initData() {
        // Loads the profile that later supplies the complaint hotline for the success popup.
        vm.getUserInfo()
    }

    override fun startObserve() {
        vm.getUserInfoData.apply {
            // Each ResultBuilder holds one callback per state, and the observer below picks the
            // callback that matches the StateData subtype it receives.
            val builder = ResultBuilder<UserInfoBean>()
            builder.onLoading = {
                showLoading()
            }
            builder.onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            builder.onSuccess = {
                dismissLoading()
                userinfo = it!!
            }
            observe(this@FeedbackActivity) {
                when (it) {
                    is StateData.Loading -> {
                        builder.onLoading()
                    }

                    is StateData.Error -> {
                        builder.onError(it.code, it.msg)
                    }

                    is StateData.Success -> {
                        builder.onSuccess(it.data)
                    }
                }
            }
        }
        vm.feedbackData.apply {
            val builder = ResultBuilder<FeedbackBean>()
            builder.onLoading = {
                showLoading()
            }
            builder.onError = { code, msg ->
                dismissLoading()
                msg.toast()
            }
            builder.onSuccess = {
                dismissLoading()
                "意见反馈成功".toast()
                // The hotline comes from the profile: without it, the screen just closes.
                if (it!!.is_feedback == "0" && ::userinfo.isInitialized) {

                    // Touching outside or pressing back cannot dismiss the popup, so the screen
                    // closes only through onSubmit or onCancel, and both call finish.
                    XPopup.Builder(this@FeedbackActivity)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false).asCustom(
                            XServiceCallPopup(this@FeedbackActivity,
                                userinfo.user!!.complaint_call, object : XServiceCallPopup.DialogDelegate {
                                    override fun onSubmit(mobile: String) {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // it does not place the call.
                                        val intent = Intent(
                                            Intent.ACTION_DIAL, Uri.parse(
                                                "tel:" + mobile
                                            )
                                        )
                                        // NEW_TASK lets the dialer start in its own task, because
                                        // this activity finishes right after.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        startActivity(intent)
                                        finish()
                                    }

                                    override fun onCancel() {
                                        finish()
                                    }
                                })
                        ).show()
                } else {
                    finish()
                }
            }
            observe(this@FeedbackActivity) {
                when (it) {
                    is StateData.Loading -> {
                        builder.onLoading()
                    }

                    is StateData.Error -> {
                        builder.onError(it.code, it.msg)
                    }

                    is StateData.Success -> {
                        builder.onSuccess(it.data)
                    }
                }
            }
        }
    }

    fun selectPic() {
        // Multiple-image selection with a camera entry, capped at three, starting from the current
        // mData.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(true)
            .isAllFilesAccessOf11(true)
            .setSelectedData(mData)
            .setMaxSelectNum(3)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(0)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            // Hands the compressed file path back to the picker, paired with its
                            // source.
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // If compression fails, the picker gets null as the compressed path
                            // for that source.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // The list refresh is posted to the UI thread because it changes adapter rows.
                    runOnUiThread {
                        val isMaxSize = result.size == mAdapter.selectMax
                        val oldSize: Int = mAdapter.data.size
                        // When the result reaches selectMax, one extra row beyond the old data
                        // count is removed. For example, with 2 images held and 3 picked, rows 0
                        // to 2 are removed, and then 3 rows are inserted.
                        mAdapter.notifyItemRangeRemoved(0, if (isMaxSize) oldSize + 1 else oldSize)
                        mAdapter.data.clear()
                        mAdapter.data.addAll(result)
                        mData.clear()
                        // mData is refreshed from the adapter, so submit and the next picker
                        // launch both see the new choice.
                        mData.addAll(mAdapter.data)
                        mAdapter.notifyItemRangeInserted(0, result.size)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Builds UCrop crop options: a square crop, a circular dimmed layer, hidden bottom controls
     * and a zoom limit of 100. Bar colors come from the picker's global style when it has a
     * non-zero status bar color; otherwise the bars are grey with white toolbar widgets.
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()

        options.setHideBottomControls(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(true)
        // Equal width and height give a 1:1 aspect ratio.
        options.withAspectRatio(66f, 66f)
        options.isCropDragSmoothToCenter(false)
        options.isForbidCropGifWebp(false)
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        if (PictureSelectionConfig.selectorStyle != null &&
            PictureSelectionConfig.selectorStyle.selectMainStyle.statusBarColor != 0
        ) {
            val mainStyle: SelectMainStyle = PictureSelectionConfig.selectorStyle.selectMainStyle
            val isDarkStatusBar: Boolean = mainStyle.isDarkStatusBarBlack
            val statusBarColor: Int = mainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBar)
            // If the style's color fails the validity check, grey is used for both the status bar
            // and the toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ps_color_grey
                    )
                )
                options.setToolbarColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ps_color_grey
                    )
                )
            }
            val titleBarStyle: TitleBarStyle = PictureSelectionConfig.selectorStyle.titleBarStyle
            // The title text color is used for toolbar widgets only when valid; otherwise white is
            // used.
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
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

    /**
     * Comma-joined uploaded URLs, sent as picture_url by pageSubmit.
     */
    var img = ""
    /**
     * Upload queue; updateImage always takes the item at index 0.
     */
    var selectListSub: MutableList<LocalMedia> = ArrayList<LocalMedia>()
    /**
     * URLs returned by each successful upload, in queue order.
     */
    var urlList: ArrayList<String> = ArrayList()

    // Uploads the selected images one by one, then submits with the comma-joined URLs.
    private fun updateImage() {
        // This method calls itself from the success callback, so it stops only when the queue
        // empties or an upload fails. With images A and B it uploads A, stores urlA, removes A,
        // uploads B, stores urlB, and then the else branch builds "urlA,urlB".
        if (selectListSub.size > 0) {
            val media = selectListSub[0]
            // The compressed file produced by the picker's compress engine is what gets uploaded,
            // under the feedback/img prefix.
            val url: String? = media.getCompressPath()
            OSSUtils.newInstance(this).putObjectMethod(
                "feedback/img", url,
                object : ProgressCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(
                        request: PutObjectRequest?,
                        result: PutObjectResult?,
                        url: String?,
                    ) {
                        // Adding the URL before removing the item keeps urlList in the same order
                        // as the queue.
                        urlList.add(url!!)
                        selectListSub.removeAt(0)
                        updateImage()
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                    ) {
                        // On failure the chain stops with the failed image still at the head of
                        // the queue. The next submit tap rebuilds the queue and urlList from
                        // scratch.
                        dismissLoading()
                        "图片上传失败".toast()
                    }

                    override fun onProgress(
                        request: PutObjectRequest?,
                        currentSize: Long,
                        totalSize: Long,
                    ) {
                        // Progress is only logged; the UI shows no progress.
                        Log.e("TAG", "图片上传: " + currentSize + "/" + totalSize)
                    }
                })
        } else {
            // This step touches the loading dialog and the views, so it is posted to the UI
            // thread; the upload callback that reaches it need not run there.
            runOnUiThread {
                dismissLoading()
                var joinedUrls = ""
                for (url in urlList) {
                    joinedUrls = "$joinedUrls$url,"
                }
                // Drops the trailing comma, so "a,b," becomes "a,b". urlList is non-empty here
                // because this path starts only when mData had images and each one uploaded.
                joinedUrls = joinedUrls.substring(0, joinedUrls.length - 1)
                img = joinedUrls
                pageSubmit()
            }
        }
    }

    /**
     * Sends the trimmed field values and img as four key-value pairs; the result arrives through
     * feedbackData in startObserve.
     */
    fun pageSubmit() {
        vm.feedback(
            "contacts" to binding.etContacts.text.toString().trim(),
            "mobile" to binding.etMobile.text.toString().trim(),
            "comment" to binding.editTextTextMultiLine.text.toString().trim(),
            "picture_url" to img
        )
    }
}
