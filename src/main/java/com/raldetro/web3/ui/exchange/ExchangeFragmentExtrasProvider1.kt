/*
 * Supplies the CreationExtras for building a ViewModel. A producer given by the caller wins, and
 * the owner's defaults are the fallback.
 */
package com.raldetro.web3.ui.exchange

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExchangeFragmentExtrasProvider1 (
    private val extrasProducer: Function0<*>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    
    /**
     * A null extrasProducer, or a null result from it, falls back to the owner's
     * defaultViewModelCreationExtras when the owner implements HasDefaultViewModelProviderFactory,
     * and otherwise to CreationExtras.Empty. Any non-null result that is not CreationExtras throws
     * ClassCastException.
     */
    override fun invoke(): CreationExtras = if (extrasProducer != null) { (extrasProducer.invoke() as CreationExtras?) ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty) } else { (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
}
