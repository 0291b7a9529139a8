/*
 * Wraps a list of key/value chain parameters that is empty by default.
 */
package com.raldetro.web3.model

data class Chainparameters(
    val chainParameter: List<ChainparametersList> = arrayListOf<ChainparametersList>(),
)
