/*
 * Holds one mutable feedback entry; content, created and status are required, while the other
 * fields default to zero, empty strings or null.
 */
package com.raldetro.web3.model

data class FeedBackDetail(
    var id: Int =0,
    var chainName: String?="",
    var chainIcon: String?="",
    var address: String? ="",
    var feedbackImages: List<String>?=null,
    var replyContent: String? = "",
    var email: String? ="",
    var feedbackContent: String,
    var created: String,
    var status: Int

)
