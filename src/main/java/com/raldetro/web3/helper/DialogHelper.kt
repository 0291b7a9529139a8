/*
 * Shows password prompts as XPopup custom popups and runs the caller's callbacks on their outcome.
 * showPwDialog picks the path for the transaction password: with none stored it opens the
 * set-password popup, whose confirm opens the check-password popup; otherwise it opens the check
 * popup directly. Either way, onConfirm always comes from a check popup's confirm. Back presses,
 * taps outside and each dialog's own cancel call onCancle. showWalletPwDialog opens a separate
 * wallet password popup that reports only confirmation.
 */
package com.raldetro.web3.helper

import android.content.Context
import com.raldetro.web3.ui.dialog.CheckPwdDialog
import com.raldetro.web3.ui.dialog.SetTransPwdDialog
import com.raldetro.web3.ui.dialog.WalletPwdDialog
import com.raldetro.web3.utils.MMKVUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

object DialogHelper {
    /**
     * Confirming this popup does not call onConfirm directly; it hands onConfirm to
     * showCheckPwdPop, so the user must pass the check popup before the action runs.
     */
    private fun showSetTransPwdPop(
        context: Context,
        onConfirm: () -> Unit,
        onCancle: (() -> Unit)? = null
    ) {
        val mSetTransPwdDialog = SetTransPwdDialog(context).apply {
            setOnItemClickListener(object : SetTransPwdDialog.OnClickListener {
                override fun onConfirm() {
                    showCheckPwdPop(context, onConfirm)

                }

                override fun onCancle() {
                    onCancle?.invoke()
                }

            })
        }
        // isDestroyOnDismiss lets XPopup free the popup once it closes, so each call builds and
        // shows a fresh dialog instance.
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }

                // Returning false keeps XPopup's default back handling, so the popup still closes
                // after onCancle runs.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    onCancle?.invoke()
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                // A tap outside counts as cancellation; the remaining callbacks are left empty.
                override fun onClickOutside(popupView: BasePopupView?) {
                    onCancle?.invoke()
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

            })
            .asCustom(mSetTransPwdDialog)
            .show()
    }

    private fun showCheckPwdPop(
        context: Context,
        onConfirm: () -> Unit,
        onCancle: (() -> Unit)? = null
    ) {
        val mCheckPwdDialog = CheckPwdDialog(context).apply {
            setOnItemClickListener(object : CheckPwdDialog.OnItemClickListener {
                // This is the only place the caller's onConfirm runs for showPwDialog.
                override fun onConfirm() {
                    onConfirm.invoke()
                }

                override fun onCancle() {
                    onCancle?.invoke()
                }

            })
        }
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onShow(popupView: BasePopupView?) {
                }

                override fun onDismiss(popupView: BasePopupView?) {
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    onCancle?.invoke()
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                    onCancle?.invoke()
                }

                override fun onCreated(popupView: BasePopupView?) {
                }

                override fun beforeShow(popupView: BasePopupView?) {
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

            })
            .asCustom(mCheckPwdDialog)
            .show()
    }

    fun showPwDialog(
        context: Context,
        onConfirm: () -> Unit,
        onCancle: (() -> Unit)? = null
    ) {
        // An empty stored transaction password means none has been set, so the user creates one
        // first.
        if (MMKVUtils.transPassword.isEmpty()) {
            showSetTransPwdPop(context, onConfirm,onCancle)
        } else {
            showCheckPwdPop(context, onConfirm,onCancle)
        }
    }

    fun showWalletPwDialog(
        context: Context,
        onConfirm: () -> Unit,
    ) {
        // Only confirmation is forwarded; no cancel callback or popup callback is set, so
        // dismissing it reports nothing.
        val mWalletPwdDialog = WalletPwdDialog(context).apply {
            setOnItemClickListener(object : WalletPwdDialog.OnPwdverifyListener {
                override fun onConfirm() {
                    onConfirm.invoke()
                }
            })
        }

        XPopup.Builder(context)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asCustom(mWalletPwdDialog)
            .show()
    }
}
