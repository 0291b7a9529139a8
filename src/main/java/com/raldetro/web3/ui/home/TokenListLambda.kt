/*
 * Loads the current wallet's token list, grouped by contract address and chain index, from the
 * view model's DAO.
 */
package com.raldetro.web3.ui.home

import com.raldetro.web3.db.model.TokenSum
import com.raldetro.web3.utils.MMKVUtils

internal class TokenListLambda(private val chainIndex: Int, private val viewModel: HomeViewModel) {
    suspend operator fun invoke(): List<TokenSum> {
        // A chainIndex of -1 selects tokens on all chains; any other value limits the query to
        // that chain.
        val tokenList = if (chainIndex != -1) {
            viewModel.tokenDao?.getTokenListByChainIndexGroupToContractAddressAndChainIndex(
                walletId = MMKVUtils.walletId!!, chainIndex) // 当前钱包下，链上代币列表
        } else {
            viewModel.tokenDao?.getTokenListAllGroupToContractAddressAndChainIndex(MMKVUtils.walletId!!)
        }
        return tokenList!!
    }

}

internal suspend fun tokenListRequest(chainIndex: Int, context: HomeViewModel) = TokenListLambda(chainIndex, context)()
