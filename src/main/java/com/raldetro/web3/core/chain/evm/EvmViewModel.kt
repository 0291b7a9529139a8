package com.raldetro.web3.core.chain.evm

/**
 * Public top-level value, so any file in this package can use it without an import.
 */
val TAG = "EvmViewModel"
