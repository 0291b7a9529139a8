/*
 * Turns an untyped producer into a function that returns a ViewModelStoreOwner.
 */
package com.raldetro.web3.ui.exchange

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ExchangeFragmentOwnerProvider2 (
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    
    /**
     * The cast throws if the producer returns anything that is not a ViewModelStoreOwner,
     * including null.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
