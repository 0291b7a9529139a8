/*
 * Shows an attached popup listing language names from a string array resource. Tapping a row looks
 * up the code at the same index in LanguageUtils.langList, stores it through LanguageUtils and
 * applies it to the app through MultiLanguages. It then notifies the listener with the position
 * and closes the popup.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldetro.web3.R
import com.raldetro.web3.utils.LanguageUtils
import com.hjq.language.MultiLanguages
import com.lxj.xpopup.core.AttachPopupView
import java.util.Locale

class LanguageDialog(context: Context) : AttachPopupView(context) {


    override fun onCreate() {
        super.onCreate()
        val languageList = context.resources.getStringArray(R.array.language).toMutableList()
        val swipeRecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val languageDialogAdapter = LanguageDialogAdapter(languageList)
        swipeRecyclerView.layoutManager = LinearLayoutManager(swipeRecyclerView.context)
        swipeRecyclerView.adapter = languageDialogAdapter
        languageDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val lang = LanguageUtils.langList[position]
            LanguageUtils.setLanguage(lang)
            val locale = Locale(LanguageUtils.langList[position])
            MultiLanguages.setAppLanguage(context, locale)
            // The listener gets the index only after the new locale has been applied.
            onItemClickListener?.onClick(position)
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_language
    }

    private var onItemClickListener: OnItemClickListener? = null


    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
