/*
 * Declares the log tag that OpViewModel uses for all its log lines.
 */
@file:JvmName("OpViewModelKt")

package com.raldetro.web3.core.chain.optimism

const val TAG = "OpViewModel"
