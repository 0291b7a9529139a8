/*
 * Adapts a one-argument function into an androidx Observer that passes each changed value straight
 * to that function.
 */
package com.raldetro.web3.ui.exchange

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ExchangeFragmentObserverAdapter (
        private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    
    override fun onChanged(value: Any?) { function.invoke(value) }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function. Two adapters around the same function
     * therefore match, for example when an observer is removed. hashCode uses the same delegate,
     * which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
