/*
 * Encodes the TRC20 balanceOf query for one owner address.
 */
package com.raldetro.web3.core.chain.tron.method

import com.raldetro.web3.core.chain.tron.Address

class BalanceMethod(owner: Address) :
    ContractMethod("balanceOf(address)", listOf(ContractMethodHelper.abiAddress(owner)))
