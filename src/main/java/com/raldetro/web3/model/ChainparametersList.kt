/*
 * One string key with a nullable value that defaults to "0".
 */
package com.raldetro.web3.model

data class ChainparametersList(
    val key:String,
    val value:String?= "0"
)
