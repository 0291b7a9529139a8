/*
 * Hub screen for user settings. It shows the cache size, the stored currency and the current
 * language. Each row either opens a dialog or moves on to the notice or node screens. The language
 * and currency dialogs report whether a restart is needed, and if so the app restarts into
 * MainActivity. The cache row clears the app's cache and shows a confirmation popup.
 */
package com.raldetro.web3.ui.user.setting

import com.raldetro.web3.R
import com.raldetro.web3.databinding.ActivitySettingBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ext.jump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.dialog.ClearCacheDialog
import com.raldetro.web3.ui.dialog.CurrencyDialog
import com.raldetro.web3.ui.dialog.LanuageDialog
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.DataCleanManager
import com.raldetro.web3.utils.LanguageUtils
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup

class SettingActivity : BaseActivity<ActivitySettingBinding>() {
    override fun initView() {
        val title = getString(R.string.user_item_custom)
        initTitle(title)
        // The size is shown as text, and the cache row's click handler compares against this text.
        binding.tvCache.text = DataCleanManager.getCacheSize(this)
    }

    override fun initData() {
        // Fills the currency and language labels from stored values.
        binding.tvCurrency.text = MMKVUtils.getCurrency()
        binding.tvLang.text = LanguageUtils.getLanguage()
    }

    override fun setListener() {
        binding.llLanguageSet.setOnClickListener {
            showSetLanguagePop()
        }

        binding.llCurrency.setOnClickListener {
            showSetCurrencyPop()

        }
        binding.llNotice.setOnClickListener {
            jump(this,NoticeSettingActivity::class.java)
        }

        binding.llCache.setOnClickListener {
            // This is a literal text compare, so only the exact string "0KB" skips the clear.
            if (!binding.tvCache.text.equals("0KB")){
                DataCleanManager.clearIntExtCache(this)
                showClearPop()
                // The label is set directly instead of measuring the cache again after clearing.
                binding.tvCache.text = "0KB"
            }
        }
        binding.llNoteSet.setOnClickListener {
            jump(this,NoteChainActivity::class.java)
        }
    }

    override fun getRigisterEventBus(): Boolean {
        return true
    }

    private fun showSetLanguagePop() {
        val dialog = LanuageDialog(this)
        dialog.setOnItemClickListener(object : LanuageDialog.OnItemClickListener {
            override fun onConfirm(restart: Boolean) {
                // When the dialog reports no restart, the activity stays open and nothing else
                // here is refreshed.
                if (restart)
                    finishAlltoJump(this@SettingActivity, MainActivity::class.java)
            }
        })
        // isDestroyOnDismiss(true) releases the popup when it is dismissed, so each tap builds a
        // fresh dialog.
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    private fun showSetCurrencyPop() {
        val dialog = CurrencyDialog(this)
        dialog.setOnItemClickListener(object : CurrencyDialog.OnItemClickListener {
            override fun onConfirm(restart: Boolean) {
                if (restart)
                    // Same restart path as the language dialog.
                    finishAlltoJump(this@SettingActivity, MainActivity::class.java)
            }
        })
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    private fun showClearPop() {
        // This dialog is only informational: no listener is attached, and the clear has already
        // happened.
        val dialog = ClearCacheDialog(this)
        XPopup.Builder(this).isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }
}
