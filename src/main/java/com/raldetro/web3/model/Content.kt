/*
 * Holds an optional API version string, which defaults to empty, and a required slot string.
 */
package com.raldetro.web3.model

data class Content(
    val apiVersion: String? = "",
    val slot: String
)
