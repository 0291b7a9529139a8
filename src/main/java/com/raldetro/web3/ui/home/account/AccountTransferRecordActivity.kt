/*
 * Shows one account's transfer records for a token in three tabbed pages, and lets the user pick
 * another account. initView reads the account and token from the intent extras, fills the header
 * and builds the pager. onNewIntent reads both extras again and passes the new token to every
 * record page that the fragment manager holds. Tapping the account row opens SelectTokenActivity
 * with the current token's chain and contract address.
 */
package com.raldetro.web3.ui.home.account

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivityAccountTransferRecordBinding
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.loadTokenIcon
import com.raldetro.web3.ext.onClick
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.token.SelectTokenActivity
import com.google.android.material.tabs.TabLayoutMediator

class AccountTransferRecordActivity : BaseActivity<ActivityAccountTransferRecordBinding>()  {

    private lateinit var token: Token
    private lateinit var account: Account
    val fragments = arrayListOf<Fragment>()

    override fun initView() {
        initTitle(getString(R.string.transaction_record))

        // Both extras must be present, since the non-null assertion throws when either is missing.
        account = intent.extras?.getParcelable("account")!!
        token = intent.extras?.getParcelable("token")!!
        initTokenInfo()
        initTab()
    }

    private fun initTab() {
        val tabTitle = resources.getStringArray(R.array.transfer_record).toMutableList()
        // The page order must match the order of the titles in transfer_record, because the tab at
        // each position takes the title at the same index.
        fragments.addAll(
            arrayListOf(
                AccountTransferRecordFragment.newInstance(0, token),
                AccountTransferRecordFragment.newInstance(1, token),
                AccountTransferRecordFragment.newInstance(2, token)
            )
        )
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // This returns the prebuilt instance rather than creating a new one.
                return fragments[position]
            }
        }


        // With three titles, all three pages stay created offscreen, so switching tabs does not
        // rebuild them.
        binding.viewPager.offscreenPageLimit = tabTitle.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitle[position]
        }.attach()
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The token is read first, and a missing extra throws here as well.
        token = intent?.extras?.getParcelable("token")!!
        account = intent?.extras?.getParcelable("account")!!
        initTokenInfo()
        // The pages shown are the ones held by the fragment manager, which may be restored
        // instances rather than the ones in this list.
        supportFragmentManager.fragments.filterIsInstance<AccountTransferRecordFragment>().forEach {
            it.updateToken(token)
        }
    }

    private fun initTokenInfo() {
        binding.tokenLogo.loadTokenIcon(token.logo)
        // For example, a name of Main and an address of 0x12 give Main(0x12).
        binding.tvAccountName.text = "${account.accountName}(${account.accountAddress})"
    }

    override fun setListener() {
        binding.llSelectAccount.onClick {
            val bundle = Bundle().apply {
                putString("type", "SelectAccount")
                putInt("chainIndex", token.chainIndex)
                // The click throws if the token has no contract address.
                putString("contractAddress", token.contractAddress!!)
                putBoolean("isQueryContractAddress", true)
            }
            jump(
                this@AccountTransferRecordActivity,
                SelectTokenActivity::class.java, bundle
            )
        }

    }
}
