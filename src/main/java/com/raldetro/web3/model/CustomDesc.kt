/*
 * Holds a titled text entry whose mutable isExpand flag starts as false and can be toggled.
 */
package com.raldetro.web3.model

data class CustomDesc(val title: String, val content: String, var isExpand: Boolean = false)
