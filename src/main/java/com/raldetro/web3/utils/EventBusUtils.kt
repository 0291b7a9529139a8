/*
 * Wraps the process-wide greenrobot EventBus so that screens exchange events as android.os.Message
 * objects, with each kind marked by a private integer tag in msg.what. Every event has a sender
 * method and a matching is… check. The sender builds and posts the Message, sometimes with a
 * payload in msg.obj. A subscriber calls the check on each Message it receives to learn which kind
 * arrived. Subscribers receive nothing until they call register, and should call unregister when
 * done. Every sender except refreshAddChianList and refreshWallet posts sticky, so its last
 * Message also reaches subscribers that register later.
 */
package com.raldetro.web3.utils

import android.graphics.Bitmap
import android.os.Message
import com.raldetro.web3.model.SwapToken
import com.raldetro.web3.model.TokenContract
import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    /**
     * The tags are chained by +1 from 1, which gives 20 distinct values. Inserting a constant in
     * the middle renumbers every tag after it. This is harmless only because the values are
     * compared solely through this object.
     */
    private const val addChianEvent_TAG = 1
    private const val importWallet_TAG = addChianEvent_TAG + 1
    private const val swithSwap_TAG = importWallet_TAG + 1
    private const val deleteAccount_TAG = swithSwap_TAG + 1
    private const val addAccount_TAG = deleteAccount_TAG + 1
    private const val addOrUpdateAddress_TAG = addAccount_TAG + 1
    private const val addToken_TAG = addOrUpdateAddress_TAG + 1
    private const val sendTransfer_TAG = addToken_TAG + 1
    private const val selectChainType_TAG = sendTransfer_TAG + 1
    private const val shareBitmap_TAG = selectChainType_TAG + 1
    private const val refreshMarketList_TAG = shareBitmap_TAG + 1
    private const val sendSwapTransfer_TAG = refreshMarketList_TAG + 1
    private const val refresh_wallet_TAG = sendSwapTransfer_TAG + 1
    private const val refreshDiscover_TAG = refresh_wallet_TAG + 1
    private const val refreshHistory_TAG = refreshDiscover_TAG + 1
    private const val updateBossId_TAG = refreshHistory_TAG + 1
    private const val changeWallet_TAG = updateBossId_TAG + 1
    private const val closeDialog_TAG = changeWallet_TAG + 1
    private const val authSuccess_TAG = closeDialog_TAG + 1
    private const val createWallet_TAG = authSuccess_TAG + 1

    /**
     * The isRegistered check avoids EventBus's error on double registration. Other failures, such
     * as a subscriber without subscriber methods, are caught and only printed.
     */
    fun register(context: Any) {
        try {
            if (!EventBus.getDefault().isRegistered(context)) {
                EventBus.getDefault().register(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exceptions are caught and printed rather than passed to the caller.
     */
    fun unregister(context: Any) {
        try {
            EventBus.getDefault().unregister(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * EventBus keeps one sticky event per class. Every event here is a Message, so each sticky
     * post replaces the previous sticky Message, whatever its tag.
     */
    fun postSticky(msg: Message) {
        try {
            EventBus.getDefault().postSticky(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun post(msg: Message) {
        try {
            EventBus.getDefault().post(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * EventBus removes the stored sticky event only if it equals this Message, so pass the same
     * object that was received.
     */
    fun removeStickyEvent(msg: Message) {
        try {
            EventBus.getDefault().removeStickyEvent(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Posted non-sticky, so only subscribers registered at this moment see it.
     */
    fun refreshAddChianList() {
        val msg = Message()
        msg.what = addChianEvent_TAG
        post(msg)
    }

    fun isRefreshAddChianList(msg: Message): Boolean {
        return msg.what == addChianEvent_TAG
    }

    /**
     * The list travels in msg.obj, and the receiver must cast it back to a List of TokenContract.
     */
    fun importWalletNotify(findAssetsList: List<TokenContract>) {
        val msg = Message()
        msg.what = importWallet_TAG
        msg.obj = findAssetsList
        postSticky(msg)
    }

    fun isImportWalletNotify(msg: Message): Boolean {
        return msg.what == importWallet_TAG
    }

    /**
     * The SwapToken travels in msg.obj.
     */
    fun swithSwap(swapToken: SwapToken) {
        val msg = Message()
        msg.what = swithSwap_TAG
        msg.obj = swapToken
        postSticky(msg)
    }

    fun isSwithSwap(msg: Message): Boolean {
        return msg.what == swithSwap_TAG
    }

    fun deleteAccount() {
        val msg = Message()
        msg.what = deleteAccount_TAG
        postSticky(msg)
    }

    fun isDeleteAccount(msg: Message): Boolean {
        return msg.what == deleteAccount_TAG
    }

    fun addAccount() {
        val msg = Message()
        msg.what = addAccount_TAG
        postSticky(msg)
    }

    fun isAddAccount(msg: Message): Boolean {
        return msg.what == addAccount_TAG
    }

    fun addOrUpdateAddress() {
        val msg = Message()
        msg.what = addOrUpdateAddress_TAG
        postSticky(msg)
    }

    fun isAddOrUpdateAddress(msg: Message): Boolean {
        return msg.what == addOrUpdateAddress_TAG
    }

    fun addToken() {
        val msg = Message()
        msg.what = addToken_TAG
        postSticky(msg)
    }

    fun isAddToken(msg: Message): Boolean {
        return msg.what == addToken_TAG
    }

    fun sendTransfer() {
        val msg = Message()
        msg.what = sendTransfer_TAG
        postSticky(msg)
    }

    fun isSendTransfer(msg: Message): Boolean {
        return msg.what == sendTransfer_TAG
    }

    fun selectChainType() {
        val msg = Message()
        msg.what = selectChainType_TAG
        postSticky(msg)
    }

    fun isSelectChainType(msg: Message): Boolean {
        return msg.what == selectChainType_TAG
    }


    /**
     * The bitmap may be null and is placed in msg.obj unchanged.
     */
    fun shareBitmap(bitmap: Bitmap?) {
        val msg = Message()
        msg.what = shareBitmap_TAG
        msg.obj = bitmap
        postSticky(msg)
    }

    fun isShareBitmap(msg: Message): Boolean {
        return msg.what == shareBitmap_TAG
    }



    fun refreshMarketList() {
        val msg = Message()
        msg.what = refreshMarketList_TAG
        postSticky(msg)
    }

    fun isRefreshMarketList(msg: Message): Boolean {
        return msg.what == refreshMarketList_TAG
    }

    fun sendSwapTransfer() {
        val msg = Message()
        msg.what = sendSwapTransfer_TAG
        postSticky(msg)
    }

    fun isSendSwapTransfer(msg: Message): Boolean {
        return msg.what == sendSwapTransfer_TAG
    }




    /**
     * Posted non-sticky, unlike most senders here, so a subscriber that registers later does not
     * get this refresh.
     */
    fun refreshWallet() {
        val msg = Message()
        msg.what = refresh_wallet_TAG
        post(msg)
    }

    fun isRefreshWallet(msg: Message): Boolean {
        return msg.what == refresh_wallet_TAG
    }

    fun refreshDiscover() {
        val msg = Message()
        msg.what = refreshDiscover_TAG
        postSticky(msg)
    }

    fun isRefreshDiscover(msg: Message): Boolean {
        return msg.what == refreshDiscover_TAG
    }

    fun refreshHistory() {
        val msg = Message()
        msg.what = refreshHistory_TAG
        postSticky(msg)
    }

    fun isRefreshHistory(msg: Message): Boolean {
        return msg.what == refreshHistory_TAG
    }




    fun updateBossId() {
        val msg = Message()
        msg.what = updateBossId_TAG
        postSticky(msg)
    }

    fun isUpdateBossId(msg: Message): Boolean {
        return msg.what == updateBossId_TAG
    }

    fun changeWallet() {
        val msg = Message()
        msg.what = changeWallet_TAG
        postSticky(msg)
    }

    fun isChangeWallet(msg: Message): Boolean {
        return msg.what == changeWallet_TAG
    }
    fun closeDialog() {
        val msg = Message()
        msg.what = closeDialog_TAG
        postSticky(msg)
    }

    fun iscloseDialog(msg: Message): Boolean {
        return msg.what == closeDialog_TAG
    }

    fun authSuccess() {
        val msg = Message()
        msg.what = authSuccess_TAG
        postSticky(msg)
    }

    fun isAuthSuccess(msg: Message): Boolean {
        return msg.what == authSuccess_TAG
    }

    /**
     * Sticky, so until it is replaced or removed, any sticky subscription that registers later
     * receives it again.
     */
    fun createWalletNotify() {
        val msg = Message()
        msg.what = createWallet_TAG
        postSticky(msg)
    }

    fun isCreateWalletNotify(msg: Message): Boolean {
        return msg.what == createWallet_TAG
    }

}
