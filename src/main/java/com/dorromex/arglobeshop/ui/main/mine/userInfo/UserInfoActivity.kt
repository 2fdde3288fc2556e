/*
 * Loads a user's profile into this screen, lets the user change the avatar, nickname and sex, and
 * saves them. initData seeds the three sex options and requests the profile, and startObserve
 * routes the load result into the views and the save result into a toast and finish. Picking an
 * avatar opens PictureSelector with Luban compression and a UCrop crop step, and keeps one picked
 * item in mData. On save, a picked image is uploaded by updateImage one file at a time, the
 * returned URLs are joined into img, and pageSubmit sends photo, sex and nick_name; with no pick,
 * img keeps the loaded head_pic.
 */
package com.dorromex.arglobeshop.ui.main.mine.userInfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.databinding.ActivityUserInfoBinding
import com.dorromex.arglobeshop.ui.main.mine.UserInfoBean
import com.dorromex.arglobeshop.ui.main.mine.setting.updateMobile.UpdateMobileActivity
import com.dorromex.arglobeshop.utils.ext.loadHead
import com.dorromex.arglobeshop.utils.oss.GlideEngine
import com.dorromex.arglobeshop.utils.oss.ImageLoaderUtils
import com.dorromex.arglobeshop.utils.oss.OSSUtils
import com.dorromex.arglobeshop.utils.oss.ProgressCallback
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.core.visible
import com.dorromex.libs.state.ResultBuilder
import com.dorromex.libs.state.StateData
import com.dorromex.libs.utils.ext.fillIntentArguments
import com.dorromex.libs.utils.ext.util.hideSoftInput
import com.dorromex.libs.utils.toast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.isAllFilesAccessOf11
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.StyleUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class UserInfoActivity : BaseVMActivity<UserInfoViewModel, ActivityUserInfoBinding>() {

    /**
     * Pending avatar pick; empty means no new image, so saving skips the upload and submits img as
     * loaded.
     */
    private val mData = ArrayList<LocalMedia>()

    lateinit var userinfo: UserInfoBean
    lateinit var pvCustomOptions: OptionsPickerView<SexBean>
    /**
     * Photo value sent by pageSubmit: the loaded head_pic, reset to empty before an upload, then
     * the comma-joined uploaded URLs.
     */
    var img = ""
    /**
     * Upload queue copied from mData; updateImage uploads and removes its first entry until it is
     * empty.
     */
    var selectListSub: MutableList<LocalMedia> = ArrayList()
    /**
     * Uploaded URLs, in upload order, for the join in updateImage.
     */
    var urlList = arrayListOf<String>()
    /**
     * Sex code ("0", "1" or "2") taken from the profile or the picker and sent on save.
     */
    var sex = ""
    lateinit var sexBean: SexBean

    /**
     * Filled in initData; the picker's selected index is used directly as an index into this list.
     */
    var sexBeanList= arrayListOf<SexBean>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.appBar.ivBack.clickWithTrigger { finish() }
        binding.appBar.tvTitle.text = "个人资料"
        binding.appBar.tvRight.visible()
        binding.appBar.tvRight.text = "保存"
        binding.appBar.tvRight.clickWithTrigger {
            hideSoftInput()
            // A blank nickname stops the save and shows the field's hint as the message.
            if (binding.tvName.text.toString().trim().isEmpty()) {
                toast(binding.tvName.hint.toString().trim())
                return@clickWithTrigger
            }

            if (mData.isEmpty()) {
                pageSubmit()
            } else {
                // Uploading from a copy leaves mData untouched, so a failed upload can be retried
                // by pressing save again; clearing urlList and img keeps only this attempt's URLs
                // in the join.
                selectListSub.clear()
                selectListSub.addAll(mData)
                showLoading()
                urlList.clear()
                img = ""
                updateImage()
            }
        }

        binding.ivImg.clickWithTrigger {
            hideSoftInput()
            selectPic()
        }
        binding.llAboutUs.clickWithTrigger {
            hideSoftInput()
            showPickerViewSex()
        }

        binding.llYonghu.clickWithTrigger {
            hideSoftInput()
            // Request code 101 is matched in onActivityResult to reload the profile after the
            // mobile number changes.
            startActivityForResult(Intent(this, UpdateMobileActivity::class.java).fillIntentArguments(), 101)
        }
    }

    /**
     * Opens the gallery (with camera), compresses then crops each pick, and hands the result to
     * onResult.
     */
    fun selectPic(){
        PictureSelector.create(this@UserInfoActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isDisplayCamera(true)
            .isAllFilesAccessOf11(true)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(0)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // A failed compression reports a null path, which leaves compressPath
                            // null and triggers the fallback in updateImage.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setCropEngine(object :CropFileEngine{
                override fun onStartCrop(
                    fragment: Fragment?,
                    srcUri: Uri?,
                    destinationUri: Uri?,
                    dataSource: ArrayList<String>?,
                    requestCode: Int
                ) {
                    var options = buildOptions()
                    // Uses buildOptions for a square crop; the selector supplies the source and
                    // destination URIs.
                    var uCrop = UCrop.of(srcUri!!, destinationUri!!, dataSource)
                    uCrop.withOptions(options)
                    uCrop.setImageEngine(object :UCropImageEngine{
                        override fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>?) {
                            // Loads the bitmap scaled to the crop view's limits; a cleared load
                            // reports null to UCrop.
                            Glide.with(context!!).asBitmap().load(url).override(maxWidth, maxHeight).into(object :CustomTarget<Bitmap>(){
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    call?.onCall(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                    call?.onCall(null)
                                }

                            })
                        }

                        override fun loadImage(
                            context: Context?,
                            url: String?,
                            imageView: ImageView?
                        ) {
                            // Returns without loading when ImageLoaderUtils rejects the context.
                            if (!ImageLoaderUtils.assertValidRequest(context)) {
                                return
                            }
                            var loadBuilder= Glide.with(context!!).load(url).override(180,180)
                            loadBuilder.into(imageView!!)
                        }

                    })
                    // Starting from the selector's fragment delivers the crop result back to it
                    // under the given requestCode.
                    uCrop.start(fragment!!.requireActivity(), fragment!!, requestCode)
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The picked item replaces the preview, so the view work is posted to the UI
                    // thread.
                    runOnUiThread {
                        mData.clear()
                        // Only the first item is kept, and it replaces any earlier pick. Its
                        // compressed path (else its cropped or original file) is what gets uploaded.
                        mData.add(result!![0])
                        binding.ivImg.loadHead(result!![0].compressPath)
                    }

                }

                override fun onCancel() {

                }

            })
    }

    /**
     * 配置UCrop，可根据需求自我扩展
     */
    private fun buildOptions(): UCrop.Options {
        // Builds a 1:1 crop (66:66) with a circular dimmed overlay, hidden bottom controls and no
        // grid; the bar colors follow the selector's style when one is set, else grey bars with
        // white widgets.
        var options = UCrop.Options()

        options.setHideBottomControls(true)
        options.setShowCropFrame(true)
        options.setShowCropGrid(false)
        options.setCircleDimmedLayer(true)
        options.withAspectRatio(66f,66f)
        options.isCropDragSmoothToCenter(false)
        options.isForbidCropGifWebp(false)
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)

        // A status bar color of 0 counts as unset and falls through to the grey defaults.
        if (PictureSelectionConfig.selectorStyle != null
            && PictureSelectionConfig.selectorStyle!!.selectMainStyle.statusBarColor != 0
        ) {
            val mainStyle = PictureSelectionConfig.selectorStyle!!.selectMainStyle
            val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack
            val statusBarColor = mainStyle.statusBarColor
            options.isDarkStatusBarBlack(isDarkStatusBarBlack)
            // An invalid style color also falls back to grey for both the status bar and toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
                options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            }
            val cropTitleBarStyle = PictureSelectionConfig.selectorStyle!!.titleBarStyle
            if (StyleUtils.checkStyleValidity(cropTitleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(cropTitleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(
                        this@UserInfoActivity,
                        R.color.white
                    )
                )
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            options.setToolbarColor(ContextCompat.getColor(this, R.color.ps_color_grey))
            options.setToolbarWidgetColor(
                ContextCompat.getColor(
                    this@UserInfoActivity,
                    R.color.white
                )
            )
        }
        return options
    }


    /**
     * Uploads the queue head, and on success records its URL, drops it and calls itself again; the
     * empty-queue branch finishes the save.
     */
    private fun updateImage() {
        if (selectListSub.size > 0) {
            // Without a compressed copy (its compression failed) the cropped or original file goes.
            val path = selectListSub[0].run { compressPath ?: if (isCut) cutPath else realPath }
            // Objects are put under the "feedback/img" prefix.
            OSSUtils.newInstance(this).putObjectMethod("feedback/img", path, object :
                ProgressCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?,
                    url: String?
                ) {
                    urlList.add(url!!)
                    selectListSub.removeAt(0)
                    // The next upload starts only after this one succeeds, so URLs stay in pick
                    // order and one failure stops the chain.
                    updateImage()
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // This runs on the upload's worker thread, so the view work is moved to the UI
                    // thread.
                    runOnUiThread {
                        dismissLoading()
                        toast("图片上传失败")
                    }
                }

                override fun onProgress(
                    request: PutObjectRequest,
                    currentSize: Long,
                    totalSize: Long
                ) {
                    // Progress is only logged, not shown.
                    Log.e("TAG", "图片上传: ${currentSize}/${totalSize}")
                }

            })
        } else {
            // May be reached from the upload callback thread, so dismissing and submitting are
            // posted to the UI thread.
            runOnUiThread {
                dismissLoading()
                var str = ""
                // Joins with a trailing comma then cuts the last character, e.g. ["a","b"] gives
                // "a,b," then "a,b", and ["u"] gives "u"; this branch is reached only after at
                // least one upload.
                for(i in 0 until urlList.size){
                    str += "${urlList[i]},"
                }
                str =  str.substring(0, str.length-1);
                img = str
                pageSubmit()
            }
        }
    }

    /**
     * Sends the current img, sex code and trimmed nickname; the outcome arrives through
     * save_user_infoData in startObserve.
     */
    fun pageSubmit(){
        vm.save_user_info(
            "photo" to img,
            "sex" to sex,
            "nick_name" to binding.tvName.text.toString().trim()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the request-101 screen reloads the profile, refreshing
        // tvMobile.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            vm.getUserInfo()
        }
    }

    override fun initData() {
        // The first string is shown in the picker and tvSex; the second is the code matched in
        // startObserve and sent on save.
        sexBeanList.add(SexBean("保密","0"))
        sexBeanList.add(SexBean("男","1"))
        sexBeanList.add(SexBean("女","2"))
        vm.getUserInfo()
    }

    override fun startObserve() {
        val userInfoResult = ResultBuilder<UserInfoBean>().apply {
            this.onLoading = {
                showLoading()
            }
            this.onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            // Seeding img and sex from the profile makes a save without edits resend the current
            // photo and sex.
            this.onSuccess = {
                dismissLoading()
                userinfo = it!!
                img = userinfo.user!!.head_pic
                binding.ivImg.loadHead(userinfo.user!!.head_pic)
                binding.tvName.setText(userinfo.user!!.nick_name)
                sex = userinfo.user!!.sex
                binding.tvSex.text = when (userinfo.user!!.sex) {
                    "0" -> "保密"
                    "1" -> "男"
                    "2" -> "女"
                    else -> ""
                }

                binding.tvMobile.text = userinfo.user!!.mobile
            }
        }
        // Dispatches each state to the matching callback of the builder
        vm.getUserInfoData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> userInfoResult.onLoading()
                is StateData.Success -> userInfoResult.onSuccess(data.data)
                is StateData.Error -> userInfoResult.onError(data.code, data.msg)
                else -> {}
            }
        })



        // A successful save closes the screen; an error only toasts, so the user can retry.
        val saveResult = ResultBuilder<List<String>>().apply {
            this.onLoading = {
                showLoading()
            }
            this.onError = { code, msg ->
                dismissLoading()
                toast(msg)
            }
            this.onSuccess = {
                dismissLoading()
                toast("保存成功")
                finish()
            }
        }
        vm.save_user_infoData.observe(this, Observer { data ->
            when (data) {
                is StateData.Loading -> saveResult.onLoading()
                is StateData.Success -> saveResult.onSuccess(data.data)
                is StateData.Error -> saveResult.onError(data.code, data.msg)
                else -> {}
            }
        })
    }

    // 性别选择
    fun showPickerViewSex(){
        // The picker is rebuilt on every open; options1 indexes sexBeanList, setting the code sent
        // on save and the label shown.
        pvCustomOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            sexBean = sexBeanList[options1]

            sex = sexBean.value
            binding.tvSex.text = sexBean.key
        }

            .setCancelText("取消")
            .setCancelColor(Color.parseColor("#333333"))
            .setSubmitText("确认")
            .setSubmitColor(Color.parseColor("#1B54E4"))
            .setSubCalSize(16)
            .setTitleText("选择性别")
            .setTitleColor(Color.parseColor("#333333"))
            .setTitleSize(18)
            .setDividerColor(Color.parseColor("#E5E5E5"))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .build<SexBean>()
        pvCustomOptions.setPicker(sexBeanList)
        pvCustomOptions.show()
    }
}
