package com.raldetro.web3.view

/**
 * Called by PasswordView / PopPasswordView once all six digits are entered.
 */
interface OnPasswordInputFinish {
    fun inputFinish(password: String)
}
