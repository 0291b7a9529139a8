/*
 * Gson reads the JSON key "object" into obj, since object is a Kotlin keyword.
 */
package com.raldetro.web3.model

import com.google.gson.annotations.SerializedName

data class DappMethodResponse(
    val id: Long,
    val name: String,
    val network: String,
    @SerializedName("object")
    val obj: DappObj
)
