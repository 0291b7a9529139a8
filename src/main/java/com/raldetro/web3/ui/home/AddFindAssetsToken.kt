/*
 * Merges token holdings reported by the server into the local database. For each reported
 * contract, it finds the owning account by chain and address, or creates one if none exists. It
 * then either queues a new Token row or updates the native coin's balance in place. Queued rows
 * are inserted in one batch after the loop, while native-coin updates are written at once. Both
 * public functions feed the same private routine.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.MyApp
import com.raldetro.web3.core.manager.WalletManager
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.TokenContract
import com.raldetro.web3.utils.CoinConvertUtils
import kotlinx.coroutines.sync.withLock

private suspend fun addFindAssetsToken(
    tokenList: List<TokenContract>,
    model: HomeViewModel
) {
    val tokens = mutableListOf<Token>()
    tokenList.forEach {
        // The lock is taken per entry, not for the whole loop, so other holders of the mutex can
        // interleave between entries. The final batch insert runs outside the lock.
        model.mutex.withLock {
            val account =
            MyApp.appDatabase?.accountDao()!!.getAccountByToken(it.chainIndex, it.address!!)
            // With an existing account, a token is added only when no row matches this account,
            // contract and chain. Existing rows keep their stored balance.
            if (account != null) {
                val token = model.tokenDao?.getTokenByAccountIdAndChainIndexAndContractAddress(
                    account.id!!,
                    it.contractAddress,
                    account.chainIndex!!
                )
                if (token == null) {
                    // The balance is holdingAmount passed through CoinConvertUtils.toCoin with
                    // currencyPrecision, then stored as a Double.
                    tokens.add(
                        Token(
                            symbol = it.currencyShortName!!,
                            chainIndex = it.chainIndex,
                            accountId = account.id!!,
                            availableBalance = CoinConvertUtils.toCoin(it.holdingAmount.toString(), it.currencyPrecision).toDouble(),
                            decimals = it.currencyPrecision,
                            ownerAddress = it.address,
                            contractAddress = it.contractAddress,
                            logo = it.icon
                        )
                    )
                }
            } else {
                // With no account yet, the account is created from the stored chain info for this
                // chainIndex plus the entry's chainIcon.
                val chainInfo =
                MyApp.appDatabase?.chainDao()!!.getChainInfo(it.chainIndex)
                val coinAccount = WalletManager.instance().createChainTokenAndAccount(
                    chainInfo.name,
                    chainInfo.symbol,
                    chainInfo.chainIndex,
                    chainInfo.decimals,
                    it.chainIcon!!
                )
                // A null or empty contract address marks the chain's native coin. Its row is
                // looked up under the new account and its balance is overwritten instead of a new
                // row being inserted.
                if (it.contractAddress.isNullOrEmpty()) {
                    var token = model.tokenDao?.getTokenByAccountIdAndChainIndexAndContractAddress(
                        coinAccount.id!!,
                        it.contractAddress,
                        coinAccount.chainIndex!!
                    )
                    token?.availableBalance =
                        CoinConvertUtils.toCoin(it.holdingAmount.toString(), it.currencyPrecision).toDouble()
                    model.tokenDao?.update(token!!)
                } else {
                    // Contract tokens under a newly created account are queued without checking
                    // for an existing row.
                    tokens.add(
                        Token(
                            symbol = it.currencyShortName!!,
                            chainIndex = it.chainIndex,
                            accountId = coinAccount.id!!,
                            availableBalance = CoinConvertUtils.toCoin(it.holdingAmount.toString(), it.currencyPrecision).toDouble(),
                            decimals = it.currencyPrecision,
                            ownerAddress = it.address,
                            contractAddress = it.contractAddress,
                            logo = it.icon
                        )
                    )
                }

            }
        }
    }
    // All queued tokens are inserted in one call. The list is empty when every entry matched an
    // existing row or was a native coin.
    MyApp.appDatabase?.tokenDao()!!.insert(tokens)
}

/**
 * Public entry point that passes the list and model straight to the private routine.
 */
suspend fun addFindAssetsTokenRequest(tokenList: List<TokenContract>, context: HomeViewModel) = addFindAssetsToken(tokenList, context)

/**
 * Tokens the server reports as received by the current wallet are added the same way as found
 * assets; the reported list is returned so the caller can tell whether anything arrived.
 */
suspend fun receiveCurrencyRequest(model: HomeViewModel): List<TokenContract> {
    // A missing data object or list becomes an empty list. In that case no database work runs and
    // the empty list is returned.
    val list = ApiSource.instance().queryReceiveCurrency().data?.list.orEmpty()
    if (list.isNotEmpty()) addFindAssetsToken(list, model)
    return list
}
