/*
 * Runs the backup check for a recovery phrase: the "mnemonic" extra is decrypted through
 * StoredKeyManager, and its words are shown shuffled in the lower grid. Tapping a tile there
 * appends its word to keysList, shown in the upper grid, and tapping an upper chip takes it back
 * out. The confirm button accepts only the exact original sequence. On a match it either marks the
 * stored wallet as backed up through LoginViewModel, whose state observer picks the next screen,
 * or, when no wallet row exists, forwards the extras to InitConfigActivity.
 */
package com.raldetro.web3.ui.login

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.adapter.SelectMnemonicAdapter
import com.raldetro.web3.adapter.VerifyMnemonicAdapter
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.core.manager.StoredKeyManager
import com.raldetro.web3.databinding.ActivityConfirmMnemonicBinding
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ext.toast
import com.raldetro.web3.model.Words
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.DensityUtils
import com.raldetro.web3.utils.MMKVUtils
import com.raldetro.web3.view.GridItemDecoration

class ConfirmMnemonicActivity : BaseActivity<ActivityConfirmMnemonicBinding>() {

    private lateinit var mnemonicAdapter: SelectMnemonicAdapter
    private var wallet: Wallet? = null
    /**
     * Shuffled tiles of the phrase; isSelect marks tiles whose word is already in keysList.
     */
    private val verifyList = mutableListOf<Words>()
    /**
     * Words in the order the user picked them; this sequence is what gets compared against
     * mnemonic.
     */
    private val keysList = mutableListOf<String>()
    private var mnemonic = ""
    private val verifyMnemonicAdapter by lazy { VerifyMnemonicAdapter(verifyList) }

    private val viewModel: LoginViewModel by viewModels()

    override fun initView() {
        initTitle("")
        mnemonic = StoredKeyManager.instance.decrypt(intent.extras?.getString("mnemonic", "").toString())
        mnemonicAdapter = SelectMnemonicAdapter(keysList, mnemonic.split(" ").toMutableList())
        binding.keysRecyclerView.apply {
            layoutManager = GridLayoutManager(this@ConfirmMnemonicActivity, 3)
            adapter = mnemonicAdapter
            addItemDecoration(GridItemDecoration(DensityUtils.dp2px(this@ConfirmMnemonicActivity, 2f), 3))
        }
        binding.verifyRecyclerView.apply {
            layoutManager = GridLayoutManager(this@ConfirmMnemonicActivity, 3)
            adapter = verifyMnemonicAdapter
            addItemDecoration(GridItemDecoration(DensityUtils.dp2px(this@ConfirmMnemonicActivity, 10f), 3))
        }

    }

    override fun initData() {
        // The lookup key is the raw extra value, not the decrypted mnemonic; a null appDatabase
        // makes the !! throw.
        wallet = MyApp.appDatabase?.walletDao()!!.getWalletInfo(intent.extras?.getString("mnemonic", "").toString())

        mnemonic.split(" ").shuffled().forEach {
            verifyList.add(Words(it))
        }
        verifyMnemonicAdapter.submitList(verifyList)
        viewModel.state.observe(this) {
            // Runs on each state emission: a wallet with an empty name continues to
            // InitConfigActivity with the same extras, while a null wallet or a named wallet
            // clears the stack to MainActivity.
            if (wallet?.walletName?.isEmpty() == true) {
                jump(InitConfigActivity::class.java, intent.extras)
            } else {
                finishAlltoJump(MainActivity::class.java)
            }
            finish()
        }
    }

    override fun setListener() {
        binding.bntConfrim.setOnClickListener {
            // The selected words must reproduce the mnemonic in its original order
            if (keysList.isNotEmpty() && keysList.size == 12 && keysList.joinToString(" ") == mnemonic) {
                // Sets the global backup flag only when this wallet is the one MMKV holds as
                // current.
                if (MMKVUtils.getWalletId() == wallet?.id) {
                    Constants.backUp = true
                }
                val currentWallet = wallet
                if (currentWallet != null) {
                    currentWallet.isBackUp = true
                    viewModel.updateWallet(currentWallet)
                } else {
                    val extras = intent.extras
                    extras?.putBoolean("isBackUp", true)
                    jump(InitConfigActivity::class.java, extras)
                    finish()
                }
                return@setOnClickListener
            }
            toast(getString(R.string.input_mnemonic_error_hint))
        }

        verifyMnemonicAdapter.setOnItemClickListener { _, _, position ->
            val bean = verifyList[position]
            // Taps on used tiles are ignored, so each tile contributes at most once.
            if (!bean.isSelect) {
                val key = bean.word
                keysList.add(key)
                bean.isSelect = !bean.isSelect
                verifyMnemonicAdapter.submitList(verifyList)
                mnemonicAdapter.submitList(keysList)
            }

        }
        mnemonicAdapter.setOnItemClickListener { _, _, position ->
            val key = keysList[position]
            keysList.removeAt(position)
            // Un-marks the first selected tile with this word; with repeated words this may be a
            // different tile than the one tapped, but the counts of each word still stay in step.
            verifyList.find { it.word == key && it.isSelect }?.apply {
                isSelect = false
            }
            verifyMnemonicAdapter.submitList(verifyList)
            mnemonicAdapter.submitList(keysList)
        }
    }
}
