package com.raldetro.web3.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*授权*/
@Parcelize
data class SwapApprove(
    val data: String? = "",
    val dexContractAddress: String? = "",
    var gasLimit: String? = "0",
    var gasPrice: String? = "0"
) : Parcelable
