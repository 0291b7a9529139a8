/*
 * Chooses the ViewModelProvider.Factory for a ViewModel. It takes the lazily resolved owner's
 * default factory when the owner offers one, and otherwise the fragment's.
 */
package com.raldetro.web3.ui.exchange

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExchangeFragmentFactoryProvider2 (
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    
    /**
     * Reading ownerDelegate.value resolves the owner on the first call. An owner that is not
     * HasDefaultViewModelProviderFactory falls back to the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory = ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: (fragment.defaultViewModelProviderFactory))
}
