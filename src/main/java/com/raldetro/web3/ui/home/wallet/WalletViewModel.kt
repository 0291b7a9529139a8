package com.raldetro.web3.ui.home.wallet

/**
 * Private top-level constant, visible only inside this file.
 */
private const val TAG = "WalletViewModel"
