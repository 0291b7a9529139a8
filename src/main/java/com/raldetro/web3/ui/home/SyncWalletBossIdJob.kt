/*
 * Refreshes every stored wallet's userId from the server, and also the name of type 0 wallets,
 * then saves the wallets. For each wallet it sends the owner address and chain index of the
 * wallet's first account, along with the wallet type, to uploadAddressCache. It logs any failure
 * and leaves that wallet unchanged. Once every request has finished, it logs the time elapsed
 * since startTime, updates the wallet table in bulk and posts the wallet that matches
 * MMKVUtils.walletId to the model's _wallet.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

//同步userId和bossId
suspend fun syncWalletBossIdTask(startTime: Long, model:HomeViewModel) {
    withContext(Dispatchers.IO) {
        //先获取所有钱包
        val walletList = MyApp.appDatabase?.walletDao()?.getWalletList()
        //遍历钱包列表
        val allTask = walletList?.map {
            // Each wallet gets one child coroutine, so the requests run at the same time, and each
            // one changes only its own wallet object in place.
            async {
                try {
                    //获取钱包第一个账户
                    val accountList = MyApp.appDatabase?.accountDao()
                        ?.getWalletAllAccount(it.id)
                    // Only the first account is used, so a wallet with no accounts is skipped. A
                    // null list throws here and is caught below.
                    if (accountList?.isNotEmpty()!!) {
                        val account = accountList[0]
                        //发起调用
                        val dataBO = ApiSource.instance().uploadAddressCache(
                            "",
                            "",
                            account.ownerAddress,
                            account.chainIndex,
                            it.walletType,
                        )
                        if (dataBO.code == 0) {
                            LogUtils.e(
                                TAG,
                                "syncWalletBossId-----" + dataBO.data + "---------------" + account.ownerAddress
                            )
                            //更新
                            if (it.walletType == 0){
                                // A null username or correlationId throws and is caught below. For
                                // type 0 wallets the name is set before the userId is read.
                                it.walletName = dataBO.data?.username!!
                            }
                            it.userId = dataBO.data?.correlationId!!
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(TAG, "syncWalletBossId-----" + e.message)
                }
                it
            }
        }.orEmpty()
        // This waits for every request before timing and saving. The results are the same objects
        // held in walletList, so they are not needed.
        allTask.awaitAll()
        val time = "同步BOSSID时间：${(System.currentTimeMillis()-startTime)}"
        LogUtils.e(TAG,time)
        //批量更新钱包
        MyApp.appDatabase?.walletDao()!!.update(walletList!!)
        //更新当前钱包信息
        model._wallet. postValue(walletList.firstOrNull { it.id == MMKVUtils.walletId })
    }
}
