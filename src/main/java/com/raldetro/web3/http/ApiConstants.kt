package com.raldetro.web3.http

object ApiConstants {

    private const val baseUrl_beta = "https://api.test.staging.example/"
    private const val ws_beta = "wss://api.test.staging.example/wallet-currency-market/websocket-endpoint"

    private const val baseUrl_release = "https://www.service.example/"
    private const val ws_release = "wss://www.service.example/wallet-currency-market/websocket-endpoint"

     /**
      * Both getters return the release hosts unless the settings "web3.baseUrl" / "web3.wsUrl" (system
      * properties) name others; the trailing slash on baseUrl lets relative endpoint paths append.
      */
     val baseUrl:String
        get(){
            return System.getProperty("web3.baseUrl", baseUrl_release)
        }

    val wsUrl:String
        get(){
            return System.getProperty("web3.wsUrl", ws_release)
        }
}
