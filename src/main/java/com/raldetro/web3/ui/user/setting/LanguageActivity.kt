/*
 * Lists the names from R.array.language with icons, reusing the currency screen's binding layout,
 * and marks the current LanguageUtils.language. A tap takes the code at the same position in
 * LanguageUtils.getLangList() and stores it. It then applies that code through
 * MultiLanguages.setAppLanguage using a Locale built from it, and restarts at MainActivity only if
 * that call returns true.
 */
package com.raldetro.web3.ui.user.setting

import androidx.recyclerview.widget.LinearLayoutManager
import com.raldetro.web3.R
import com.raldetro.web3.adapter.LanguageAdapter
import com.raldetro.web3.databinding.ActivityCurrencyBinding
import com.raldetro.web3.ext.finishAlltoJump
import com.raldetro.web3.ui.base.BaseActivity
import com.raldetro.web3.ui.main.MainActivity
import com.raldetro.web3.utils.LanguageUtils
import com.hjq.language.MultiLanguages
import java.util.Locale

class LanguageActivity : BaseActivity<ActivityCurrencyBinding>() {

    /**
     * Lazy because activity resources are not usable while fields are initialized; the list is
     * first used in initView.
     */
    private val dataList by lazy {
        resources.getStringArray(R.array.language).toMutableList()
    }

    private val imgList = arrayListOf(
        R.mipmap.icon_county2,
        R.mipmap.icon_county3,
        R.mipmap.icon_county4,
        R.mipmap.icon_county1
    )

    private val selectCurrency by lazy {
        LanguageUtils.language
    }

    private val languageAdapter by lazy {
        LanguageAdapter(dataList, selectCurrency)
    }

    override fun initView() {
        initTitle(getString(R.string.language_set))

        binding.recyclerView.apply {
            this.setHasFixedSize(true)
            this.layoutManager = LinearLayoutManager(this@LanguageActivity)
            languageAdapter.setImgList(imgList)
            this.adapter = languageAdapter
        }

        // Display names and getLangList() are matched only by position, so both must list the
        // languages in the same order and with the same length.
        languageAdapter.setOnItemClickListener { _, _, position ->
            //切换app语言
            LanguageUtils.getLangList()[position].let {
                LanguageUtils.language = it
                // If setAppLanguage returns false, the screen stays open, although
                // LanguageUtils.language has already been updated.
                if (MultiLanguages.setAppLanguage(this, Locale(LanguageUtils.getLangList()[position]))) {
                    finishAlltoJump(MainActivity::class.java)
                }
            }
        }
    }

    override fun setListener() {

    }

    override fun initData() {

    }

    class County(var name: String, var img: Int)
}
