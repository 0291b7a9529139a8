/*
 * Wraps a typed contract entry and reads its parameter value fields through getters. The address
 * getters turn hex strings into Address objects.
 */
package com.raldetro.web3.model

import com.raldetro.web3.core.chain.tron.Address
import java.math.BigInteger

data class ContractRaw(
    val type: String,
    val parameter: Parameter,
) {
    /**
     * Returns the amount as is, and unlike the other getters it is never null.
     */
    fun getAmount(): BigInteger {
        return parameter.value.amount
    }
    /**
     * Returns null when owner_address is missing, and otherwise parses it with Address.fromHex.
     * The to and contract address getters work the same way.
     */
    fun getOwnerAddress(): Address? {
        return parameter.value.owner_address?.let { Address.fromHex(it) }
    }
    fun getToAddress(): Address? {
        return parameter.value.to_address?.let { Address.fromHex(it) }
    }
    fun getAssetName(): String? {
        return parameter.value.asset_name
    }
    fun getWithdrawAmount(): Long? {
        return parameter.value.withdraw_amount
    }
    fun getData(): String? {
        return parameter.value.data
    }
    fun getContractAddress(): Address? {
        return parameter.value.contract_address?.let { Address.fromHex(it) }
    }
}
