/*
 * Holds the data for one app version, and every field except versionCode has a default.
 */
package com.raldetro.web3.model

data class AppVersion(
    val versionCode: Int,
    val version: String = "",
    val isForce: Int = 0,
    val description: String = "",
    val downloadUrl: String = "",
    val status: Int = 0
)
