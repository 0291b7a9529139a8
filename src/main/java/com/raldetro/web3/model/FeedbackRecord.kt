/*
 * Pairs a list of FeedBackDetail records, empty by default, with total, size, current and pages
 * counts.
 */
package com.raldetro.web3.model

data class FeedbackRecord (
    var total: Int,
    var size: Int,
    var current: Int,
    var pages: Int,
    var records: List<FeedBackDetail> = mutableListOf()
)
