/*
 * Defines the log tag that every LogUtils.e call in ArbViewModel uses.
 */
@file:JvmName("ArbViewModelKt")

package com.raldetro.web3.core.chain.arbitrum

const val TAG = "ArbViewModel"
