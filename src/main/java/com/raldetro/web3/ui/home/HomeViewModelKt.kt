/*
 * Defines the log tag used by home-screen code, such as the wallet sync job.
 */
package com.raldetro.web3.ui.home

internal const val TAG = "HomeViewModel"
