package com.raldetro.web3.utils

import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI

/**
 * Node latency: the time to open a TCP connection to the URL's host and port. Blocks; call it off
 * the main thread.
 */
object PingUtil {
    private const val COUNT = 3
    private const val TIMEOUT_MS = 3000

    /**
     * Average over three connections in milliseconds, or -1 when the host cannot be reached.
     */
    fun getAvgRTT(url: String): Int {
        return try {
            val uri = URI(url)
            val port = if (uri.port != -1) uri.port else if (uri.scheme == "http") 80 else 443
            var total = 0L
            repeat(COUNT) {
                val start = System.nanoTime()
                Socket().use { it.connect(InetSocketAddress(uri.host, port), TIMEOUT_MS) }
                total += System.nanoTime() - start
            }
            (total / COUNT / 1_000_000).toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
