package com.raldetro.web3.model

/**
 * A user-guide entry: categories show name, articles title and synopsis. content is the article's
 * JSON array of {content, img} pages.
 */
data class UseGuide(
    var id: Int,
    var name: String = "",
    var image: String? = "",
    var title: String? = "",
    var synopsis: String? = "",
    var content: String? = ""
)
