package com.raldetro.web3.ext

import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject

fun WebView.initProvder(
    provder: String, // provider script to inject
) {
    // evaluateJavascript must run on the WebView's thread; post queues it there, so every helper
    // here can be called from any thread.
    post {
        evaluateJavascript(provder) {}
    }
}

//  初始化钱包 rpc，chainId ，
fun WebView.init(chainId: Int, rpcUrl: String) {
    // Must run before set(): it creates the global ethereum object that set() calls setConfig on.
    // trustwallet.postMessage forwards each page message to window._tw_ as a JSON string.
    val js = """
        (function() {
            var config = {                
                ethereum: {
                    chainId: $chainId,
                    rpcUrl: ${JSONObject.quote(rpcUrl)}
                },
                solana: {
                    cluster: "mainnet-beta",
                },
                isDebug: true
            };
            trustwallet.ethereum = new trustwallet.Provider(config);
            trustwallet.solana = new trustwallet.SolanaProvider(config);
            trustwallet.postMessage = (json) => {
                window._tw_.postMessage(JSON.stringify(json));
            }
            window.ethereum = trustwallet.ethereum;
        })();
        """
    post {
        evaluateJavascript(js) {}
    }
}

fun WebView.set(address: String, chainId: Int, rpcUrl: String) {
    val js = """
        var config = {
            ethereum: {
                address:${JSONObject.quote(address)},
                chainId:$chainId,
                rpcUrl: ${JSONObject.quote(rpcUrl)}
            }
        };
        ethereum.setConfig(config);
        """
    post {
        evaluateJavascript(js) {}
    }
}


/**
 * from web3 call trust provder
 * send error message
 * @param network String ethereum|solana
 * @param message String example: Cancel for reject
 * @param methodId Long id
 */
fun WebView.sendError(
    network: String,
    message: String = "Cancel",
    methodId: Long,
) {
    // JSONObject.quote wraps the text in double quotes and escapes quotes and backslashes, so the
    // message arrives as one JS string literal.
    val jsCode = "window.$network.sendError(${methodId}, ${JSONObject.quote(message)})"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

/**
 * from web3 call trust provder
 * get data json message
 *
 * @param network String ethereum|solana
 * @param message String json message
 * @param methodId Long id
 */
fun WebView.sendResult(
    network: String,
    message: String,
    methodId: Long,
) {
    val jsCode = "window.$network.sendResponse(${methodId}, ${JSONObject.quote(message)})"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

/**
 * from web3 call trust provder
 * just sucess without result
 *
 * @param network String
 * @param methodId Long
 */
fun WebView.sendNull(network: String, methodId: Long) {
    // Sends a JS null, not the string "null" that sendResult would produce.
    val jsCode = "window.$network.sendResponse(${methodId}, null)"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

fun WebView.emitChange(network: String, chainId: String) {
    val jsCode = "window.$network.emitChainChanged(${JSONObject.quote(chainId)})"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

fun WebView.setAddress(
    network: String,
    address: String,
) {
    val jscode = "window.$network.setAddress(${JSONObject.quote(address)});"

    this.post {
        this.evaluateJavascript(jscode) {}
    }
}

fun WebView.sendResults(
    network: String,
    messages: List<String>,
    methodId: Long,
) {
    // The list goes to the page as one comma-joined string, not an array: ["a","b"] arrives as
    // "a,b".
    val jsCode = "window.$network.sendResponse(${methodId}, ${JSONObject.quote(messages.joinToString(","))})"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

fun WebView.callMessage(message: String, status: Boolean) {
    val jsCode = "window.RaldeTro.callMessage(${JSONObject.quote(message)}, $status)"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

fun WebView.cancleApproval() {
    val jsCode = "window.RaldeTro.cancleApproval()"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}

/**
 * inject wallet Provder getAccount
 * login callback
 *
 */
fun WebView.initApprovalInfo(
    message: JSONArray,
) {
    // The array is sent as its JSON text in a string: [1,2] arrives as "[1,2]", which the page
    // must parse.
    val jsCode = "window.RaldeTro.getAccount(${JSONObject.quote(message.toString())})"
    this.post {
        this.evaluateJavascript(jsCode) {}
    }
}
