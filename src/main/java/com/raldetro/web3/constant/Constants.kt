package com.raldetro.web3.constant

import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.http.ApiConstants

object Constants {

    /**
     * In-memory copy of the chain table, filled by DatabaseData.initChainData and replaced when the
     * server's chain list arrives.
     */
    var chainList: MutableList<Chain> = mutableListOf()

    /**
     * Whether the current wallet is backed up. Read as isBackUp or isBackUp(), set as isBackUp or
     * backUp; all three name the same flag.
     */
    var backUp = false
    @get:JvmName("getIsBackUp") @set:JvmName("setIsBackUp") var isBackUp by ::backUp
    fun isBackUp() = backUp

    object URL {
        // Relative image paths and static files are served from the API host.
        val imgBaseUrl: String get() = ApiConstants.baseUrl
        val approvalUrl: String get() = ApiConstants.baseUrl + "h5/approval"
    }

    enum class ProtocolType {
        PRIVACY, SERVICES
    }

    /**
     * Activity result codes. Kept clear of RESULT_OK (-1), RESULT_CANCELED (0) and the small
     * literal jump types the token screens use.
     */
    enum class RequestCode(val code: Int) {
        Result_SELECT_CHAIN(100),
        Result_SELECT_WALLET_ADDRESS(101),
        Result_SELECT_TOKEN_SHORT_NAME(102),
        Result_SELECT_TOKEN_FULL_NAME(103),
        RESULT_SELECT_TOKEN_DECIMALS(104),
        RESULT_SELECT_TOKEN_TOTAL_NUMBER(105),
        RESULT_SELECT_TOKEN_TWITTER(106),
        RESULT_SELECT_TOKEN_WEBSITE(107),
        RESULT_SELECT_TOKEN_TELEGRAM(108),
        RESULT_SELECT_TOKEN_DOC(109),
        RESULT_SELECT_TOKEN_INTRODUCE_CN(110),
        RESULT_SELECT_TOKEN_INTRODUCE_EN(111),
        RESULT_SELECT_TOKEN_INTRODUCE_JA(112),
        RESULT_SELECT_TOKEN_INTRODUCE_ES(113),
    }

    object NativeToken {
        // Contract address the swap token lists give a chain's own coin.
        const val NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee"
    }

    object SwapConfig {
        // Percent, the same default the slippage dialog starts with.
        const val slippageDefaultValue = "1"
    }

    /**
     * Display currencies; the order matches the flag icon lists of the currency screens.
     */
    enum class Currency {
        USD, CNY, JPY
    }
}
