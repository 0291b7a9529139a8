package com.raldetro.web3.core.chain.tron

/**
 * Log tag for this file; private, so other files cannot see it.
 */
private const val TAG = "TronViewModel"
