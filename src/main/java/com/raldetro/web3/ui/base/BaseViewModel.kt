package com.raldetro.web3.ui.base

/**
 * Log tag for messages from this file.
 */
private val TAG = "BaseViewModel"
