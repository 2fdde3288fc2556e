/*
 * Shows a post's cover image and plays the post's video in the same screen. The cover stays
 * visible until the player reports it is prepared. Playback starts in initData, pauses in onPause
 * and is stopped in onDestroy.
 */
package com.dorromex.arglobeshop.ui.main.community.communityItem.playVideo

import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import com.dorromex.arglobeshop.base.BaseVMActivity
import com.dorromex.arglobeshop.base.EmptyViewModel
import com.dorromex.arglobeshop.databinding.ActivityPlayVideoBinding
import com.dorromex.libs.core.gone
import com.dorromex.libs.core.load
import com.dorromex.libs.utils.ext.getString

/**
 * Plays the video of a post: extra "url" is the video, "path" its cover, shown until the video is
 * ready.
 */
class PlayVideoActivity : BaseVMActivity<EmptyViewModel, ActivityPlayVideoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivImg.load(intent.getString("path"))
        binding.detailPlayer.setMediaController(MediaController(this))
        // The listener is attached before the URI is set, so it is already in place when
        // preparation finishes.
        binding.detailPlayer.setOnPreparedListener {
            binding.ivImg.gone()
        }
        binding.detailPlayer.setVideoURI(Uri.parse(intent.getString("url")))
    }

    override fun initData() {
        binding.detailPlayer.start()
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses when the screen leaves the foreground.
        binding.detailPlayer.pause()
    }

    override fun onDestroy() {
        // Playback is stopped before super.onDestroy, while the binding's views still exist.
        binding.detailPlayer.stopPlayback()
        super.onDestroy()
    }
}
