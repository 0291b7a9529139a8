/*
 * Describes one route with its percent share, which defaults to "0", and its sub-routes.
 */
package com.raldetro.web3.model

data class DexRouterList(
    val router: String? = "",
    val routerPercent: String? = "0",
    val subRouterList: MutableList<SubRouterList> = mutableListOf()
)
