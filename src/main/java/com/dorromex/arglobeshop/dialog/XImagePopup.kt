/*
 * Offers a bottom sheet with three choices (take a photo, pick from the album, or cancel) and
 * passes the first two to the delegate, while the third only dismisses.
 */
package com.dorromex.arglobeshop.dialog

import android.content.Context
import androidx.core.view.get
import com.dorromex.arglobeshop.R
import com.dorromex.arglobeshop.databinding.XpoImageBinding
import com.lxj.xpopup.core.BottomPopupView

class XImagePopup(
        context: Context,
        var delegate: DialogDelegate
) : BottomPopupView(context) {

    interface DialogDelegate {
        fun onTakePhoto()
        fun onPickFromAlbum()
        fun onCancel()
    }

    private lateinit var binding: XpoImageBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xpo_image
    }

    override fun initPopupContent() {
        super.initPopupContent()
        binding = XpoImageBinding.bind(bottomPopupContainer[0])

        // The camera choice dismisses before calling back, whereas the album choice below calls
        // back first and then dismisses.
        binding.tv1.setOnClickListener {
            dismiss()
            delegate.onTakePhoto()
        }

        binding.tv2.setOnClickListener {
            delegate.onPickFromAlbum()
            dismiss()
        }

        binding.tv3.setOnClickListener { dismiss() }
    }
}
