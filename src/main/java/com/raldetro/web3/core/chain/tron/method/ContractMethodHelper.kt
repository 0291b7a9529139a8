package com.raldetro.web3.core.chain.tron.method

import com.raldetro.web3.core.chain.tron.Address
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Type
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric

object ContractMethodHelper {
    /**
     * The selector followed by the ABI-encoded arguments, 32 bytes for each static argument. An
     * empty selector gives the arguments alone, which is what the node expects as parameter next
     * to a function_selector.
     */
    fun encodedABI(selector: ByteArray, arguments: List<Type<*>>): ByteArray {
        return selector + Numeric.hexStringToByteArray(FunctionEncoder.encodeConstructor(arguments))
    }

    /**
     * The ABI address type holds the 20-byte account id, without the 0x41 prefix.
     */
    fun abiAddress(address: Address): org.web3j.abi.datatypes.Address {
        return org.web3j.abi.datatypes.Address("0x" + address.hex.substring(2))
    }
}

/**
 * A TRC20 call: the Solidity signature names the function, arguments are its ABI values.
 */
abstract class ContractMethod(signature: String, val arguments: List<Type<*>>) {
    // The first 4 bytes of the Keccak-256 of the signature.
    private val selector: ByteArray = Hash.sha3(signature.toByteArray()).copyOfRange(0, 4)

    fun encodedABI(): ByteArray {
        return ContractMethodHelper.encodedABI(selector, arguments)
    }
}
