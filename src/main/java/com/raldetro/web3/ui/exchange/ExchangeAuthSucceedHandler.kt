/*
 * Auth-success callback that posts the result's text to the view model, then triggers loading the
 * swap list.
 */
package com.raldetro.web3.ui.exchange

internal class ExchangeAuthSucceedHandler(private val model: ExchangeViewModel): (Any) -> Unit {

    override fun invoke(result: Any) {
        model._isAuthSucceed.postValue(result.toString())
        model.obtainSwapList()
    }
}

internal fun authSuccess(model: ExchangeViewModel) = ExchangeAuthSucceedHandler(model)
