/*
 * Holds a coin's market figures as nullable strings and turns them into display text: each getter
 * parses one field to a number and passes it to a StringUtils formatter. Parsing runs on every
 * read.
 */
package com.raldetro.web3.model

import com.raldetro.web3.utils.BigDecimalUtils
import com.raldetro.web3.utils.StringUtils
import java.math.BigDecimal

data class MarketDataInfo(
    val usd: String? = "",//当前价格（美元）
    val usd_24h_vol: String? = "",//24小时交易量
    val usd_24h_change: String? = "",//24小时涨跌幅
    val high_24h: String? = "",//24小时最高价
    val low_24h: String? = "",//24小时最低价
    val high_history: String? = "",//历史高点
    val high_history_date: String? = " ",//历史高点日期
    val low_history: String? = "",//历史低点
    val low_history_date: String? = " ",//历史低点日期
    val market_cap: String? = "",//总市值
    var market_cap_rank: String? = "",//市值排行
    val total_supply: String? = "",//总供应量
    val circulation_supply: String? = "",//流通供应量
    val whole_supply: String? = " ",//总流通供应量
) {
    val change: BigDecimal
        get() {
            // Wraps the string from BigDecimalUtils.setScale in a BigDecimal, so that string must
            // be numeric or the constructor throws NumberFormatException.
            return BigDecimal(
                BigDecimalUtils.setScale(
                    usd_24h_change.toString()
                )
            )
        }
    val price: String?
        get() {
            return StringUtils.formatMarketPrice(usd!!.toDouble())
        }

    fun get24LowPrice(): String {
        return "$"+StringUtils.formatMarketPrice(low_24h!!.toDouble())
    }
    fun get24HighPrice(): String {
        return "$"+StringUtils.formatMarketPrice(high_24h!!.toDouble())
    }
    fun getLowPrice(): String {
        return "$"+StringUtils.formatMarketPrice(low_history!!.toDouble())
    }
    fun getHighPrice(): String {
        return "$"+StringUtils.formatMarketPrice(high_history!!.toDouble())
    }
    /**
     * Volume and market cap go through getFormatMarketValue and get no dollar prefix, unlike the
     * price-range getters.
     */
    fun get24Vol(): String {
        return StringUtils.getFormatMarketValue(usd_24h_vol!!.toDouble())
    }
    val marketCap: String
        get() {
            return StringUtils.getFormatMarketValue(market_cap!!.toDouble())
        }
}
