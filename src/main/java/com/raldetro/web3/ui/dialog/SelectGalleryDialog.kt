/*
 * Bottom sheet offering two image sources: the album row reports 0 and the camera row reports 1 to
 * the listener before dismissing, while cancel only dismisses, with no callback.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.raldetro.web3.R
import com.lxj.xpopup.core.BottomPopupView

class SelectGalleryDialog(context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_album).setOnClickListener {
            // The listener is optional, so with none set the tap only closes the sheet.
            onItemClickListener?.onSelect(0);
            dialog.dismiss()
        }
        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            onItemClickListener?.onSelect(1);
            dialog.dismiss()
        }
        findViewById<AppCompatButton>(R.id.bnt_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_gallery
    }


    /**
     * Read when a row is tapped, so a listener set after onCreate still receives the choice.
     */
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onSelect(position: Int)
    }
}
