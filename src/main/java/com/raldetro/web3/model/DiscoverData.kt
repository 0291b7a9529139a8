/*
 * Groups recommended, all and collected DappInfo lists plus DappBanner items, each defaulting to
 * an empty mutable list.
 */
package com.raldetro.web3.model

data class DiscoverData(
    val recommendDappRespList: MutableList<DappInfo> = mutableListOf(),
    val allDappRespList: MutableList<DappInfo> = mutableListOf(),
    val collectDappRespList: MutableList<DappInfo> = mutableListOf(),
    val bannerRespList: MutableList<DappBanner> = mutableListOf(),
)
