/*
 * Decrypts a private key passed in the launching intent and shows it to the user on two tabs, one
 * as text and one as a QR code. initView has to set privateKey before initTab runs, because each
 * fragment gets the string as a creation argument and does not see later changes.
 */
package com.raldetro.web3.ui.home.account

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.raldetro.web3.R
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.databinding.ActivityExportPrivateKeyBinding
import com.raldetro.web3.ext.hexStringToByteArray
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.base.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import wallet.core.jni.Base58
import wallet.core.jni.PrivateKey

class ExportPrivateKeyActivity : BaseActivity<ActivityExportPrivateKeyBinding>() {

    private var chainIndex = 0
    private var privateKey = ""

    override fun initView() {
        initTitle(getString(R.string.export_private_key))
        val privateKeyString = StoredKeyManager.getInstance()
            .decrypt(intent.extras?.getString("privateKey")!!)
        // getInt returns -1 when the key is absent. The !! throws only if the intent has no
        // extras.
        chainIndex = intent.extras?.getInt("chainIndex", -1)!!

        if (chainIndex == 501) {
            // Chain 501 exports Base58 of the private key bytes followed by the Ed25519 public key
            val subKey = privateKeyString.hexStringToByteArray()
            // A 32-byte key plus its 32-byte Ed25519 public key gives 64 bytes before Base58
            // encoding.
            val pubBytes = PrivateKey(subKey).publicKeyEd25519.data()
            privateKey = Base58.encodeNoCheck(subKey + pubBytes)
        } else {
            privateKey = privateKeyString
        }

        initTab()
    }

    private fun initTab() {
        val titles = resources.getStringArray(R.array.export_tab).toMutableList()
        val fragments = arrayListOf<BaseFragment<*>>(
            TextPrivateKeyFragment.newInstance(privateKey),
            QRPrivateKeyFragment.newInstance(privateKey)
        )

        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            // Returns the same two prebuilt instances rather than new ones, so the list order must
            // match the titles order.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }

        binding.viewPager.apply {
            adapter = fragmentStateAdapter
            // Setting the limit to the number of titles keeps both pages alive while the user
            // switches tabs.
            offscreenPageLimit = titles.size
        }

        // Tab labels are looked up by position, so the export_tab array needs at least as many
        // entries as there are fragments.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun initData() {
    }

    override fun setListener() {

    }
}
