/*
 * Encodes a TRC20 transfer: the recipient address, then the raw integer amount as uint256.
 */
package com.raldetro.web3.core.chain.tron.method

import com.raldetro.web3.core.chain.tron.Address
import org.web3j.abi.datatypes.generated.Uint256
import java.math.BigInteger

class TransferMethod(to: Address, amount: BigInteger) :
    ContractMethod("transfer(address,uint256)", listOf(ContractMethodHelper.abiAddress(to), Uint256(amount)))
