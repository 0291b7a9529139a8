// Stand-in for the app's backend API, first half: start-up configuration, wallet identity (Boss ID), prices and
// token lists, token submission and creation, uploads, transfer records, the gas pool, Tron energy rental,
// reward claims, feedback, system notices and usage guides.
package stubs.server

import java.math.BigDecimal
import java.math.BigInteger
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.abi.datatypes.generated.Uint8
import org.web3j.crypto.ContractUtils
import org.web3j.crypto.SignedRawTransaction
import org.web3j.crypto.TransactionDecoder
import org.web3j.utils.Numeric

internal const val W = "wallet-app/"

/** Init code of the token contract the backend hands out for signing; its constructor arguments follow it. */
internal const val TOKEN_INIT_CODE = "0x6080604052"

private val TEXT_FIELDS = listOf("chainName", "contractAddress", "contractShortName", "contractFullName", "relatedAddress",
    "currencyPrecision", "icon", "totalQuantity", "creatorAddress", "twitter", "website", "telegram", "doc",
    "synopsisCn", "synopsisEn", "synopsisEs", "synopsisJa")

internal fun BackendServer.accountRoutes() {

    // ---- start-up ----
    route("GET ${W}appVersion/queryList") { r ->
        seed.list("appVersions").filter { it.s("appType") == r.q("appType") }.map {
            m("versionCode" to it.i("versionCode"), "version" to it.s("version"), "isForce" to it.i("isForce"),
                "description" to it.s("description"), "downloadUrl" to baseUrl + it.s("downloadUrl"), "status" to it.i("status"))
        }
    }
    route("GET ${W}masterChain/queryList") { chains.map { chainView(it) } }
    route("GET ${W}chainRpc/queryAll") { chains.associate { it.i("chainIndex").toString() to (nodeUrls[it.i("chainIndex")] ?: listOf(nodeUrl(it.i("chainIndex")))) } }

    // ---- wallet identity ----
    route("POST ${W}userAddress/add") { r ->
        val b = r.obj
        val address = "${b.i("chainIndex")}|${b.s("userAddress")}"
        val user = users.firstOrNull { b.s("correlationId").isNotEmpty() && it.correlationId == b.s("correlationId") }
            ?: users.firstOrNull { u -> u.addresses.any { same(it, address) } }
            ?: User("U%08d".format(users.size + 1), newUserName(b.s("userName")), stamp()).also { users += it }
        user.addresses += address
        user.view()
    }
    route("POST ${W}userAddress/edit") { r ->
        val b = r.obj
        val name = b.s("username").trim()
        if (name.isEmpty()) fail("Wallet ID must not be empty")
        val user = users.firstOrNull { it.username == b.s("usernameOld") && (r.user.isEmpty() || it.correlationId == r.user) }
            ?: fail("Wallet ID ${b.s("usernameOld")} not found")
        if (users.any { it !== user && it.username == name }) fail("Wallet ID $name is already taken")
        user.username = name
        user.view()
    }

    // ---- prices and tokens ----
    route("POST ${W}currency/queryPrice") { r ->
        r.arr.map {
            val p = usd(it.i("chainIndex"), it.s("contractAddress"))
            m("contractAddress" to it.s("contractAddress"), "chainIndex" to it.i("chainIndex"), "priceUsd" to p,
                "priceCny" to p * fiat.d("CNY"), "priceJpy" to p * fiat.d("JPY"))
        } + /* the fiat base rate: one US dollar in each currency */
            m("contractAddress" to "", "chainIndex" to -999, "priceUsd" to fiat.d("USD"), "priceCny" to fiat.d("CNY"), "priceJpy" to fiat.d("JPY"))
    }
    route("POST ${W}currency/queryMultiple") { r ->
        val removed = removedTokens[r.client].orEmpty()
        r.arr.flatMap { q -> holdings.filter { it.i("chainIndex") == q.i("chainIndex") && same(it.s("address"), q.s("address")) } }
            .mapNotNull { h -> holdingView(h, r.client)?.takeIf { key(it) !in removed } }
    }
    route("POST ${W}currency/market/symbolsTrend") { r ->
        r.arr.mapNotNull { q ->
            val t = token(q.i("chainIndex"), q.s("contractAddress")) ?: return@mapNotNull null
            val end = now()
            m("chainIndex" to q.s("chainIndex"), "contractAddress" to q.s("contractAddress"),
                "prices" to candles(t, 3600, end - 86_400_000L, end).map { listOf(it.s("time"), plain(it.d("closePrice"))) },
                "usd_24h_change" to plain(t.d("change24h")), "price" to plain(t.d("usd")))
        }
    }
    route("GET ${W}transactions/queryReceiveCurrency") { r ->
        // Only what arrived since the last call: each holding is reported once.
        val mine = users.firstOrNull { it.correlationId == r.user }?.addresses.orEmpty()
        val reported = receivedReported.getOrPut(r.user) { mutableSetOf() }
        val fresh = holdings.filter { h -> mine.any { same(it, "${h.i("chainIndex")}|${h.s("address")}") } }
            .filter { h -> reported.add("${h.i("chainIndex")}|${h.s("address")}|${h.s("contractAddress")}".lowercase()) }
        m("list" to fresh.mapNotNull { holdingView(it, r.client) }, "correlationId" to r.user)
    }
    route("GET ${W}currency/queryPage") { r ->
        val list = tokens.filter { t ->
            (r.q("contractAddress").isEmpty() || same(t.s("contractAddress"), r.q("contractAddress"))) &&
                (r.q("hot") != "1" || t.b("hot")) &&
                (r.query["chainIndex"] == null || t.i("chainIndex") == r.qi("chainIndex")) &&
                matches(t, r.q("contractAddressOrName"))
        }.sortedByDescending { it.i("sort") }.map { tokenView(it, r.client) }
        page(list, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("GET ${W}currency/queryCreatorInfo") { r -> token(r.qi("chainIndex"), r.q("contractAddress"))?.let { tokenView(it, r.client) } }
    route("GET ${W}transactions/removeContractByAddress") { r ->
        removedTokens.getOrPut(r.client) { mutableSetOf() } += "${r.qi("chainIndex")}|${r.q("contractAddress").lowercase()}"
        "success"
    }

    // ---- token submission and creation ----
    route("POST ${W}currencySubmit/add") { r ->
        val b = r.obj
        if (b.s("contractAddress").isEmpty()) fail("Contract address is required")
        submissions += submission(b, r.client, 0)
        null
    }
    route("POST ${W}currencySubmit/edit") { r ->
        val b = r.obj
        val s = submissions.firstOrNull { it.i("id") == b.i("id") && it["_client"] == r.client } ?: fail("Submission not found")
        TEXT_FIELDS.forEach { s[it] = b.s(it) }
        s["status"] = 0
        s["_reads"] = 0
        null
    }
    route("GET ${W}currencySubmit/queryPage") { r ->
        val mine = submissions.filter { it["_client"] == r.client }.reversed()
        mine.filter { it.i("status") == 0 && settled(it) }.forEach {
            it["status"] = 1
            listToken(it.i("chainIndex"), it.s("contractAddress"), it.s("contractShortName"), it.s("contractFullName"),
                it.i("currencyPrecision"), it.s("icon"), it.s("creatorAddress"), it.s("synopsisEn"))
        }
        page(mine, r.qi("pageNum", 1), r.qi("pageSize", 20)).let { m("total" to it["total"], "records" to it["records"]) }
    }
    route("POST ${W}tokenTransfer/deployContractParameters") { r ->
        val b = r.obj
        val c = chain(b.i("chainIndex")) ?: fail("Unknown chain ${b.s("chainIndex")}")
        val gas = c.s("deployGas").toBigIntegerOrNull() ?: BigInteger.ZERO
        if (gas.signum() <= 0) fail("Token creation is not supported on ${c.s("chainName")}")
        val price = BigInteger(c.s("gasPrice"))
        val args = listOf(Utf8String(b.s("contractFullName")), Utf8String(b.s("contractShortName")),
            Uint8(b.i("currencyPrecision").toLong()),
            Uint256((b.s("totalQuantity").toBigDecimalOrNull() ?: BigDecimal.ZERO).toBigInteger()),
            Address(b.s("relatedAddress").ifEmpty { "0x0" }))
        m("gasLimit" to gas.toString(), "gasPrice" to price.toString(), "data" to TOKEN_INIT_CODE + FunctionEncoder.encodeConstructor(args),
            "estimateGasFee" to gas.multiply(price).toString(), "sign" to "")
    }
    route("POST ${W}tokenTransfer/deployContract", remote = true) { r ->
        val b = r.obj
        val chainIndex = b.i("chainIndex")
        val tx = TransactionDecoder.decode(b.s("hexValue")) as? SignedRawTransaction ?: fail("hexValue is not a signed transaction")
        val from = tx.from
        val contract = ContractUtils.generateContractAddress(from, tx.nonce)
        val hash = broadcast(chainIndex, b.s("hexValue"))
        synchronized(lock) {
            listToken(chainIndex, contract, b.s("contractShortName"), b.s("contractFullName"), b.i("currencyPrecision"),
                b.s("icon"), from, b.s("synopsisEn"))
            submissions += submission(b, r.client, 1).apply { put("contractAddress", contract); put("creatorAddress", from) }
            transfers += transferRecord(m("txHash" to hash, "fromAddress" to from, "toAddress" to contract, "value" to "0",
                "contractAddress" to contract, "chainIndex" to chainIndex, "method" to "deploy", "hexValue" to b.s("hexValue")))
                .apply { put("_client", r.client) }
        }
        contract
    }

    // ---- uploads ----
    route("POST ${W}upload") { r ->
        val boundary = (r.ex.requestHeaders.getFirst("Content-Type") ?: "").substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) fail("A multipart body is expected")
        var category = "images/app"
        var file: Pair<String, ByteArray>? = null
        for (part in String(r.body, Charsets.ISO_8859_1).split("--$boundary")) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName != null) file = fileName to content.toByteArray(Charsets.ISO_8859_1)
            else if (Regex("name=\"category\"").containsMatchIn(head)) category = content.trim()
        }
        val (name, bytes) = file ?: fail("No file in the upload")
        val path = "${category.trim('/')}/${nextId()}-${name.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        files[path] = bytes
        m("fileName" to path)
    }

    // ---- transfer records ----
    route("POST ${W}transactions/app") { r -> recordTransfer(r.obj, r.client); null }
    route("GET ${W}transactions/record/list") { r ->
        // address and contractAddress may each list several, comma-joined
        val contracts = r.q("contractAddress").split(",")
        val list = transfers.filter {
            it.i("chainIndex") == r.qi("chainIndex") && contracts.any { c -> same(it.s("contractAddress"), c) } &&
                r.q("address").split(",").any { a ->
                    when (r.qi("type")) {
                        1 -> same(it.s("fromAddress"), a)
                        2 -> same(it.s("toAddress"), a)
                        else -> same(it.s("fromAddress"), a) || same(it.s("toAddress"), a)
                    }
                }
        }.sortedByDescending { it.i("id") }
        page(list, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("POST ${W}transactions/record/all") { r ->
        val b = r.obj
        val wanted = b.list("data").flatMap { d -> d.list("list").map { Triple(d.i("chainIndex"), it.s("address"), it.s("contractAddress")) } }
        transfers.filter { t ->
            wanted.any { (chainIndex, a, c) ->
                t.i("chainIndex") == chainIndex && same(t.s("contractAddress"), c) && (same(t.s("fromAddress"), a) || same(t.s("toAddress"), a))
            }
        }.sortedByDescending { it.i("id") }.drop(b.i("offSet")).take(b.i("pageSize").takeIf { it > 0 } ?: 20)
    }
    route("GET ${W}transactions/record/info") { r -> findTransfer(r).also { confirm(it) } }
    // gas-pool records carry no chain, so the app asks with chainIndex -1: found by hash alone; TransferDetailActivity
    // prints their amount and fee as they come, so both are answered in whole tokens
    route("GET ${W}gasPool/transition/info") { r ->
        val t = (transfers.lastOrNull { same(it.s("txHash"), r.q("txHash")) } ?: fail("Transaction ${r.q("txHash")} not found")).also { confirm(it) }
        fun whole(amount: String, contract: String) =
            units(amount, token(t.i("chainIndex"), contract)?.i("currencyPrecision") ?: 0).stripTrailingZeros().toPlainString()
        LinkedHashMap(t).apply { put("value", whole(t.s("value"), t.s("contractAddress"))); put("gasFee", whole(t.s("gasFee"), "")) }
    }
    route("GET ${W}transactions/record/searchErrorLog") { r -> findTransfer(r).s("_errorLog") }

    // ---- gas pool ----
    route("GET ${W}gasPool/index") { r ->
        val a = gasAccount(r.client)
        val integral = a["integral"] as BigDecimal
        val recharge = a["recharge"] as BigDecimal
        val consume = a["consume"] as BigDecimal
        // unrounded: GasPoolActivity cuts them to cents as it does the fees it shows
        m("totalBalance" to (integral + recharge - consume).toPlainString(), "integralBalance" to integral.toPlainString(),
            "rechargeBalance" to recharge.toPlainString(), "totalConsume" to consume.toPlainString(), "totalUseCount" to a.s("count"),
            "supportChainCount" to depositTokens().map { it.i("chainIndex") }.distinct().size.toString())
    }
    route("GET ${W}gasPool/queryPage/transition") { r ->
        gasAccount(r.client)
        val list = gasRecords.filter { it["_client"] == r.client && (r.q("type").isEmpty() || it.s("type") == r.q("type")) }.reversed()
        // a record's status follows its transaction's, in the app's terms (1 pending, 2 done, 3 failed)
        list.forEach { g ->
            transfers.lastOrNull { g.s("txHash").isNotEmpty() && same(it.s("txHash"), g.s("txHash")) }?.also { confirm(it) }
                ?.let { g["status"] = when (it.i("status")) { 1 -> 2; 0 -> 3; else -> 1 } }
        }
        page(list, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("GET ${W}gasPool/getDepositAddresses") { r ->
        depositTokens().mapNotNull { d ->
            token(d.i("chainIndex"), d.s("contractAddress"))?.let {
                tokenView(it, r.client).apply { put("depositAddress", d.s("depositAddress")); put("minDepositAmount", d.s("minDepositAmount")) }
            }
        }
    }
    route("POST ${W}gasPool/app/recharge") { r -> recharge(r.obj, r.client); null }
    route("POST ${W}gasPool/sendTransactionByGasPool", remote = true) { r -> gasPoolSend(r, false) }
    route("POST ${W}gasPool/sendDepositByGasPool", remote = true) { r -> gasPoolSend(r, true) }

    // ---- Tron energy rental ----
    route("POST ${W}tronify/addTronRentRecord", remote = true) { r ->
        val b = r.obj
        val energy = b.s("pledgeNum").toLongOrNull() ?: fail("pledgeNum must be a whole number of energy")
        val order = rentOrder(b.s("fromAddress"), energy)
        if (order == null) m("resCode" to 101, "resMsg" to "The energy order could not be created", "data" to null)
        else m("resCode" to 100, "resMsg" to "success", "data" to order)
    }
    route("POST ${W}tronify/uploadHash", remote = true) { r ->
        val b = r.obj
        val order = synchronized(lock) { rentOrders[b.s("orderId")] }
            ?: return@route m("resCode" to 104, "resMsg" to "Unknown order ${b.s("orderId")}", "data" to null)
        val signed = b.obj("signedData")
        if (signed.s("txID") != order.s("txID")) return@route m("resCode" to 103, "resMsg" to "The signed payment is not this order's", "data" to null)
        val sent = try { postJson(nodeUrl(195) + "wallet/broadcasttransaction", signed) } catch (e: Exception) { m("message" to e.message) }
        if (sent["result"] != true) return@route m("resCode" to 102, "resMsg" to sent.s("message").ifEmpty { "Payment broadcast failed" }, "data" to null)
        synchronized(lock) { order["paid"] = true }
        energyRented(order.s("address"), order.l("energy"))
        m("resCode" to 100, "resMsg" to "success", "data" to m("orderId" to b.s("orderId"), "content" to order.s("content"),
            "orderPrice" to order.s("price"), "pledgeNum" to order.s("energy"), "transaction" to null, "pledgeTrxNum" to order.s("price")))
    }

    // ---- reward claims ----
    route("GET ${W}bjwSwapRecord/queryBjwSwapInfo") { r -> claimView(findClaim(r.q("swapName"), r.q("swapCode"))) }
    route("POST ${W}bjwSwapRecord/add") { r ->
        val b = r.obj
        val c = findClaim(b.s("swapName"), b.s("swapCode"))
        if (c.s("swapCode") in claimed) fail("This code has already been claimed")
        if (b.s("receiveAddress").isEmpty()) fail("A receiving address is required")
        claimed += c.s("swapCode")
        val chainIndex = b.i("receiveAddressChainIndex")
        tokens.firstOrNull { it.i("chainIndex") == chainIndex && it.s("currencyShortName") == "USDT" }
            ?.let { credit(chainIndex, b.s("receiveAddress"), it.s("contractAddress"), BigDecimal(c.s("swapAmount"))) }
        claimRecords += m("swapAmount" to c.s("swapAmount"), "receiveAmount" to c.s("swapAmount"), "updated" to stamp(),
            "receiveAddress" to b.s("receiveAddress"), "status" to 1, "_client" to r.client)
        claimView(c)
    }
    route("GET ${W}bjwSwapRecord/queryPage") { r ->
        page(claimRecords.filter { it["_client"] == r.client }.reversed(), r.qi("pageNum", 1), r.qi("pageSize", 20))
    }

    // ---- feedback and content ----
    route("POST ${W}userFeedback/add") { r ->
        val b = r.obj
        if (b.s("feedbackContent").isBlank()) fail("Please describe the problem")
        val c = if (b.containsKey("chainIndex")) chain(b.i("chainIndex")) else null
        feedbacks += m("id" to nextId().toInt(), "chainName" to (c?.s("chainName") ?: ""), "chainIcon" to (c?.s("chainUnselectIcon") ?: ""),
            "address" to b.s("address"), "feedbackImages" to b.s("feedbackImages").split(',').map { it.trim() }.filter { it.isNotEmpty() },
            "replyContent" to "", "email" to b.s("email"), "feedbackContent" to b.s("feedbackContent"), "created" to stamp(),
            "status" to 0, "categoryId" to b.i("categoryId"), "_client" to r.client)
        null
    }
    route("GET ${W}userFeedback/queryPage") { r ->
        page(feedbacks.filter { it["_client"] == r.client }.reversed(), r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("GET ${W}userFeedback/info") { r -> feedbacks.firstOrNull { it.i("id") == r.qi("id") } ?: fail("Feedback not found") }
    route("GET ${W}systemMessage/queryPageInfo") { r ->
        page(seed.list("notices").sortedByDescending { it.i("id") }, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("GET ${W}usageGuide/queryPage") { r ->
        page(seed.list("guideCategories").map {
            m("id" to it.i("id"), "name" to it.s("name"), "image" to it.s("image"), "title" to it.s("name"), "synopsis" to "", "content" to "")
        }, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
    route("GET ${W}usageGuide/queryPageInfo") { r ->
        val category = seed.list("guideCategories").firstOrNull { it.i("id") == r.qi("categoryId") } ?: fail("Unknown guide category")
        // UseGuideDetailActivity reads a guide's content as a JSON list of its pages ({content, img})
        page(category.list("guides").map {
            m("id" to it.i("id"), "name" to it.s("title"), "image" to it.s("image"), "title" to it.s("title"),
                "synopsis" to it.s("synopsis"), "content" to writer.toJson(listOf(m("content" to it.s("content"), "img" to it.s("image")))))
        }, r.qi("pageNum", 1), r.qi("pageSize", 20))
    }
}

private fun BackendServer.newUserName(wanted: String): String {
    if (wanted.isNotEmpty() && users.none { it.username == wanted }) return wanted
    var n = seed.i("bossIdStart") + users.size
    while (users.any { it.username == seed.s("bossIdPrefix") + n }) n++
    return seed.s("bossIdPrefix") + n
}

private fun BackendServer.holdingView(h: M, client: String): M? {
    val amount = h["amount"] as BigDecimal
    if (amount.signum() <= 0) return null
    val t = token(h.i("chainIndex"), h.s("contractAddress")) ?: return null
    return tokenView(t, client).apply {
        put("holdingAmount", amount.toDouble()); put("valueUsd", amount.toDouble() * t.d("usd"))
        put("address", h.s("address")); put("walletAddress", h.s("address"))
    }
}

private fun BackendServer.submission(b: M, client: String, type: Int): M {
    val s = m("id" to nextId().toInt(), "chainIndex" to b.i("chainIndex").toString())
    TEXT_FIELDS.forEach { s[it] = b.s(it) }
    if (s.s("chainName").isEmpty()) s["chainName"] = chain(b.i("chainIndex"))?.s("chainName") ?: ""
    s += m("status" to 0, "created" to stamp(), "type" to type, "_client" to client)
    return s
}

/** A TransferDetail in the app's field names, filled from an uploaded one. */
internal fun BackendServer.transferRecord(b: Map<String, Any?>): M {
    val chainIndex = b.i("chainIndex")
    val c = chain(chainIndex)
    val t = token(chainIndex, b.s("contractAddress"))
    val r = m("id" to nextId().toInt())
    listOf("txHash", "blockHeight", "fromAddress", "toAddress", "contractAddress", "transactionTime", "hexValue", "gasHash",
        "method", "fromTokenAddress", "toTokenAddress").forEach { r[it] = b.s(it) }
    listOf("gasFee", "value", "energyUsageTotal", "netUsage").forEach { r[it] = b.s(it).ifEmpty { "0" } }
    r["status"] = if (b["status"] is Number) b.i("status") else 2
    listOf("chainIndex", "sendType", "type", "gasPoolTxType").forEach { r[it] = b.i(it) }
    r["flag"] = b.b("flag")
    r["isGasPoolTransaction"] = b.b("isGasPoolTransaction")
    r["chainIcon"] = c?.s("chainUnselectIcon") ?: ""
    r["contractIcon"] = t?.s("icon") ?: ""
    r["contractShortName"] = t?.s("currencyShortName") ?: ""
    r["gasFeeCurrencyShortName"] = c?.s("currencyShortName") ?: ""
    if (r.s("transactionTime").isEmpty()) r["transactionTime"] = stamp()
    return r
}

/** Stores an uploaded transfer once per (chain, hash) and moves the amount in the holdings index. */
private fun BackendServer.recordTransfer(b: M, client: String): M {
    val rec = transferRecord(b).apply { put("_client", client) }
    if (rec.s("txHash").isEmpty()) fail("txHash is required")
    val old = transfers.indexOfFirst { same(it.s("txHash"), rec.s("txHash")) && it.i("chainIndex") == rec.i("chainIndex") }
    if (old >= 0) {
        listOf("id", "status", "_reads", "_errorLog").forEach { rec[it] = transfers[old][it] }
        transfers[old] = rec
        return rec
    }
    transfers += rec
    token(rec.i("chainIndex"), rec.s("contractAddress"))?.takeIf { rec.s("method").isEmpty() }?.let {
        val amount = units(rec.s("value"), it.i("currencyPrecision"))
        credit(rec.i("chainIndex"), rec.s("toAddress"), rec.s("contractAddress"), amount)
        credit(rec.i("chainIndex"), rec.s("fromAddress"), rec.s("contractAddress"), amount.negate())
    }
    return rec
}

private fun BackendServer.findTransfer(r: Req): M =
    transfers.lastOrNull { same(it.s("txHash"), r.q("txHash")) && it.i("chainIndex") == r.qi("chainIndex") }
        ?: fail("Transaction ${r.q("txHash")} not found")

/** A pending record (2, 3) takes its status from the chain's receipt: 1 applied, 0 refused or reverted. */
private fun BackendServer.confirm(t: M) {
    if (t.i("status") == 2 || t.i("status") == 3) receipt(t.i("chainIndex"), t.s("txHash"))?.let { t["status"] = if (it) 1 else 0 }
}

private fun BackendServer.depositTokens() = seed.obj("gasPool").list("depositTokens")

/** The token and whole amount of a gas-pool deposit; refused unless it pays the deposit address at least the minimum. */
private fun BackendServer.deposit(b: M): Pair<M, BigDecimal> {
    val chainIndex = b.i("chainIndex")
    val d = depositTokens().firstOrNull { it.i("chainIndex") == chainIndex && same(it.s("contractAddress"), b.s("contractAddress")) }
        ?: fail("This token can't recharge the gas pool")
    if (!same(d.s("depositAddress"), b.s("toAddress"))) fail("Not the gas pool deposit address")
    val t = token(chainIndex, b.s("contractAddress")) ?: fail("Unknown token")
    val amount = units(b.s("value"), t.i("currencyPrecision"))
    if (amount < BigDecimal(d.s("minDepositAmount"))) fail("The minimum recharge is ${d.s("minDepositAmount")} ${t.s("currencyShortName")}")
    return t to amount
}

/** Records a deposit once per (chain, hash) and credits its value to the client's gas pool. */
private fun BackendServer.recharge(b: M, client: String) {
    val (t, amount) = deposit(b)
    val known = transfers.any { same(it.s("txHash"), b.s("txHash")) && it.i("chainIndex") == b.i("chainIndex") }
    recordTransfer(b, client)
    if (!known) {
        val value = amount.multiply(BigDecimal(t.d("usd").toString()))
        val a = gasAccount(client)
        a["recharge"] = (a["recharge"] as BigDecimal) + value
        gasRecords += gasRecord(client, b.s("fromAddress"), t, amount, value, 1, b.s("txHash"))
    }
}

private fun BackendServer.gasAccount(client: String): M = gasAccounts.getOrPut(client) {
    val integral = BigDecimal(seed.obj("gasPool").s("integralBalance").ifEmpty { "0" })
    if (integral.signum() > 0) {
        gasRecords += m("address" to "", "gasPoolAmount" to money(integral), "txAmount" to money(integral), "gasPoolAmountUsd" to money(integral),
            "txAmountUsd" to money(integral), "created" to stamp(), "currencyIcon" to "", "chainIcon" to "", "currencyShotName" to "",
            "type" to 0, "status" to 2, "txHash" to "", "gasPoolTxHash" to "", "_client" to client)
    }
    m("integral" to integral, "recharge" to BigDecimal.ZERO, "consume" to BigDecimal.ZERO, "count" to 0)
}

private fun BackendServer.gasRecord(client: String, address: String, t: M, amount: BigDecimal, value: BigDecimal, type: Int, hash: String): M {
    val c = chain(t.i("chainIndex"))
    return m("address" to address, "gasPoolAmount" to amount.stripTrailingZeros().toPlainString(), "txAmount" to amount.stripTrailingZeros().toPlainString(),
        "gasPoolAmountUsd" to money(value), "txAmountUsd" to money(value), "created" to stamp(), "currencyIcon" to t.s("icon"),
        "chainIcon" to (c?.s("chainUnselectIcon") ?: ""), "currencyShotName" to t.s("currencyShortName"), "type" to type,
        "status" to 1, "txHash" to hash, "gasPoolTxHash" to if (type == 2) hash else "", "_client" to client)
}

/**
 * Pays a signed EVM transaction's gas from the client's gas pool, as a gas station does: checks the pool covers
 * gasLimit * gasPrice + L1 fee in USD, sends the sender that gas on the node, broadcasts the transaction, charges the
 * pool and records it; a top-up also credits the pool with what reached the deposit address.
 */
private fun BackendServer.gasPoolSend(r: Req, topUp: Boolean): String {
    val b = r.obj
    val chainIndex = b.i("chainIndex")
    val native = synchronized(lock) { token(chainIndex, "") } ?: fail("Unknown chain $chainIndex")
    val tx = TransactionDecoder.decode(b.s("hexValue")) as? SignedRawTransaction ?: fail("hexValue is not a signed transaction")
    val wei = tx.gasLimit * tx.gasPrice + (b.s("l1GasFee").toBigIntegerOrNull() ?: BigInteger.ZERO)
    val fee = BigDecimal(wei).movePointLeft(native.i("currencyPrecision"))
    val value = fee.multiply(BigDecimal(native.d("usd").toString()))
    // an ERC-20 transfer(to, amount) pays its recipient in the token at tx.to
    val data = Numeric.cleanHexPrefix(tx.data ?: "")
    val erc20 = data.startsWith("a9059cbb") && data.length >= 136
    val sent = m("fromAddress" to tx.from, "toAddress" to if (erc20) "0x" + data.substring(32, 72) else tx.to,
        "value" to (if (erc20) BigInteger(data.substring(72, 136), 16) else tx.value).toString(),
        "contractAddress" to if (erc20) tx.to else "", "chainIndex" to chainIndex, "gasFee" to wei.toString(),
        "hexValue" to b.s("hexValue"), "isGasPoolTransaction" to true, "sendType" to if (topUp) 1 else 0)
    synchronized(lock) {
        if (topUp) deposit(sent)
        val a = gasAccount(r.client)
        if ((a["integral"] as BigDecimal) + (a["recharge"] as BigDecimal) - (a["consume"] as BigDecimal) < value) fail("Gas pool balance is not enough")
    }
    gasSent(chainIndex, tx.from, wei)
    val hash = broadcast(chainIndex, b.s("hexValue"))
    synchronized(lock) {
        val a = gasAccount(r.client)
        a["consume"] = (a["consume"] as BigDecimal) + value
        a["count"] = a.i("count") + 1
        gasRecords += gasRecord(r.client, tx.from, native, fee, value, 2, hash)
        // pending: the record takes its status from the node's receipt when read
        sent += m("txHash" to hash, "status" to 2)
        if (topUp) recharge(sent, r.client) else recordTransfer(sent, r.client)
    }
    return hash
}

/** Creates an energy-rental order: an unsigned TRX payment from the renter, built by the Tron node. */
internal fun BackendServer.rentOrder(from: String, energy: Long): M? {
    val rent = seed.obj("tronRent")
    val sun = energy * rent.l("sunPerEnergy")
    val tx = try {
        postJson(nodeUrl(195) + "wallet/createtransaction",
            m("owner_address" to from, "to_address" to rent.s("receiveAddress"), "amount" to sun, "visible" to true))
    } catch (e: Exception) {
        return null
    }
    if (tx.s("txID").isEmpty()) return null
    val trx = BigDecimal(sun).movePointLeft(6).stripTrailingZeros().toPlainString()
    val id = "E${nextId()}"
    val content = "Rent $energy energy for ${rent.s("minutes")} minutes"
    synchronized(lock) {
        rentOrders[id] = m("address" to from, "energy" to energy, "txID" to tx.s("txID"), "price" to trx, "content" to content, "paid" to false)
    }
    return m("content" to content, "orderId" to id, "orderPrice" to trx, "pledgeNum" to energy.toString(), "transaction" to tx, "pledgeTrxNum" to trx)
}

private fun BackendServer.findClaim(name: String, code: String): M =
    seed.list("claims").firstOrNull { it.s("swapName") == name && it.s("swapCode") == code } ?: fail("Nickname or code is wrong")

private fun BackendServer.claimView(c: M): M = m("swapName" to c.s("swapName"), "swapCode" to c.s("swapCode"),
    "swapAmount" to c.s("swapAmount"), "status" to if (c.s("swapCode") in claimed) 2 else 1)
