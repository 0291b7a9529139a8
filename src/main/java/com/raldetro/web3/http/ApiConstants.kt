package com.raldetro.web3.http

object ApiConstants {

    private const val baseUrl_beta = "https://api.test.staging.example/"
    private const val ws_beta = "wss://api.test.staging.example/wallet-currency-market/websocket-endpoint"

    private const val baseUrl_release = "https://www.service.example/"
    private const val ws_release = "wss://www.service.example/wallet-currency-market/websocket-endpoint"

     /**
      * Both getters always return the release hosts; the trailing slash on baseUrl lets relative
      * endpoint paths append.
      */
     val baseUrl:String
        get(){
            return baseUrl_release
        }

    val wsUrl:String
        get(){
            return ws_release
        }
}
