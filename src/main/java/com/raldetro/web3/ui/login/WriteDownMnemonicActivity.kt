/*
 * Shows a wallet's mnemonic words in a three-column grid after decrypting the "mnemonic" extra,
 * and watches for screenshots while the screen is alive. The same extra is used to look up the
 * wallet, and its backup flag sets both the button label and where the button leads. A backed-up
 * wallet goes to WalletDetailActivity through jumpTop, and any other goes to
 * ConfirmMnemonicActivity. The observer registered in initView is unregistered in onDestroy.
 */
package com.raldetro.web3.ui.login

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.MnemonicAdapter
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.databinding.ActivityWriteDownMnemonicBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.jumpTop
import com.raldetro.web3.observer.ScreenshotObserver
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.home.wallet.WalletDetailActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.view.GridItemDecoration

class WriteDownMnemonicActivity : BaseActivity<ActivityWriteDownMnemonicBinding>() {

    private val words: MutableList<String> = ArrayList()
    private val mnemonicAdapter by lazy { MnemonicAdapter(words) }
    private lateinit var screenshotObserver: ScreenshotObserver
    private var wallet: Wallet? = null

    override fun initView() {
        initTitle("")

        registerContentObserver()

        binding.recyclerView.let { it ->
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = mnemonicAdapter
            // The spacing is 10dp converted by DensityUtils.dp2px, with the same 3 columns as the
            // layout manager.
            it.addItemDecoration(
                GridItemDecoration(
                    DensityUtils.dp2px(this, 10f),
                    3
                )
            )
        }
    }

    /***********
     * Screenshot detection
     */
    private fun registerContentObserver() {
        // Watch the media store for new screenshots
        screenshotObserver = ScreenshotObserver(Handler(Looper.getMainLooper()), this)
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // notifyForDescendants is true, so changes to any image under the external media URI reach
        // the observer, which runs on a main-looper handler.
        contentResolver.registerContentObserver(uri, true, screenshotObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop watching for screenshots
        contentResolver.unregisterContentObserver(screenshotObserver)
    }


    override fun initData() {
        val keystore = intent.extras!!.getString("mnemonic")!!
        val mnemonic = StoredKeyManager.getInstance().decrypt(keystore)
        // Words are split on single spaces. A 12-word phrase gives 12 cells, which the 3-column
        // grid lays out in 4 rows.
        words.addAll(mnemonic.split(" ").toMutableList())
        mnemonicAdapter.submitList(words)

        wallet = MyApp.appDatabase!!.walletDao().getWalletInfo(intent.extras!!.getString("mnemonic")!!)
        if (wallet != null && wallet!!.isBackUp) {
            binding.bntVerifyBackup.text = getString(R.string.backed_up)
        } else {
            binding.bntVerifyBackup.text = getString(R.string.verify_backup)
        }
    }

    override fun setListener() {
        binding.bntVerifyBackup.setOnClickListener {
            // This reads the wallet loaded in initData, so the button's label and its destination
            // match.
            if (wallet != null && wallet!!.isBackUp) {
                jumpTop(WalletDetailActivity::class.java, intent.extras)
            } else {
                jump(ConfirmMnemonicActivity::class.java, intent.extras)
            }
        }
    }
}
