/*
 * Shows a bottom sheet of actions for a browsed dapp, filled from the name, URL, logo and
 * collection flag given at construction. onCreate binds the layout, fills the header, styles the
 * collection entry and attaches one click handler per action. Each action passes a fixed code to
 * the listener set through setOnItemClickListener and then closes the sheet: share 1, copy 2,
 * refresh 3, switch 4, collection 5, check 6, clear 7, set 8. The close text closes the sheet
 * without a callback. Handlers read the listener when tapped, so it can be set any time before a
 * tap.
 */
package com.raldetro.web3.ui.dialog

import android.content.Context
import com.raldetro.web3.R
import com.raldetro.web3.databinding.DialogBrowserMoreBinding
import com.raldetro.web3.ext.loadCircleIcon
import com.lxj.xpopup.core.BottomPopupView

class BrowserMoreDialog constructor(
    context: Context, name: String = "",
    url: String? = "",
    logo: String = "",
    collectd: Int? = -1
) :
    BottomPopupView(context) {
    var name: String
    var url: String?
    var logo: String
    /**
     * -1 hides the collection entry and the view beside it, 1 shows it as collected with the
     * filled icon, and any other value, null included, keeps the layout's default look.
     */
    var collectd: Int?
    private var onItemClickListener: OnItemClickListener? = null
    private lateinit var binding: DialogBrowserMoreBinding

    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    init {
        this.name = name
        this.url = url
        this.logo = logo
        this.collectd = collectd
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_browser_more
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogBrowserMoreBinding.bind(popupImplView)
        binding.dappName.setText(name)
        binding.dappUrl.setText(url)
        binding.ivDappLogo.loadCircleIcon(logo, false)
        if (collectd == -1) {
            binding.cvCollection.visibility = GONE
            binding.viewHidden.visibility = GONE
        } else if (collectd == 1) {
            val top = context.resources.getDrawable(R.mipmap.icon_shoucang_s, context.theme)
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would have zero size.
            top.setBounds(0, 0, top.minimumWidth, top.minimumHeight);
            binding.cvCollection.setCompoundDrawables(null, top, null, null)
        }
        binding.ivShare.setOnClickListener {
            onItemClickListener?.onClick(1)
            this.dismiss()
        }
        binding.cvCopy.setOnClickListener {
            onItemClickListener?.onClick(2)
            this.dismiss()
        }
        binding.cvRefresh.setOnClickListener {
            onItemClickListener?.onClick(3)
            this.dismiss()
        }
        binding.cvSwitch.setOnClickListener {
            onItemClickListener?.onClick(4)
            this.dismiss()
        }

        binding.cvCollection.setOnClickListener {
            onItemClickListener?.onClick(5)
            this.dismiss()
        }
        binding.cvCheck.setOnClickListener {
            onItemClickListener?.onClick(6)
            this.dismiss()
        }
        binding.cvClear.setOnClickListener {
            onItemClickListener?.onClick(7)
            this.dismiss()
        }
        binding.cvSet.setOnClickListener {
            onItemClickListener?.onClick(8)
            this.dismiss()
        }
        binding.tvClose.setOnClickListener {
            this.dismiss()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.onItemClickListener = listener
    }


}
