package com.raldetro.web3.core.chain.tron

/**
 * One resource a TRON transaction consumes, with what it costs in sun when paid by burning TRX.
 */
sealed class Fee(val feeInSuns: Long) {
    /**
     * Bandwidth points are the transaction's size in bytes.
     */
    class Bandwidth(val points: Long, feeInSuns: Long) : Fee(feeInSuns)

    /**
     * Energy units a contract call needs.
     */
    class Energy(val required: Long, feeInSuns: Long) : Fee(feeInSuns)
}
