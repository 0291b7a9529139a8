// Stand-in for the app's own backend API (the wallet-app/... endpoints, wallet-currency-market/coin/getKLine and
// the static files on the same host: icons, uploads, the swap token list) and, through MarketSocket, its market
// websocket. A loopback HTTP server whose state lives in memory, seeded from stubs/server/backend-seed.json;
// every answer is the envelope {code, msg, data} with code 0 = success.
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

typealias M = MutableMap<String, Any?>

/** A refused request: answered with this code and msg and no data. */
class ApiError(val code: Int, message: String) : Exception(message)

internal fun fail(msg: String, code: Int = 1): Nothing = throw ApiError(code, msg)

class BackendServer(seedJson: String = defaultSeed()) {

    internal val reader: Gson = GsonBuilder().setStrictness(Strictness.LENIENT)
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    internal val writer: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val seed: M = reader.fromJson(seedJson, object : TypeToken<M>() {}.type)

    // ---- state (guarded by lock) ----
    internal val lock = Any()
    internal val nativeAddress = seed.s("nativeSwapAddress")
    internal val fiat = seed.obj("fiat")
    internal val chains: List<M> = seed.list("chains")
    internal val tokens: MutableList<M> = seed.list("tokens").toMutableList()
    internal val users = mutableListOf<User>()
    internal val transfers = mutableListOf<M>()
    internal val swapRecords = mutableListOf<M>()
    internal val submissions = mutableListOf<M>()
    internal val feedbacks = mutableListOf<M>()
    internal val claimRecords = mutableListOf<M>()
    internal val claimed = mutableSetOf<String>()
    internal val gasAccounts = HashMap<String, M>()
    internal val gasRecords = mutableListOf<M>()
    internal val rentOrders = HashMap<String, M>()
    internal val dappUploads = mutableListOf<M>()
    internal val marketCollects = HashMap<String, MutableSet<String>>()
    internal val dappCollects = HashMap<String, MutableSet<Int>>()
    internal val removedTokens = HashMap<String, MutableSet<String>>()
    internal val holdings = mutableListOf<M>()
    internal val receivedReported = HashMap<String, MutableSet<String>>()
    internal val files = HashMap<String, ByteArray>()
    private val ids = AtomicLong()
    private var ticks = 0L

    /** Node URLs per chainIndex served by wallet-app/chainRpc/queryAll; a chain not in here gets <base>node/<chainIndex>/. */
    val nodeUrls = ConcurrentHashMap<Int, List<String>>()

    /** Called once a Tron energy-rental payment is broadcast (address, energy): the node side grants the energy. */
    var energyRented: (address: String, energy: Long) -> Unit = { _, _ -> }

    /** Called for each swap or bridge transaction built (chainIndex, call data, quoted amount out): the node side pays that amount. */
    var swapBuilt: (chainIndex: Int, data: String, amountOut: java.math.BigInteger) -> Unit = { _, _, _ -> }

    /** The chain node's receipt for a record's transaction hash (chainIndex, hash): true applied, false refused or reverted, null while it has none. */
    var receipt: (chainIndex: Int, hash: String) -> Boolean? = { _, _ -> null }
    /** Called before the gas pool broadcasts a transaction (chainIndex, sender, wei): the node side sends the sender that gas. */
    var gasSent: (chainIndex: Int, address: String, wei: java.math.BigInteger) -> Unit = { _, _, _ -> }

