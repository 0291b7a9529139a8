/*
 * Carries a timestamp, an optional fingerprint and a page size.
 */
package com.raldetro.web3.model

data class Meta(
    val at: Long,
    val fingerprint: String?,
    val page_size: Int
)
