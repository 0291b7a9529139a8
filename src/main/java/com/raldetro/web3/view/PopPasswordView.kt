/*
 * Inflates the popup password layout into this view and hands PasswordView its six text slots and
 * six image slots, index for index in the same order, together with the keypad that feeds them.
 */
package com.raldetro.web3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldetro.web3.databinding.LayoutPwdPopupBottomBinding

/**
 * PasswordView on the popup layout (layout_pwd_popup_bottom), used inside the wallet password
 * dialog.
 */
class PopPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PasswordView(context, attrs) {

    override fun inflateSlots(): Slots {
        // Passing true attaches the inflated layout to this view, so the slots are already
        // children here when they are returned.
        val binding = LayoutPwdPopupBottomBinding.inflate(LayoutInflater.from(context), this, true)
        return with(binding) {
            Slots(
                arrayOf(tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6),
                arrayOf(imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6),
                virtualKeyboardView
            )
        }
    }
}
