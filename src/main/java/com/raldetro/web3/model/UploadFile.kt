/*
 * Since fileName has a default, UploadFile() can be built with no arguments.
 */
package com.raldetro.web3.model

data class UploadFile(
    val fileName: String = "",
)