    private val pool = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
    val httpServer: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
            createContext("/") { handle(it) }
            executor = pool
        }
    val market = MarketSocket()
    private val http = OkHttpClient()
    private val routes = HashMap<String, (Req) -> Any?>()
    private val unlocked = HashSet<String>()

    val baseUrl: String get() = "http://127.0.0.1:${httpServer.address.port}/"
    val wsUrl: String get() = "ws://127.0.0.1:${market.port}/wallet-currency-market/websocket-endpoint"

    /** Starts the HTTP server and the market websocket; returns the base URL (ends in '/'). */
    fun start(): String {
        httpServer.start()
        market.begin()
        return baseUrl
    }

    fun stop() {
        httpServer.stop(0)
        market.stop(1000)
        pool.shutdownNow()
    }

    /** Credits a balance in the backend's own index of holdings (what currency/queryMultiple reports). */
    fun fund(chainIndex: Int, address: String, contractAddress: String, amount: String) =
        synchronized(lock) { credit(chainIndex, address, contractAddress, BigDecimal(amount)) }

    /**
     * Moves every market price one step and pushes the changes to the websocket subscribers: one message per
     * chain on /topic/messages, and a K-line update on /topic/messages/<chainId>/<contractAddress>.
     */
    fun tick() {
        val moved = synchronized(lock) {
            ticks++
            val nowS = now() / 1000
            tokens.filter { it["market"] != false && it.d("usd") > 0 }.map { t ->
                val h = key(t).hashCode().toLong()
                t["usd"] = t.d("usd") * exp((if (stable(t)) 0.0002 else 0.0015) * (noise(h, ticks, 1) * 2 - 1))
                t["lastVol"] = t.d("vol24h")
                t["vol24h"] = t.d("vol24h") * (1 + 0.0005 * noise(h, ticks, 2))
                t["change24h"] = if (t.d("open24h") > 0) (t.d("usd") / t.d("open24h") - 1) * 100 else 0.0
                t["updatedAt"] = max(nowS, t.l("updatedAt") + 1)
                t to tokenView(t, "")
            }
        }
        moved.groupBy { it.second["chainId"] }.forEach { (chainId, list) ->
            val prices = m(*list.map { (t, v) ->
                t.s("contractAddress") to m("usd" to v["usd"], "usd_24h_vol" to v["usd_24h_vol"],
                    "usd_24h_change" to v["usd_24h_change"], "last_updated_at" to v["last_updated_at"])
            }.toTypedArray())
            market.publish("/topic/messages", writer.toJson(m(chainId.toString() to prices)))
        }
        moved.forEach { (t, v) ->
            market.publish("/topic/messages/${v["chainId"]}/${t.s("contractAddress")}", writer.toJson(m("type" to 1, "token" to v)))
        }
    }

    internal fun route(key: String, remote: Boolean = false, h: (Req) -> Any?) {
        routes[key] = h
        if (remote) unlocked += key
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.removePrefix("/")
            val key = "${ex.requestMethod} $path"
            val h = routes[key] ?: return serveFile(ex, path)
            val req = Req(this, ex)
            val reply = try {
                // Handlers that call a chain node run unlocked and lock around their state themselves.
                val data = if (key in unlocked) h(req).let { synchronized(lock) { clean(it) } } else synchronized(lock) { clean(h(req)) }
                m("code" to 0, "msg" to "success", "data" to data)
            } catch (e: ApiError) {
                m("code" to e.code, "msg" to e.message, "data" to null)
            }
            respond(ex, 200, "application/json; charset=utf-8", writer.toJson(reply).toByteArray())
        } catch (e: Exception) {
            respond(ex, 500, "text/plain; charset=utf-8", e.toString().toByteArray())
        } finally {
            ex.close()
        }
    }

    /** Copies the answer, leaving out the internal "_..." keys. */
    private fun clean(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.filter { !(it.key as String).startsWith("_") }
            .associateTo(LinkedHashMap<String, Any?>()) { it.key as String to clean(it.value) }
        is Collection<*> -> v.map { clean(it) }
        else -> v
    }

    /** Uploaded files come back as stored; any other image path gets a generated icon. */
    private fun serveFile(ex: HttpExchange, path: String) {
        val bytes = synchronized(lock) { files[path] }
        val ext = path.substringAfterLast('.', "").lowercase()
        when {
            ex.requestMethod != "GET" -> respond(ex, 404, "text/plain", "no such endpoint".toByteArray())
            bytes != null -> respond(ex, 200, if (ext == "png") "image/png" else "application/octet-stream", bytes)
            ext in setOf("png", "jpg", "jpeg", "webp", "gif") -> respond(ex, 200, "image/png", icon(path))
            else -> respond(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun respond(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun icon(path: String): ByteArray {
        val img = BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB)
        val color = path.hashCode() or 0xFF000000.toInt()
        for (y in 0 until 96) for (x in 0 until 96) {
            if ((x - 47.5) * (x - 47.5) + (y - 47.5) * (y - 47.5) <= 48.0 * 48.0) img.setRGB(x, y, color)
        }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    // ---- chain nodes ----

    internal fun nodeUrl(chainIndex: Int) = nodeUrls[chainIndex]?.firstOrNull() ?: "${baseUrl}node/$chainIndex/"

    internal fun postJson(url: String, body: Any): M {
        val request = Request.Builder().url(url)
            .post(writer.toJson(body).toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        return http.newCall(request).execute().use {
            val text = it.body?.string() ?: ""
            try {
                reader.fromJson(text, Any::class.java) as? M ?: m()
            } catch (e: Exception) {
                throw IOException("HTTP ${it.code} from $url: ${text.take(80)}")
            }
        }
    }

    /** Sends a signed transaction to the chain's node and returns its hash. */
    internal fun broadcast(chainIndex: Int, hex: String): String {
        val reply = try {
            when (chainIndex) {
                195 -> postJson(nodeUrl(195) + "wallet/broadcasthex", m("transaction" to hex))
                0 -> rpc(0, "sendrawtransaction", listOf(hex))
                501 -> rpc(501, "sendTransaction", listOf(hex))
                else -> rpc(chainIndex, "eth_sendRawTransaction", listOf(hex))
            }
        } catch (e: Exception) {
            fail("Node unreachable: ${e.message}")
        }
        if (chainIndex == 195) return if (reply["result"] == true) reply.s("txid") else fail(reply.s("message").ifEmpty { "Broadcast failed" })
        reply.obj("error").takeIf { it.isNotEmpty() }?.let { fail(it.s("message").ifEmpty { "Broadcast failed" }) }
        return reply.s("result")
    }

    private fun rpc(chainIndex: Int, method: String, params: List<Any?>): M =
        postJson(nodeUrl(chainIndex), m("jsonrpc" to "2.0", "id" to nextId(), "method" to method, "params" to params))

    // ---- lookups ----

    internal fun nextId() = ids.incrementAndGet()
    internal fun chain(index: Int): M? = chains.firstOrNull { it.i("chainIndex") == index }
    internal fun chainById(id: String): M? = chains.firstOrNull { it.s("chainId") == id }
    internal fun isNative(address: String) = address.isEmpty() || same(address, nativeAddress)
    internal fun token(chainIndex: Int, address: String): M? = tokens.firstOrNull {
        it.i("chainIndex") == chainIndex && if (isNative(address)) it.s("contractAddress").isEmpty() else same(it.s("contractAddress"), address)
    }
    internal fun key(t: Map<String, *>) = "${t.i("chainIndex")}|${t.s("contractAddress").lowercase()}"
    internal fun usd(chainIndex: Int, address: String) = token(chainIndex, address)?.d("usd") ?: 0.0
    private fun stable(t: Map<String, *>) = t.s("currencyShortName").contains("USD")

    internal fun credit(chainIndex: Int, address: String, contractAddress: String, amount: BigDecimal) {
        val contract = if (isNative(contractAddress)) "" else contractAddress
        val h = holdings.firstOrNull { it.i("chainIndex") == chainIndex && same(it.s("address"), address) && same(it.s("contractAddress"), contract) }
            ?: m("chainIndex" to chainIndex, "address" to address, "contractAddress" to contract, "amount" to BigDecimal.ZERO).also { holdings += it }
        h["amount"] = (h["amount"] as BigDecimal).add(amount).max(BigDecimal.ZERO)
    }

    /** Adds a token the backend did not list yet (submitted or deployed through the app); it has no price. */
    internal fun listToken(chainIndex: Int, contract: String, symbol: String, name: String, decimals: Int, icon: String,
                           creator: String, description: String) {
        if (token(chainIndex, contract) != null) return
        tokens += m("chainIndex" to chainIndex, "contractAddress" to contract, "currencyShortName" to symbol,
            "currencyFullName" to name, "currencyPrecision" to decimals, "icon" to icon, "sort" to 0, "market" to false,
            "swap" to false, "usd" to 0.0, "change24h" to 0.0, "vol24h" to 0.0, "listedAt" to day(now()),
            "description" to description, "creator" to creator).also { initMarket(it) }
    }

    private fun initMarket(t: M) {
        t["open24h"] = t.d("usd") / (1 + t.d("change24h") / 100)
        t["lastVol"] = t.d("vol24h")
        t["updatedAt"] = now() / 1000
        t["pathFrom"] = t.d("usd")
        t["pathFromAt"] = now()
    }

    // ---- price path and candles (deterministic from the token, the period and its opening price) ----

    private fun volatility(t: Map<String, *>, periodSec: Long) =
        min(0.25, 0.004 * sqrt(periodSec / 60.0)) * (if (stable(t)) 0.05 else 1.0)

    private fun wave(t: Map<String, *>, periodSec: Long, k: Long): Double {
        val h = key(t).hashCode().toLong()
        return sin(k / 7.3 + h % 97) * 0.6 + sin(k / 2.1 + h % 13) * 0.3 + (noise(h, k, periodSec) * 2 - 1) * 0.4
    }

    /**
     * Close of candle k (bucket index = epoch seconds / periodSec); the current bucket closes at the current price.
     * Closed buckets follow a path from the price the market opened with, so a closed candle never changes.
     */
    internal fun pathPrice(t: Map<String, *>, periodSec: Long, k: Long): Double {
        if (k >= now() / 1000 / periodSec) return t.d("usd")
        val anchor = t.l("pathFromAt") / 1000 / periodSec
        return t.d("pathFrom") * exp(volatility(t, periodSec) * (wave(t, periodSec, k) - wave(t, periodSec, anchor)))
    }

    internal fun candles(t: Map<String, *>, periodSec: Long, fromMs: Long, toMs: Long): List<M> {
        val last = min(toMs, now()) / 1000 / periodSec
        val first = max(fromMs / 1000 / periodSec, last - 999)
        val vol = volatility(t, periodSec)
        return (first..last).map { k ->
            val open = pathPrice(t, periodSec, k - 1)
            val close = pathPrice(t, periodSec, k)
            val h = key(t).hashCode().toLong()
            val spread = vol * 0.3 * noise(h, k, periodSec + 1)
            m("openPrice" to open, "closePrice" to close, "highestPrice" to max(open, close) * (1 + spread),
                "lowestPrice" to min(open, close) * (1 - spread),
                "volume" to t.d("vol24h") * periodSec / 86400 * (0.5 + noise(h, k, periodSec + 2)), "time" to k * periodSec * 1000)
        }
    }

    // ---- views in the app's model shapes (Gson field names) ----

    internal fun chainView(c: Map<String, *>): M = m(
        "chainName" to c.s("chainName"), "chainIndex" to c.i("chainIndex"), "chainId" to c.s("chainId"),
        "currencyName" to c.s("currencyName"), "currencyShortName" to c.s("currencyShortName"),
        "chainSelectIcon" to c.s("chainSelectIcon"), "chainUnselectIcon" to c.s("chainUnselectIcon"),
        "currencyPrecision" to c.i("currencyPrecision"), "currencyIcon" to c.s("currencyIcon"), "sort" to c.i("sort"),
        "blockBrowserUrl" to c.s("blockBrowserUrl"), "dexTokenApproveAddress" to c.s("dexTokenApproveAddress"),
        "tokenContractAddress" to nativeAddress, "isSupported" to c.i("isSupported"),
        "blockBrowserIcon" to c.s("blockBrowserIcon"))

    /** One object with both the TokenContract and the Market fields (collect/queryList is read as either). */
    internal fun tokenView(t: Map<String, *>, client: String): M {
        val c = chain(t.i("chainIndex")) ?: m()
        val contract = t.s("contractAddress")
        val end = now()
        val day = candles(t, 3600, end - 86_400_000L, end)
        return m(
            "id" to (tokens.indexOfFirst { it === t } + 1).toString(), "chainIndex" to t.i("chainIndex"), "chainId" to c.s("chainId"),
            "chainName" to c.s("chainName"), "chainIcon" to c.s("chainUnselectIcon"),
            "currencyShortName" to t.s("currencyShortName"), "currencyFullName" to t.s("currencyFullName"),
            "currencyPrecision" to t.i("currencyPrecision"), "contractAddress" to contract, "icon" to t.s("icon"),
            "sort" to t.i("sort"), "isAdd" to false, "isSelect" to true, "isExpand" to false, "isOwner" to false,
            "collectd" to if (key(t) in marketCollects[client].orEmpty()) 1 else 0,
            "swapContractAddress" to if (contract.isEmpty()) nativeAddress else "", "walletAddress" to "",
            "currencyCreator" to t.s("creator"), "recommend" to t.i("recommend"), "availableBalance" to 0.0,
            "holdingAmount" to 0.0, "valueUsd" to 0.0, "address" to "", "depositAddress" to "", "minDepositAmount" to "",
            "usd" to t.d("usd"), "usd_24h_vol" to t.d("vol24h"), "usd_last_24h_vol" to t.d("lastVol"),
            "usd_24h_change" to t.d("change24h"), "last_updated_at" to t.l("updatedAt"),
            "watchlist_portfolio_users" to t.s("watchlistUsers").ifEmpty { "0" },
            "high_24h" to (day.maxOfOrNull { it.d("highestPrice") } ?: 0.0),
            "low_24h" to (day.minOfOrNull { it.d("lowestPrice") } ?: 0.0),
            "total_volume" to t.d("vol24h"), "market_cap" to t.d("usd") * t.d("circulating"))
    }

    /** Swap lists give a chain's own coin the native placeholder as its contract address. */
    internal fun swapView(t: Map<String, *>, client: String): M =
        tokenView(t, client).apply { if (t.s("contractAddress").isEmpty()) put("contractAddress", nativeAddress) }

    init {
        tokens.forEach { initMarket(it) }
        seed.list("holdings").forEach { credit(it.i("chainIndex"), it.s("address"), it.s("contractAddress"), BigDecimal(it.s("amount"))) }
        accountRoutes()
        marketRoutes()
    }

    companion object {
        fun defaultSeed(): String =
            BackendServer::class.java.getResourceAsStream("/stubs/server/backend-seed.json")!!.use { it.readBytes().toString(Charsets.UTF_8) }

        /** Runs the stand-ins by themselves: prints the backend's URLs and moves prices every 5 s until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandIns().start().backend
            println("backend base URL: ${server.baseUrl}")
            println("market websocket: ${server.wsUrl}")
            Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate({ server.tick() }, 5, 5, TimeUnit.SECONDS)
        }
    }
}

/** A wallet identity (Boss ID) and the chain addresses uploaded for it. */
internal class User(val correlationId: String, var username: String, val created: String) {
    val addresses = mutableSetOf<String>()
    fun view(): M = m("username" to username, "created" to created, "correlationId" to correlationId)
}

/** One request: query parameters, body (JSON read into maps and lists) and the app's identity headers. */
internal class Req(private val server: BackendServer, val ex: HttpExchange) {
    val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=', "")) }
    val body: ByteArray = ex.requestBody.readBytes()
    val client: String get() = ex.requestHeaders.getFirst("clientId") ?: ""
    val user: String get() = ex.requestHeaders.getFirst("correlationId") ?: ""
    private val json: Any? by lazy { server.reader.fromJson(String(body, Charsets.UTF_8), Any::class.java) }
    @Suppress("UNCHECKED_CAST")
    val obj: M get() = json as? M ?: m()
    @Suppress("UNCHECKED_CAST")
    val arr: List<M> get() = (json as? List<*>)?.mapNotNull { it as? M } ?: emptyList()

    fun q(k: String) = query[k] ?: ""
    fun qi(k: String, default: Int = 0) = query[k]?.toIntOrNull() ?: default
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")
}

// ---- small helpers over the map-shaped data ----

internal fun m(vararg p: Pair<String, Any?>): M = linkedMapOf(*p)

internal fun Map<String, *>.s(k: String): String = when (val v = this[k]) {
    null -> ""
    is Double -> plain(v)
    else -> v.toString()
}

internal fun Map<String, *>.i(k: String): Int = (this[k] as? Number)?.toInt() ?: this[k]?.toString()?.toDoubleOrNull()?.toInt() ?: 0
internal fun Map<String, *>.l(k: String): Long = (this[k] as? Number)?.toLong() ?: this[k]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
internal fun Map<String, *>.d(k: String): Double = (this[k] as? Number)?.toDouble() ?: this[k]?.toString()?.toDoubleOrNull() ?: 0.0
internal fun Map<String, *>.b(k: String): Boolean = this[k] == true

@Suppress("UNCHECKED_CAST")
internal fun Map<String, *>.list(k: String): List<M> = (this[k] as? List<*>)?.mapNotNull { it as? M } ?: emptyList()

@Suppress("UNCHECKED_CAST")
internal fun Map<String, *>.obj(k: String): M = this[k] as? M ?: m()

internal fun plain(d: Double): String =
    if (d.isNaN() || d.isInfinite()) "0" else BigDecimal(d.toString()).stripTrailingZeros().toPlainString()

internal fun money(d: BigDecimal): String = d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
internal fun same(a: String?, b: String?) = (a ?: "").equals(b ?: "", ignoreCase = true)
internal fun now() = System.currentTimeMillis()
internal fun stamp(ms: Long = now()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))
internal fun day(ms: Long): String = SimpleDateFormat("yyyy-MM-dd").format(Date(ms))

/** An amount in a token's smallest unit as whole coins. */
internal fun units(amount: String, decimals: Int): BigDecimal = (amount.toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointLeft(decimals)

internal fun matches(t: Map<String, *>, word: String) = word.isEmpty() || t.s("currencyShortName").contains(word, true) ||
    t.s("currencyFullName").contains(word, true) || t.s("contractAddress").contains(word, true)

/** pageNum counts from 1; the fields of the app's paged records (total, size, current, pages, records). */
internal fun page(list: List<Any?>, pageNum: Int, pageSize: Int): M {
    val size = if (pageSize > 0) pageSize else 20
    val current = max(pageNum, 1)
    return m("total" to list.size, "size" to size, "current" to current, "pages" to (list.size + size - 1) / size,
        "records" to list.drop((current - 1) * size).take(size))
}

/** A number in [0, 1) fixed by its arguments (splitmix64 over them). */
internal fun noise(a: Long, b: Long, c: Long): Double {
    fun mix(x: Long): Long {
        var z = x + -7046029254386353131L
        z = (z xor (z ushr 30)) * -4658895280553007687L
        z = (z xor (z ushr 27)) * -7723592293110705685L
        return z xor (z ushr 31)
    }
    return (mix(mix(mix(a) + b) + c) ushr 11) * (1.0 / (1L shl 53))
}

/** Pending records turn final on their second read (the first read still shows them pending). */
internal fun settled(record: M): Boolean {
    val reads = record.i("_reads")
    record["_reads"] = reads + 1
    return reads >= 1
}
