/*
 * Holds a total count alongside a list of system notices, which is empty by default.
 */
package com.raldetro.web3.model

data class SysNoticeBean(
    var total: Int ,
    var records: List<SysNotice> = ArrayList()
)
