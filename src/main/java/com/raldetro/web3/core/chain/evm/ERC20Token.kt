/*
 * Wraps a deployed token contract for web3j so a transfer can be sent with the given credentials
 * and gas provider. The binary handed to Contract is empty, so only calls to the contract at
 * contractAddress are built here.
 */
package com.raldetro.web3.core.chain.evm

import java.math.BigInteger

import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.RemoteFunctionCall
import org.web3j.protocol.core.methods.response.TransactionReceipt
import org.web3j.tx.Contract
import org.web3j.tx.gas.ContractGasProvider
import org.web3j.tx.gas.DefaultGasProvider

class ERC20Token(
    contractAddress: String,
    web3j: Web3j,
    credentials: Credentials,
    gasProvider: ContractGasProvider=
        DefaultGasProvider()
) : Contract("", contractAddress, web3j, credentials, gasProvider) {

    //转账
    fun transfer(
        to: String,
        amount: BigInteger
    ): RemoteFunctionCall<TransactionReceipt> {
        val function = Function(
            "transfer",
            listOf(Address(to), Uint256(amount)),
            emptyList()
        )

        // Returns a call object: nothing is signed or sent until send() or sendAsync() runs on it.
        // The empty output list means no return value is decoded.
        return executeRemoteCallTransaction(function)
    }
}
