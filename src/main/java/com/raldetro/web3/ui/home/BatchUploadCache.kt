/*
 * Sends one cached address and its chain index to the server, tagged with the wallet's user id,
 * name and type.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.db.model.Cache
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.http.ApiSource
import com.raldetro.web3.model.BossId
import com.raldetro.web3.model.ResponseData

suspend fun walletUploadRequest(
    wallet: Wallet?,
    cache: Cache
): ResponseData<BossId> {
    // A null wallet sends empty strings for the user id and wallet name.
    return ApiSource.instance()
        .uploadAddressCache(
            wallet?.userId ?: "",
            wallet?.walletName ?: "",
            cache.address, cache.chainIndex, wallet?.walletType!!
        )
}
