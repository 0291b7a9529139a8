/*
 * The typed digits live only in the password builder. The keyboard callbacks wired in init change
 * it and call updateSlots, which redraws every slot. Slot and keyboard lookup goes through the
 * open inflateSlots, so a subclass can supply another layout; the slot count comes from its
 * arrays.
 */
package com.raldetro.web3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.raldetro.web3.databinding.LayoutPopupBottomBinding

/**
 * Six-digit password entry: six slots above a VirtualKeyboardView. A filled slot hides its digit
 * and shows its dot image. When the sixth digit is typed, OnPasswordInputFinish gets the password.
 */
open class PasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    /**
     * updateSlots reads imgPass with tvPass's indices, so imgPass needs at least as many entries.
     */
    protected class Slots(
        val tvPass: Array<TextView>,
        val imgPass: Array<ImageView>,
        val keyboard: VirtualKeyboardView
    )

    private val password = StringBuilder()
    private var onPasswordInputFinish: OnPasswordInputFinish? = null
    /**
     * Declared before the init block, so slots exists when init wires the keyboard.
     */
    private val slots: Slots = inflateSlots()

    init {
        slots.keyboard.onKeyClick = { key ->
            if (password.length < slots.tvPass.size) {
                password.append(key)
                updateSlots()
                // Fires when the last slot fills; deleting a digit and typing it again fires it
                // again.
                if (password.length == slots.tvPass.size) {
                    onPasswordInputFinish?.inputFinish(password.toString())
                }
            }
        }
        slots.keyboard.onDeleteClick = {
            if (password.isNotEmpty()) {
                password.deleteCharAt(password.length - 1)
                updateSlots()
            }
        }
        // Initial draw: every slot starts with its empty digit view shown and its dot hidden.
        updateSlots()
    }

    /** Inflates this view's layout into it and returns its slots and keyboard. */
    protected open fun inflateSlots(): Slots {
        // Inflated with attachToParent true, so the layout becomes this view's content.
        val binding = LayoutPopupBottomBinding.inflate(LayoutInflater.from(context), this, true)
        return with(binding) {
            Slots(
                arrayOf(tvPass1, tvPass2, tvPass3, tvPass4, tvPass5, tvPass6),
                arrayOf(imgPass1, imgPass2, imgPass3, imgPass4, imgPass5, imgPass6),
                virtualKeyboardView
            )
        }
    }

    fun setOnFinishInput(onPasswordInputFinish: OnPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish
    }

    /** Empties every slot for a new entry. */
    fun clearData() {
        password.setLength(0)
        updateSlots()
    }

    private fun updateSlots() {
        for (i in slots.tvPass.indices) {
            val filled = i < password.length
            slots.tvPass[i].text = if (filled) password[i].toString() else ""
            // A filled slot keeps its digit text but is made INVISIBLE, which keeps its space,
            // while the dot image shows.
            slots.tvPass[i].visibility = if (filled) View.INVISIBLE else View.VISIBLE
            slots.imgPass[i].visibility = if (filled) View.VISIBLE else View.INVISIBLE
        }
    }
}
