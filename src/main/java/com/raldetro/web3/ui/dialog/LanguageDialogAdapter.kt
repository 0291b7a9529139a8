/*
 * Binds each language name into a row, colored black when it equals the value
 * LanguageUtils.getLanguage returns and in the faded black_65 color otherwise.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.raldetro.web3.R
import com.raldetro.web3.utils.LanguageUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class LanguageDialogAdapter(items: MutableList<String>) : BaseQuickAdapter<String, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        item?.let {
            // The check compares the displayed name with the stored language value, so a row is
            // highlighted only when those two strings are identical.
            holder.setText(R.id.tv_lang, item).setTextColor(
                R.id.tv_lang, if (LanguageUtils.getLanguage() == it) ContextCompat.getColor(context, R.color.black)
                else ContextCompat.getColor(context, R.color.black_65)
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_dialog_language, parent)
    }


}
