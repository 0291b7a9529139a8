package com.raldetro.web3.model

/**
 * resource has no default and must always be passed; count fields default to "0", text fields to
 * "".
 */
data class MarketTokenInfo(
    val chainShortName: String? = "",//公链名称
    val releaseTime: String? = "",//发行时间
    val marketCap: String? = "",//市值
    val fullyDilutedValuation: String? = "",//完全稀释后估值
    val transactionVolumeMarketValue24h: String? = "",//24小时交易量市值
    val marketCapRank: String? = "0",//市值排行
    val totalSupply: String? = "0",//总供应量
    val circulationSupply: String? = "0",//流通供应量
    val maxSupply: String? = "0",//最大供应量
    var description: String? = "",//描述
    val poolIcon: String? = "",//池子图标
    val resource: TokenInfoResource? ,//其他信息
)
