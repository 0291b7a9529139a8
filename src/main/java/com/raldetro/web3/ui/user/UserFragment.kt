/*
 * Builds the account screen: a list of rows that each open another activity through jump, plus a
 * backup-reminder badge and an activity-result hook. initView registers resultLauncher, whose
 * callback opens SelectTokenActivity in Send mode for chainIndex when the launched screen returns
 * RESULT_OK. setListener wires one click handler per row, and onResume refreshes the badge from
 * Constants.isBackUp() each time the screen becomes visible. Only the wallet-detail row and the
 * result callback pass extras in a Bundle; the other rows start their targets with no arguments.
 */
package com.raldetro.web3.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.databinding.FragmentUserBinding
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ui.base.BaseFragment
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.raldetro.web3.ui.home.wallet.WalletDetailActivity
import com.raldetro.web3.ui.user.address.AddressBookActivity
import com.raldetro.web3.ui.user.feedback.FeedBackActivity
import com.raldetro.web3.ui.user.gaspool.GasPoolActivity
import com.raldetro.web3.ui.user.security.SecurityActivity
import com.raldetro.web3.ui.user.setting.SettingActivity
import com.raldetro.web3.ui.user.token.TokenManagerActivity
import com.raldetro.web3.ui.user.userguide.UseGuideActivity
import com.raldetro.web3.utils.MMKVUtils

class UserFragment : BaseFragment<FragmentUserBinding>() {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    companion object {
        // @JvmStatic exposes newInstance as a static method to Java callers.
        @JvmStatic
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    override fun initView() {
        // AndroidX accepts registerForActivityResult only before the fragment is started and
        // throws IllegalStateException if it is called later, so this must stay in an early setup
        // step.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result != null) {
                    val bundle = Bundle()
                    bundle.putString("type", "Send")
                    // chainIndex is read when the callback fires, not when it is registered; with
                    // its initial value the extra is -1.
                    bundle.putInt("chainIndex", chainIndex)
                    jump(requireActivity(), SelectTokenActivity::class.java, bundle)
                }
            }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume rather than once, so the badge follows the backup state whenever
        // the screen comes back into view.
        binding.tvBackupFlag.visibility = if (Constants.isBackUp()) View.GONE else View.VISIBLE
    }

    override fun setListener() {

        binding.noticeIv.setOnClickListener {
            jump(requireActivity(), SettingActivity::class.java)
        }
        binding.llUserSafe.setOnClickListener {
            val bundle = Bundle()
            // The wallet id is read at click time, so the detail screen opens for whichever wallet
            // id is stored at that moment.
            bundle.putString("walletId",MMKVUtils.getWalletId())
            jump(requireActivity(), WalletDetailActivity::class.java,bundle)
        }

        binding.llUserSetting.setOnClickListener {
            jump(requireActivity(), SecurityActivity::class.java)
        }

        binding.llUserGasPool.setOnClickListener {
            jump(requireActivity(), GasPoolActivity::class.java)
        }

        binding.llUserContent.setOnClickListener {
            jump(requireActivity(), TokenManagerActivity::class.java)
        }

        binding.llUserAddress.setOnClickListener {
            jump(requireActivity(), AddressBookActivity::class.java)
        }

        binding.llUserAboutUs.setOnClickListener {
            jump(requireActivity(), AboutUsActivity::class.java)
        }

        binding.llUserGuide.setOnClickListener {
            jump(requireActivity(), UseGuideActivity::class.java)
        }

        binding.llUserFeedback.onClick {
            jump(requireActivity(), FeedBackActivity::class.java)
        }
    }

    /**
     * Starts at -1; the result callback reads it only when it runs, so the value held when a
     * result arrives is the one sent.
     */
    private var chainIndex = -1
}
