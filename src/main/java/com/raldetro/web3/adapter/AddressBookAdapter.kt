/*
 * Binds AddressBook entries to rows showing the address, the note and the chain logo. An empty
 * note falls back to the no_remark string. A copy icon is attached to the address text as an image
 * tag, and tapping the address copies it to the clipboard through AppUtils.
 */
package com.raldetro.web3.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.raldetro.web3.R
import com.raldetro.web3.db.model.AddressBook
import com.raldetro.web3.ext.loadChainIcon
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.DensityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.view.text.config.TagConfig
import com.view.text.config.Type
import com.view.text.view.TagTextView

class AddressBookAdapter(items: MutableList<AddressBook>) :
    BaseQuickAdapter<AddressBook, QuickViewHolder>(items) {

    override fun onBindViewHolder(holder: QuickViewHolder, pos: Int, item: AddressBook?) {
        if (item != null) {
            val configURL = TagConfig(Type.IMAGE)
            configURL.setImageResource(R.mipmap.copy)
            // The tag position equals the address length, which places the copy icon right after
            // the last character. A 42-character address puts it at index 42.
            configURL.setPosition(item.address.length)
            configURL.setMarginLeft(DensityUtils.dp2px(context, 5f))

            holder.setText(R.id.tv_address, item.address)
                .setText(R.id.tv_remark, if (item.note.isNotEmpty()) item.note else context.getString(R.string.no_remark))
            holder.getView<ImageView>(R.id.chainLogo).loadChainIcon(item.chainIndex, item.chainLogo)

            TagTextView.addTag(holder.getView(R.id.tv_address), configURL)
            // The listener is set again on every bind, so a recycled view copies the address of
            // the row it now shows.
            holder.getView<TagTextView>(R.id.tv_address).setOnClickListener {
                AppUtils.copyText(context, item.address)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_address_book, parent)
    }
}
