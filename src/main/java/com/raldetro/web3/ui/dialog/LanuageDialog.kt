/*
 * Shows a bottom sheet listing the app's languages and switches the app locale when one is tapped.
 * The language string array, a flag icon list and the current LanguageUtils.language go into a
 * LanguageAdapter. A tap looks up the code at the same position in LanguageUtils.langList, stores
 * it, applies it through MultiLanguages and closes the sheet.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldetro.web3.R
import com.raldetro.web3.adapter.LanguageAdapter
import com.raldetro.web3.utils.LanguageUtils
import com.hjq.language.MultiLanguages
import com.lxj.xpopup.core.BottomPopupView

import java.util.Locale

class LanuageDialog(context: Context) : BottomPopupView(context) {

    private var onItemClickListener: OnItemClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_language
    }

    override fun onCreate() {
        super.onCreate()
        val languageList =
            context.resources.getStringArray(R.array.language).toMutableList()
        // Icons are matched to rows by index, so this order must follow the order of the language
        // string array.
        val imgList = arrayListOf<Int>(
            R.mipmap.icon_county2,
            R.mipmap.icon_county3,
            R.mipmap.icon_county4,
            R.mipmap.icon_county1
        )

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = LanguageAdapter(languageList, LanguageUtils.language)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter.setImgList(imgList)
        recyclerView.adapter = adapter
        // The tapped position indexes LanguageUtils.langList, so that list needs the same order
        // and length as the string array. The listener hears only a successful switch, so
        // onConfirm always receives true, while the sheet closes either way.
        adapter.setOnItemClickListener { adapter, view, position ->
            LanguageUtils.language = LanguageUtils.langList[position]
            val isLanguage =
                MultiLanguages.setAppLanguage(context, Locale(LanguageUtils.langList[position]))
            if (isLanguage) {
                onItemClickListener?.onConfirm(isLanguage)
            }
            dismiss()
        }
        findViewById<TextView>(R.id.tv_close).setOnClickListener { dismiss() }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onConfirm(restart: Boolean)
    }

}
