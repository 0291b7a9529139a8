// Stand-in for the app's market websocket (ApiConstants.wsUrl, .../wallet-currency-market/websocket-endpoint):
// a loopback STOMP-over-websocket endpoint. It takes CONNECT, SUBSCRIBE, UNSUBSCRIBE and DISCONNECT frames and sends
// MESSAGE frames with a one-line JSON body to the subscribers of a destination (BackendServer.tick publishes).
package stubs.server

import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class MarketSocket : WebSocketServer(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0)) {

    /** Per connection: subscription id -> destination. */
    private val subscriptions = ConcurrentHashMap<WebSocket, MutableMap<String, String>>()
    private val started = CountDownLatch(1)
    private val messageIds = AtomicLong()

    init {
        setDaemon(true)
        isReuseAddr = true
    }

    /** Starts listening and waits until the port is bound. */
    fun begin() {
        start()
        started.await(10, TimeUnit.SECONDS)
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        subscriptions[conn] = ConcurrentHashMap()
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        subscriptions.remove(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {}

    /**
     * CONNECT gets no CONNECTED frame back: the app hands every text frame it receives to the market screens as a
     * price message, and a frame without a JSON body would break them.
     */
    override fun onMessage(conn: WebSocket, message: String) {
        val subs = subscriptions[conn] ?: return
        for (frame in message.split('\u0000')) {
            val lines = frame.trimStart('\r', '\n').substringBefore("\n\n").lines()
            val headers = lines.drop(1).associate { it.substringBefore(':') to it.substringAfter(':', "") }
            when (lines.first().trim()) {
                "SUBSCRIBE" -> subs[headers["id"] ?: continue] = headers["destination"] ?: continue
                "UNSUBSCRIBE" -> subs.remove(headers["id"])
                "DISCONNECT" -> conn.close()
            }
        }
    }

    fun publish(destination: String, body: String) {
        subscriptions.forEach { (conn, subs) ->
            subs.forEach { (id, d) ->
                if (d == destination && conn.isOpen) {
                    conn.send("MESSAGE\ndestination:$d\nsubscription:$id\nmessage-id:${messageIds.incrementAndGet()}\n" +
                        "content-type:application/json\n\n$body\u0000")
                }
            }
        }
    }
}
