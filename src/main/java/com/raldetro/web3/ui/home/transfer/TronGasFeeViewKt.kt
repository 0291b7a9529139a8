/*
 * Holds the log tag used by TronGasFeeView's log calls.
 */
package com.raldetro.web3.ui.home.transfer

internal const val TAG = "TronGasFeeView"
