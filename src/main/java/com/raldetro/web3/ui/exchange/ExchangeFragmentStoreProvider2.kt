/*
 * Yields the ViewModelStore of an owner held in a Lazy. The owner is resolved only when the store
 * is first requested.
 */
package com.raldetro.web3.ui.exchange

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExchangeFragmentStoreProvider2 (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    
    /**
     * Every call reads the store from the single owner instance the Lazy keeps.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
