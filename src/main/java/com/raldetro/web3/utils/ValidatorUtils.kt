package com.raldetro.web3.utils

object ValidatorUtils {

    /**
     * Transaction password: 8 to 20 characters with at least one letter and one digit.
     */
    fun isValidPassword2(password: String): Boolean =
        Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,20}$").matches(password)
}
