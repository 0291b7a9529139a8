package com.raldetro.web3.model

/**baseFee :           基本费用
 * priorityFee :       优先优惠 默认为0
 */
data class SolGasFeeParam(
    var baseFee: String = "5000",
    val priorityFee: String = "0",
    val type: String = "",
    val time: String = "",
    var isSelect: Boolean = false
)
