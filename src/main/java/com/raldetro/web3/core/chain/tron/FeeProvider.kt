package com.raldetro.web3.core.chain.tron

import com.raldetro.web3.core.chain.tron.conf.ChainParameterManager
import com.raldetro.web3.core.chain.tron.method.ContractMethodHelper
import com.raldetro.web3.core.chain.tron.method.TransferMethod
import com.raldetro.web3.ext.toRawHexString
import com.raldetro.web3.model.CreateTransactionRequest
import com.raldetro.web3.model.CreatedTransaction
import com.raldetro.web3.model.TransactionParam
import com.raldetro.web3.utils.CoinConvertUtils

/**
 * Estimates what a transfer costs: bandwidth for its size, and for TRC20 the energy of the
 * contract call, each priced with the chain parameters.
 */
class FeeProvider(private val chainParameterManager: ChainParameterManager) {

    /**
     * The transaction is built by the node but not signed or sent. A TRC20 transfer of the same
     * amount to the same address gives the energy.
     */
    suspend fun estimateFee(param: TransactionParam): List<Fee> {
        val source = TronSource.instance()
        if (param.contractAddress.isEmpty()) {
            val tx = source.createTransaction(
                CreateTransactionRequest(
                    param.fromAddress,
                    param.toAddress,
                    TronConvert.toSun(param.amount, TronConvert.Unit.TRX).toBigInteger(),
                    true
                )
            )
            return listOf(bandwidth(tx))
        }
        val from = Address.fromBase58(param.fromAddress)
        val contract = Address.fromBase58(param.contractAddress)
        val transfer = TransferMethod(
            Address.fromBase58(param.toAddress),
            CoinConvertUtils.toCoin(param.amount, param.decimals).toBigInteger()
        )
        val data = ContractMethodHelper.encodedABI(ByteArray(0), transfer.arguments).toRawHexString()
        val functionSelector = "transfer(address,uint256)"
        val tx = source.createTrc20Transaction(from, contract, functionSelector, data, 100000000L, 0L).transaction
        val energy = source.estimateEnergy(from.hex, contract.hex, data, functionSelector).energy_required
        return listOf(bandwidth(tx), Fee.Energy(energy, energy * chainParameterManager.energyFee))
    }

    /**
     * The node charges the signed transaction's serialized size plus 64 bytes for its result:
     * raw data with its field header (3 bytes at most), and the 65-byte signature with its 2-byte
     * header.
     */
    private fun bandwidth(tx: CreatedTransaction): Fee.Bandwidth {
        val points = tx.raw_data_hex.length / 2L + 3 + 67 + 64
        return Fee.Bandwidth(points, points * chainParameterManager.transactionFee)
    }
}
