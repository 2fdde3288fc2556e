/*
 * Builds the tabs from a topic list loaded through the view model. initData requests the list, and
 * startObserve shows loading until it arrives. On success it replaces fragments and titles with
 * one CommunityItemFragment per topic, then rebuilds the pager adapter and tab strip. The publish
 * button opens ReleaseActivity for a logged-in user and LoginActivity otherwise, and an OK result
 * asks each list that has a view to reload.
 */
package com.dorromex.arglobeshop.ui.main.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.dorromex.arglobeshop.base.BaseVMFragment
import com.dorromex.arglobeshop.databinding.FragmentCommunityBinding
import com.dorromex.arglobeshop.ui.account.LoginActivity
import com.dorromex.arglobeshop.ui.main.community.communityItem.CommunityItemFragment
import com.dorromex.arglobeshop.ui.main.community.release.ReleaseActivity
import com.dorromex.arglobeshop.ui.main.mine.myOrder.FragmentAdapter
import com.dorromex.arglobeshop.utils.AccountUtils
import com.dorromex.libs.core.clickWithTrigger
import com.dorromex.libs.utils.toast

/**
 * The Community tab: one tab of posts per topic, and the button that publishes a post.
 */
class CommunityFragment : BaseVMFragment<CommunityViewModel, FragmentCommunityBinding>() {

    /**
     * Kept in step with titles by index; both are cleared and refilled together on every
     * successful topic load.
     */
    private val fragments = arrayListOf<Fragment>()
    private val titles = arrayListOf<String>()

    /** A published post shows up after the lists reload. */
    private val release = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The cast holds because onSuccess adds only CommunityItemFragment instances; lists
            // whose view does not exist are skipped.
            fragments.forEach { f -> if (f.view != null) (f as CommunityItemFragment).getNewData() }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivRight.clickWithTrigger {
            if (AccountUtils.isLogin()) {
                // Only this path goes through release, so only a publish can trigger the reload;
                // the login screen is started without a result callback.
                release.launch(Intent(requireContext(), ReleaseActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
    }

    override fun initData() {
        vm.circle_topic()
    }

    override fun startObserve() {
        vm.circle_topicData.observeState {
            onLoading = {
                showLoading()
            }
            onError = { _, msg ->
                dismissLoading()
                toast(msg)
            }
            onSuccess = { topics ->
                dismissLoading()
                fragments.clear()
                titles.clear()
                topics.forEach {
                    fragments.add(CommunityItemFragment.getInstance(it.id.toInt()))
                    titles.add(it.toppic_name)
                }
                binding.viewPager.adapter = FragmentAdapter(childFragmentManager, fragments, titles)
                binding.viewPager.offscreenPageLimit = fragments.size.coerceAtLeast(1)
                binding.tablayout.setupWithViewPager(binding.viewPager)
            }
        }
    }
}
