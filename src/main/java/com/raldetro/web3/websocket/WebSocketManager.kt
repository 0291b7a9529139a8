/*
 * Keeps one app-wide STOMP-over-WebSocket connection to ApiConstants.wsUrl. connect opens a client
 * only when none exists; on open the client sends a STOMP CONNECT frame and posts true to
 * connetStatus, after which subTopic and unSubTopic send their frames. The last line of each
 * incoming frame is set on receivedMessage on the main thread. A remote close, or an error while
 * not open, starts a periodic reconnect task on a single-thread executor.
 */
package com.raldetro.web3.websocket

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.raldetro.web3.http.ApiConstants
import com.raldetro.web3.utils.LogUtils
import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

object WebSocketManager {

    private const val TAG = "WebSocketManager"

    private var webSocketClient: MyWebSocketClient? = null
    private val _receivedMessage = MutableLiveData<String>()
    val receivedMessage: LiveData<String> = _receivedMessage
    private val _connetStatus = MutableLiveData<Boolean>()
    val connetStatus: LiveData<Boolean> = _connetStatus
    // 重连间隔，单位为秒
    private const val RECONNECT_INTERVAL_SECONDS = 5L

    // 重连尝试次数
    private var reconnectAttempts = 0

    /**
     * A reconnect task gives up after this many attempts, roughly 10 × 5 s = 50 s after it starts.
     */
    private const val MAX_RECONNECT_ATTEMPTS = 10

    // 重连任务的调度器
    private var reconnectionScheduledFuture: ScheduledFuture<*>? = null

    private val reconnectExecutor = Executors.newSingleThreadScheduledExecutor()

    fun connect() {
        if (webSocketClient == null) {
            webSocketClient = MyWebSocketClient(URI(ApiConstants.wsUrl))
            webSocketClient?.connect()
        }
    }

    private fun scheduleReconnect() {
        // Cancels any pending reconnect task so that only one runs at a time.
        reconnectionScheduledFuture?.cancel(false)
        reconnectionScheduledFuture =
            reconnectExecutor.scheduleWithFixedDelay({
                // First runs after 5 s and then every 5 s; once the socket is open or the attempts
                // run out, the task cancels itself and resets the counter.
                if (
                    !(webSocketClient?.isOpen)!!
                    && reconnectAttempts < MAX_RECONNECT_ATTEMPTS
                ) {
                    LogUtils.e(TAG,"scheduleReconnect----------${reconnectAttempts}")
                    reconnectAttempts++
                    webSocketClient?.reconnect()
                } else {
                    cancelReconnect()
                }
            }, RECONNECT_INTERVAL_SECONDS, RECONNECT_INTERVAL_SECONDS, TimeUnit.SECONDS)
    }

    private fun cancelReconnect() {
        LogUtils.e(TAG,"cancelReconnect----------${reconnectAttempts}")
        reconnectionScheduledFuture?.cancel(true)
        reconnectAttempts = 0
    }

    fun subTopic(topic: String, id: Long) {
        LogUtils.e(TAG,"subTopic----------${topic}")

        // A STOMP frame is a command, then headers, a blank line, an empty body and the NUL
        // terminator; unSubTopic must pass the same id to end this subscription.
        val stompSubscribeMessage =
            "SUBSCRIBE\ndestination:${topic}\nid:sub-${id}\nack:auto\n\n\u0000"
        sendMessage(stompSubscribeMessage)
    }

    fun unSubTopic(topic: String, id: Long) {
        LogUtils.e(TAG,"unSubTopic----------${topic}")
        val stompDisconnectMessage = "UNSUBSCRIBE\ndestination:${topic}\nid:sub-${id}\n\n\u0000"
        sendMessage(stompDisconnectMessage)
    }

    fun disconnect() {
        // A close started locally reports remote as false in onClose, so it does not trigger a
        // reconnect.
        webSocketClient?.close()
        webSocketClient = null
        cancelReconnect()
    }

    fun sendMessage(message: String) {
        LogUtils.e(TAG,message)
        webSocketClient?.sendMessage(message)
    }

    fun observeReceivedMessage(): LiveData<String> {
        return receivedMessage
    }

    fun observeConnectStatus(): LiveData<Boolean> {
        return connetStatus
    }

    private class MyWebSocketClient(serverUri: URI) : WebSocketClient(serverUri) {
        override fun onOpen(handshakedata: ServerHandshake?) {
            // Reaching the open state ends any running reconnect task and resets the attempt
            // count.
            cancelReconnect()
            val stompConnectMessage = "CONNECT\n\n\u0000"
            sendMessage(stompConnectMessage)
            LogUtils.e(TAG,"onOpen-----------------")
            // postValue is used because the library's callbacks run off the main thread.
            _connetStatus.postValue(true)
        }

        override fun onMessage(message: String?) {
            if (message != null) {
                // Keeps only the text after the last newline, which is the frame body when the
                // body has no line breaks; for example "MESSAGE\n...\n\n{"a":1}" yields {"a":1}.
                val index = message.lastIndexOf("\n")
                // Set on the main thread one message at a time: postValue would keep only the
                // latest of several messages (one per chain) that arrive before the main thread runs.
                val text = message.drop(index).trim()
                Handler(Looper.getMainLooper()).post { _receivedMessage.value = text }
            }

        }

        override fun onClose(code: Int, reason: String?, remote: Boolean) {
            LogUtils.e(TAG,"onClose-----------------${remote}")
            if (remote) {
                scheduleReconnect()
            }
        }

        override fun onError(ex: Exception?) {
            LogUtils.e(TAG,"onError-----------------" + ex?.message)

            if (ex!=null) {
                if (!this.isOpen) {
                    scheduleReconnect()
                }
                ex.printStackTrace()
            }

        }

        fun sendMessage(message: String) {
            // Frames sent while the socket is not open are silently dropped.
            if (this.isOpen) {
                this.send(message)
            }
        }
    }
}
