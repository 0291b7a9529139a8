package com.raldetro.web3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.RelativeLayout
import com.raldetro.web3.databinding.GridItemVirtualKeyboardBinding
import com.raldetro.web3.databinding.LayoutVirtualKeyboardBinding

/**
 * Numeric keypad: a 3-column grid of 1-9, a blank key, 0 and a delete key.
 */
class VirtualKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /** Key labels by grid position; the blank key and the delete key have none. */
    private val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "")

    /** Receives the digit of a tapped number key. */
    var onKeyClick: ((key: String) -> Unit)? = null

    /** Called when the delete key is tapped. */
    var onDeleteClick: (() -> Unit)? = null

    init {
        val binding = LayoutVirtualKeyboardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.gvKeybord.numColumns = 3
        binding.gvKeybord.adapter = KeyAdapter()
        binding.gvKeybord.setOnItemClickListener { _, _, position, _ ->
            when (position) {
                BLANK_POSITION -> {}
                DELETE_POSITION -> onDeleteClick?.invoke()
                else -> onKeyClick?.invoke(keys[position])
            }
        }
    }

    private inner class KeyAdapter : BaseAdapter() {
        override fun getCount() = keys.size

        override fun getItem(position: Int) = keys[position]

        override fun getItemId(position: Int) = position.toLong()

        // The blank key does nothing, so it is not clickable.
        override fun isEnabled(position: Int) = position != BLANK_POSITION

        override fun areAllItemsEnabled() = false

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = if (convertView == null) {
                GridItemVirtualKeyboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                GridItemVirtualKeyboardBinding.bind(convertView)
            }
            val isDelete = position == DELETE_POSITION
            item.btnKeys.text = keys[position]
            item.btnKeys.visibility = if (isDelete) View.GONE else View.VISIBLE
            item.imgDelete.visibility = if (isDelete) View.VISIBLE else View.GONE
            return item.root
        }
    }

    companion object {
        private const val BLANK_POSITION = 9
        private const val DELETE_POSITION = 11
    }
}
