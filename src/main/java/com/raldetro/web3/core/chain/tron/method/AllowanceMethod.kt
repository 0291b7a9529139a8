/*
 * Encodes the TRC20 allowance query: owner first, then spender, each as an ABI address.
 */
package com.raldetro.web3.core.chain.tron.method

import com.raldetro.web3.core.chain.tron.Address

class AllowanceMethod(owner: Address, spender: Address) :
    ContractMethod(
        "allowance(address,address)",
        listOf(ContractMethodHelper.abiAddress(owner), ContractMethodHelper.abiAddress(spender))
    )
