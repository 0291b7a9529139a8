/*
 * Holds the log tag shared by the exchange view model's helper functions.
 */
package com.raldetro.web3.ui.exchange

    internal val TAG = "ExchangeViewModel"
