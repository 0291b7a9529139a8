/*
 * Posts any result, as text, to the view model's auth-success live data.
 */
package com.raldetro.web3.ui.exchange

class AuthV2Callback(
    private val model: ExchangeViewModel
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        model._isAuthSucceed.postValue(result.toString())
    }
}

fun authV2Success(model: ExchangeViewModel) = AuthV2Callback(model)
