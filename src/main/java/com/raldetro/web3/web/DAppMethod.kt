package com.raldetro.web3.web

/**
 * Methods the injected provider posts through WebAppInterface, by the "name" of the message
 * (e.g. "requestAccounts", "signPersonalMessage"). Names that match no entry give UNKNOWN.
 */
enum class DAppMethod {
    SIGNTRANSACTION,
    SIGNPERSONALMESSAGE,
    SIGNMESSAGE,
    SIGNTYPEDMESSAGE,
    ECRECOVER,
    REQUESTACCOUNTS,
    WATCHASSET,
    ADDETHEREUMCHAIN,
    SWITCHETHEREUMCHAIN,
    UNKNOWN;

    companion object {
        fun fromValue(name: String): DAppMethod =
            entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: UNKNOWN
    }
}
