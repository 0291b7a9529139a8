// Stand-in for the app's backend API, second half: market lists and token pages, K-line candles, exchange rates,
// the discover (dapp) pages, and swap: chains, tokens, pairs, quotes, transactions to sign, approvals and records.
package stubs.server

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.Utf8String
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.Hash
import org.web3j.utils.Numeric

private val SWAP_TEXT = listOf("fromAddress", "fromTokenLogo", "fromTokenSymbol", "fromChainLogo", "fromChainId", "fromTokenAmount",
    "toAddress", "toTokenSymbol", "toTokenLogo", "toChainLogo", "toChainId", "toTokenAmount", "fromTxHash", "dexLogo", "dexName",
    "slippage", "estimateGasFee", "sourceChainGasfee", "swapPrice", "orderNo", "fromContractAddress", "toContractAddress")

internal fun BackendServer.marketRoutes() {

    // ---- market ----
    route("GET ${W}currency/market/queryList") { r ->
        var list = tokens.filter { it["market"] != false && matches(it, r.q("contractAddressOrName")) }.sortedByDescending { it.i("sort") }
        when (r.q("hot")) {
            "2" -> list = list.filter { it.b("hot") }
            "3" -> list = list.filter { it.b("new") }.sortedByDescending { it.s("listedAt") }
        }
        when (r.q("sortType")) {
            "1" -> list = list.filter { it.d("change24h") > 0 }.sortedByDescending { it.d("change24h") }
            "2" -> list = list.filter { it.d("change24h") < 0 }.sortedBy { it.d("change24h") }
        }
        list.map { tokenView(it, r.client) }
    }
    route("GET ${W}currency/collect/queryList") { r ->
        marketCollects[r.client].orEmpty().mapNotNull { k -> tokens.firstOrNull { key(it) == k } }.map { tokenView(it, r.client) }
    }
    route("POST ${W}currency/collect/add") { r ->
        val t = token(r.obj.i("chainIndex"), r.obj.s("contractAddress")) ?: fail("Token not found")
        marketCollects.getOrPut(r.client) { linkedSetOf() } += key(t)
        null
    }
    route("POST ${W}currency/collect/del") { r ->
        token(r.obj.i("chainIndex"), r.obj.s("contractAddress"))?.let { marketCollects[r.client]?.remove(key(it)) }
        null
    }
    route("GET ${W}currency/market/transaction/about") { r ->
        val t = marketToken(r)
        val links = t.obj("links")
        val pool = seed.list("pools").firstOrNull { it.i("chainIndex") == t.i("chainIndex") && same(it.s("contractAddress"), t.s("contractAddress")) }
        m("chainShortName" to chain(t.i("chainIndex"))?.s("chainName"),
            "releaseTime" to ChronoUnit.DAYS.between(LocalDate.parse(t.s("listedAt")), LocalDate.now()).toString(),
            "marketCap" to money(BigDecimal(t.d("usd") * t.d("circulating"))),
            "fullyDilutedValuation" to money(BigDecimal(t.d("usd") * t.d("maxSupply").takeIf { it > 0 }.let { it ?: t.d("totalSupply") })),
            "transactionVolumeMarketValue24h" to money(BigDecimal(t.d("vol24h"))), "marketCapRank" to t.s("rank"),
            "totalSupply" to t.s("totalSupply"), "circulationSupply" to t.s("circulating"),
            "maxSupply" to t.s("maxSupply").takeIf { it != "0" }.orEmpty(), "description" to t.s("description"),
            "poolIcon" to pool?.s("poolIcon").orEmpty(),
            "resource" to m(*listOf("facebook", "twitter", "telegram", "website", "gitHub", "whitePaper").map { it to links.s(it) }.toTypedArray()))
    }
    route("GET ${W}currency/market/pool/queryList") { r ->
        val t = marketToken(r)
        val pools = seed.list("pools").filter { it.i("chainIndex") == t.i("chainIndex") && same(it.s("contractAddress"), t.s("contractAddress")) }
        fun quote(p: M) = tokens.firstOrNull { it.i("chainIndex") == t.i("chainIndex") && it.s("currencyShortName") == p.s("quoteSymbol") }
        fun liquidity(p: M) = p.d("baseTokenAmount") * t.d("usd") + p.d("quoteTokenAmount") * (quote(p)?.d("usd") ?: 0.0)
        val total = pools.sumOf { liquidity(it) }
        pools.map {
            m("baseTokenName" to t.s("currencyShortName"), "quoteTokenName" to it.s("quoteSymbol"),
                "baseTokenAmount" to it.s("baseTokenAmount"), "quoteTokenAmount" to it.s("quoteTokenAmount"),
                "baseTokenPrice" to plain(t.d("usd")),
                "subscriptionRatio" to if (total > 0) BigDecimal(liquidity(it) * 100 / total).setScale(2, RoundingMode.HALF_UP).toPlainString() + "%" else "0%",
                "baseTokenIcon" to t.s("icon"), "quoteTokenIcon" to quote(it)?.s("icon").orEmpty(),
                "poolName" to it.s("poolName"), "poolIcon" to it.s("poolIcon"))
        }
    }
    route("GET ${W}currency/market/transaction/queryPage") { r ->
        val t = marketToken(r)
        val end = now()
        val list = seed.list("trades").filter {
            it.i("chainIndex") == t.i("chainIndex") && same(it.s("contractAddress"), t.s("contractAddress")) &&
                (r.q("type").isEmpty() || r.q("type") == "all" || it.s("transactionType") == r.q("type"))
        }.sortedBy { it.l("ageSeconds") }.map {
            // Each trade's time is rebuilt from the current clock on every request (now minus the
            // seeded ageSeconds), so the same trade reports a later time on each call, unlike a
            // real trade history whose times stay fixed once the trade happens.
            val time = end - it.l("ageSeconds") * 1000
            val price = pathPrice(t, 60, time / 60_000)
            m("userAddress" to it.s("userAddress"), "transactionType" to it.s("transactionType"), "transactionTime" to time,
                "amount" to it.s("amount"), "price" to plain(price), "value" to plain(it.d("amount") * price),
                "symbol" to t.s("currencyShortName"), "transactionHash" to it.s("transactionHash"))
        }
        page(list, r.qi("pageNum", 1), r.qi("pageSize", 20)).apply { put("countId", 0) }
    }
    route("GET ${W}currency/market/transaction/data") { r ->
        val t = marketToken(r)
        val end = now()
        val hours = candles(t, 3600, end - 86_400_000L, end)
        val year = candles(t, 86400, end - 365 * 86_400_000L, end)
        val high = year.maxByOrNull { it.d("highestPrice") }
        val low = year.minByOrNull { it.d("lowestPrice") }
        m("usd" to plain(t.d("usd")), "usd_24h_vol" to plain(t.d("vol24h")), "usd_24h_change" to plain(t.d("change24h")),
            "high_24h" to plain(hours.maxOf { it.d("highestPrice") }), "low_24h" to plain(hours.minOf { it.d("lowestPrice") }),
            "high_history" to plain(high?.d("highestPrice") ?: 0.0), "high_history_date" to day(high?.l("time") ?: end),
            "low_history" to plain(low?.d("lowestPrice") ?: 0.0), "low_history_date" to day(low?.l("time") ?: end),
            "market_cap" to plain(t.d("usd") * t.d("circulating")), "market_cap_rank" to t.s("rank"),
            "total_supply" to t.s("totalSupply"), "circulation_supply" to t.s("circulating"),
            "whole_supply" to t.s("maxSupply").takeIf { it != "0" && it.isNotEmpty() }.let { it ?: t.s("totalSupply") })
    }
    route("GET wallet-currency-market/coin/getKLine") { r ->
        val symbol = r.q("symbol")
        val c = chainById(symbol.substringBefore('_')) ?: fail("Unknown symbol $symbol")
        val t = token(c.i("chainIndex"), symbol.substringAfter('_', "")) ?: fail("Unknown symbol $symbol")
        candles(t, periodSeconds(r.q("period")), r.q("fromTime").toLongOrNull() ?: 0L, r.q("toTime").toLongOrNull() ?: now())
    }
    route("GET ${W}currency/market/queryExchangeRate") { r ->
        val symbol = r.q("symbol").ifEmpty { "USD" }
        val from = fiat.d(symbol)
        val to = fiat.d(r.q("convert"))
        if (from <= 0 || to <= 0) fail("Unsupported currency ${r.q("convert")}")
        val amount = r.q("amount").toDoubleOrNull() ?: 1.0
        listOf(m("symbol" to symbol, "quote" to m(r.q("convert") to m("price" to amount * to / from))))
    }

    // ---- discover ----
    route("GET ${W}dapp/index") { r ->
        val all = dapps()
        m("recommendDappRespList" to all.filter { it.b("recommend") }.map { dappView(it, r.client) },
            "allDappRespList" to all.map { dappView(it, r.client) }, "collectDappRespList" to collectedDapps(r.client),
            "bannerRespList" to seed.list("dappBanners").map { m("name" to it.s("name"), "image" to it.s("image"), "url" to it.s("url")) })
    }
    route("GET ${W}dapp/queryList") { r ->
        val type = r.qi("type")
        val word = r.q("nameOrUrl")
        dapps().filter { d -> (type == 0 || d.typed(type)) && (word.isEmpty() || d.s("name").contains(word, true) || d.s("address").contains(word, true)) }
            .map { dappView(it, r.client) }
    }
    route("GET ${W}dapp/queryCollectList") { r -> collectedDapps(r.client) }
    route("POST ${W}dapp/addCollect") { r ->
        val id = r.obj.i("id")
        if (dapps().none { it.i("id") == id }) fail("Dapp $id not found")
        dappCollects.getOrPut(r.client) { linkedSetOf() } += id
        null
    }
    route("POST ${W}dapp/cancelCollect") { r -> dappCollects[r.client]?.remove(r.obj.i("id")); null }
    route("GET ${W}dapp/queryPage") { r ->
        val type = r.qi("type")
        val location = r.qi("locationType")
        val list = dapps().filter { d -> (type <= 0 || d.typed(type)) && (location <= 0 || d.i("locationType") == location) }.map { dappView(it, r.client) }
        page(list, r.qi("pageNum", 1), r.qi("pageSize", 20)).let { m("total" to it["total"], "records" to it["records"]) }
    }
    route("POST ${W}dapp/swap") { r ->
        val b = r.obj
        if (b.s("txHash").isEmpty()) fail("txHash is required")
        dappUploads += m("chainIndex" to b.i("chainIndex"), "txHash" to b.s("txHash"), "fromAddress" to b.s("fromAddress"), "_client" to r.client)
        "success"
    }

    // ---- swap ----
    route("GET ${W}masterChain/okxQueryList") { chains.filter { it.b("swap") }.map { chainView(it) } }
    route("GET ${W}currency/market/okxQueryList") { r ->
        val chainIndex = r.qi("chainIndex", -1)
        swapTokens().filter { (chainIndex == -1 || it.i("chainIndex") == chainIndex) && matches(it, r.q("contractAddressOrName")) }
            .map { swapView(it, r.client) }
    }
    route("GET data/app/swap_curreny/response.json") { r -> swapTokens().map { swapView(it, r.client) } }
    route("GET ${W}masterChain/swapPair") { r ->
        val c = r.query["chainIndex"]?.toIntOrNull()?.let { chain(it) }?.takeIf { it.b("swap") }
            ?: chains.filter { it.b("swap") }.maxByOrNull { it.i("sort") } ?: fail("No swap chain")
        val chainIndex = c.i("chainIndex")
        val from = r.query["contractAddress"]?.let { token(chainIndex, it) }?.takeIf { it.b("swap") } ?: token(chainIndex, "") ?: fail("No coin on this chain")
        val to = swapTokens().filter { it.i("chainIndex") == chainIndex && it !== from }
            .maxByOrNull { (if (it.s("currencyShortName").startsWith("USD")) 1000 else 0) + it.i("sort") } ?: fail("No pair on this chain")
        listOf(swapView(from, r.client), swapView(to, r.client))
    }
    route("GET ${W}masterChain/quote") { r -> listOf(quoteView(swapCalc(r, r.q("chainId"), r.q("chainId")))) }
    route("GET ${W}masterChain/crossChainQuote") { r -> listOf(quoteView(swapCalc(r, r.q("fromChainId"), r.q("toChainId")))) }
    route("GET ${W}masterChain/swap", remote = true) { r -> listOf(swapTransaction(r, r.q("chainId"), r.q("chainId"), false)) }
    route("GET ${W}masterChain/crossChainBuildTx", remote = true) { r -> listOf(swapTransaction(r, r.q("fromChainId"), r.q("toChainId"), true)) }
    route("GET ${W}masterChain/approveTransaction") { r ->
        val c = chainById(r.q("chainId")) ?: fail("Unknown chain ${r.q("chainId")}")
        val spender = c.s("dexTokenApproveAddress")
        val amount = (r.q("approveAmount").toBigDecimalOrNull() ?: BigDecimal.ZERO).toBigInteger()
        listOf(m("data" to FunctionEncoder.encode(Function("approve", listOf<Type<*>>(abiAddress(spender), Uint256(amount)), emptyList())),
            "dexContractAddress" to spender, "gasLimit" to c.s("approveGas"), "gasPrice" to c.s("gasPrice")))
    }
    route("GET ${W}currency/market/queryOkLinkExchangeRate") { r ->
        m("base" to plain(usd(r.qi("baseChainIndex"), r.q("baseContractAddress"))),
            "quote" to plain(usd(r.qi("quoteChainIndex"), r.q("quoteContractAddress"))),
            "native" to plain(usd(r.qi("baseChainIndex"), "")))
    }
    route("POST ${W}masterChain/putSwapInfo") { r ->
        val b = r.obj
        if (b.s("fromTxHash").isEmpty()) fail("fromTxHash is required")
        val rec = m()
        SWAP_TEXT.forEach { rec[it] = b.s(it) }
        rec["type"] = b.i("type")
        rec["fromStatus"] = if (b["fromStatus"] is Number) b.i("fromStatus") else -1
        rec["toStatus"] = if (b["toStatus"] is Number) b.i("toStatus") else -1
        rec["fromTokenDecimal"] = b.i("fromTokenDecimal")
        rec["transactionTime"] = b.l("transactionTime").takeIf { it > 0 } ?: now()
        if (rec.s("orderNo").isEmpty()) rec["orderNo"] = "S${nextId()}"
        rec["_client"] = r.client
        val old = swapRecords.indexOfFirst { same(it.s("fromTxHash"), rec.s("fromTxHash")) }
        if (old >= 0) swapRecords[old] = rec else swapRecords += rec
        rec
    }
    route("POST ${W}masterChain/swapInfoList") { r ->
        val b = r.obj
        // fromAddress lists the wallet's addresses, comma-joined
        val owners = b.s("fromAddress").split(",")
        val p = page(swapRecords.filter { r -> owners.any { same(r.s("fromAddress"), it) } }.sortedByDescending { it.l("transactionTime") },
            b.i("pageNum"), b.i("pageSize"))
        @Suppress("UNCHECKED_CAST")
        (p["records"] as List<M>).forEach { settleSwap(it) }
        m("records" to p["records"], "totalPage" to p["pages"])
    }
    route("GET ${W}masterChain/swapInfoDetail") { r ->
        swapRecords.lastOrNull { same(it.s("fromTxHash"), r.q("fromTxHash")) }?.also { settleSwap(it) } ?: fail("Swap ${r.q("fromTxHash")} not found")
    }
}

private fun BackendServer.marketToken(r: Req): M =
    chainById(r.q("chainId"))?.let { token(it.i("chainIndex"), r.q("contractAddress")) } ?: fail("Token not found")

/** "1m", "4h", "1d", "1w", ... as seconds; an unknown unit counts as minutes. */
private fun periodSeconds(p: String): Long = (p.dropLast(1).toLongOrNull() ?: 1L) * when (p.lastOrNull()) {
    'h' -> 3600L
    'd' -> 86400L
    'w' -> 604800L
    'M' -> 2592000L
    else -> 60L
}

private fun BackendServer.dapps() = seed.list("dapps").sortedByDescending { it.i("sort") }
private fun M.typed(type: Int) = (this["types"] as? List<*>).orEmpty().any { (it as? Number)?.toInt() == type }

private fun BackendServer.dappView(d: M, client: String): M = m("id" to d.i("id"), "chainIndex" to d.i("chainIndex"),
    "name" to d.s("name"), "address" to d.s("address"), "icon" to d.s("icon"), "sort" to d.i("sort"),
    "cnSynopsis" to d.s("cnSynopsis"), "enSynopsis" to d.s("enSynopsis"),
    "collectd" to if (d.i("id") in dappCollects[client].orEmpty()) 1 else 0, "tag" to d.s("tag"))

private fun BackendServer.collectedDapps(client: String) =
    dappCollects[client].orEmpty().mapNotNull { id -> dapps().firstOrNull { it.i("id") == id } }.map { dappView(it, client) }

private fun BackendServer.swapTokens() = tokens.filter { it.b("swap") }.sortedByDescending { it.i("sort") }

/** A pending swap or approval (-1) takes its status from the chain's receipt for fromTxHash: 1 applied, 0 refused or reverted. */
private fun BackendServer.settleSwap(s: M) {
    val applied = chainById(s.s("fromChainId"))?.let { receipt(it.i("chainIndex"), s.s("fromTxHash")) } ?: return
    if (s.i("fromStatus") == -1) s["fromStatus"] = if (applied) 1 else 0
    if (s.i("toStatus") == -1) s["toStatus"] = if (applied) 1 else 0
}

/** A quote: the amount in is priced at the market, less the fee, on every DEX channel; the best channel wins. */
private class SwapCalc(val from: M, val to: M, val fromChain: M, val amount: BigInteger, val out: BigInteger,
                       val minOut: BigInteger, val minAmount: BigInteger, val channels: List<M>, val cross: Boolean)

private fun BackendServer.swapCalc(r: Req, fromChainId: String, toChainId: String): SwapCalc {
    val fc = chainById(fromChainId)?.takeIf { it.b("swap") } ?: fail("Swaps are not supported on chain $fromChainId")
    val tc = chainById(toChainId)?.takeIf { it.b("swap") } ?: fail("Swaps are not supported on chain $toChainId")
    val from = token(fc.i("chainIndex"), r.q("fromTokenAddress"))?.takeIf { it.b("swap") } ?: fail("Token ${r.q("fromTokenAddress")} can't be swapped")
    val to = token(tc.i("chainIndex"), r.q("toTokenAddress"))?.takeIf { it.b("swap") } ?: fail("Token ${r.q("toTokenAddress")} can't be swapped")
    if (from === to) fail("Pick two different tokens")
    val amount = (r.q("amount").toBigDecimalOrNull() ?: fail("Invalid amount")).toBigInteger()
    val slippage = r.q("slippage").toDoubleOrNull() ?: 0.0
    val swap = seed.obj("swap")
    val fee = swap.d("feePercent") / 100
    if (from.d("usd") <= 0 || to.d("usd") <= 0) fail("No price for this pair")
    val inUsd = BigDecimal(amount).movePointLeft(from.i("currencyPrecision")).toDouble() * from.d("usd")
    /**
     * Each DEX channel's output is the seeded USD value in, divided by the target's USD price,
     * less the fee, times that channel's fixed rate, so output grows linearly with the amount and
     * has no price impact, unlike a real on-chain swap, where larger amounts move the pool price
     * and get a worse rate.
     */
    val channels = seed.list("dexes").map {
        val out = BigDecimal(inUsd / to.d("usd") * (1 - fee) * it.d("rate")).setScale(to.i("currencyPrecision"), RoundingMode.DOWN)
        m("amountOut" to out.stripTrailingZeros().toPlainString(), "dexLogo" to it.s("dexLogo"), "dexName" to it.s("dexName"),
            "tradeFee" to plain(inUsd * fee))
    }
    val best = channels.maxOf { BigDecimal(it.s("amountOut")) }
    val out = best.movePointRight(to.i("currencyPrecision")).toBigInteger()
    val minAmount = BigDecimal(swap.d("minSwapUsd") / from.d("usd")).movePointRight(from.i("currencyPrecision")).setScale(0, RoundingMode.UP).toBigInteger()
    return SwapCalc(from, to, fc, amount, out, BigDecimal(out).multiply(BigDecimal(1 - slippage)).toBigInteger(), minAmount, channels,
        fromChainId != toChainId)
}

private fun BackendServer.tokenRef(t: M) = m("decimal" to t.s("currencyPrecision"),
    "tokenContractAddress" to t.s("contractAddress").ifEmpty { nativeAddress }, "tokenSymbol" to t.s("currencyShortName"),
    "tokenUnitPrice" to plain(t.d("usd")))

private fun BackendServer.quoteView(s: SwapCalc): M {
    val gas = BigInteger(s.fromChain.s(if (s.cross) "bridgeGas" else "swapGas"))
    val price = BigInteger(s.fromChain.s("gasPrice"))
    val low = s.amount < s.minAmount
    return m("chainId" to s.fromChain.s("chainId"),
        "dexRouterList" to listOf(m("router" to "${s.from.s("currencyShortName")}--${s.to.s("currencyShortName")}", "routerPercent" to "100",
            "subRouterList" to emptyList<Any>())),
        "estimateGasFee" to gas.multiply(price).toString(), "fromUsd" to plain(s.from.d("usd")), "toUsd" to plain(s.to.d("usd")),
        "nativeUsd" to plain(usd(s.fromChain.i("chainIndex"), "")), "fromToken" to tokenRef(s.from), "toToken" to tokenRef(s.to),
        "fromTokenAmount" to s.amount.toString(), "toTokenAmount" to s.out.toString(), "quoteCompareList" to s.channels,
        "feePercent" to seed.obj("swap").s("feePercent"), "gasLimit" to gas, "gasPrice" to price,
        "code" to if (low) 82102 else 0, "msg" to if (low) "Amount below the minimum of ${s.minAmount}" else "",
        "swapTransaction" to null, "txGasData" to null)
}

/**
 * The transaction the app signs: to the chain's DEX router (swap) or bridge (cross-chain), data =
 * swap(address fromToken,address toToken,uint256 amountIn,uint256 minOut,address receiver) or
 * bridge(address fromToken,uint256 amountIn,uint256 minOut,uint256 toChainId,string toToken,string receiver).
 * On Tron it also carries an energy-rental order for the swap's energy.
 */
private fun BackendServer.swapTransaction(r: Req, fromChainId: String, toChainId: String, cross: Boolean): M {
    val s = synchronized(lock) { swapCalc(r, fromChainId, toChainId) }
    if (s.amount < s.minAmount) fail("Amount below the minimum of ${s.minAmount}", 82102)
    val fc = s.fromChain
    val user = r.q("userWalletAddress")
    val receiver = r.q("swapReceiverAddress").ifEmpty { r.q("receiveAddress") }.ifEmpty { user }
    // a bridge pays only to an address of the target chain
    if (cross && !isAddress(s.to.i("chainIndex"), receiver)) fail("$receiver is not a ${chain(s.to.i("chainIndex"))?.s("chainName")} address")
    val gas = fc.s(if (cross) "bridgeGas" else "swapGas")
    val bridgeFee = if (cross) BigInteger(fc.s("bridgeFee")) else BigInteger.ZERO
    val fromAddress = s.from.s("contractAddress").ifEmpty { nativeAddress }
    val function = if (cross) {
        Function("bridge", listOf<Type<*>>(abiAddress(fromAddress), Uint256(s.amount), Uint256(s.minOut), Uint256(BigInteger(toChainId)),
            Utf8String(s.to.s("contractAddress").ifEmpty { nativeAddress }), Utf8String(receiver)), emptyList())
    } else {
        Function("swap", listOf<Type<*>>(abiAddress(fromAddress), abiAddress(s.to.s("contractAddress").ifEmpty { nativeAddress }),
            Uint256(s.amount), Uint256(s.minOut), abiAddress(receiver)), emptyList())
    }
    val tron = fc.i("chainIndex") == 195
    val value = (if (s.from.s("contractAddress").isEmpty()) s.amount else BigInteger.ZERO) + bridgeFee
    val data = FunctionEncoder.encode(function)
    swapBuilt(fc.i("chainIndex"), data, s.out)
    val tx = m("data" to data, "from" to user, "gas" to gas, "gasLimit" to gas, "gasPrice" to fc.s("gasPrice"),
        "maxPriorityFeePerGas" to "0", "minReceiveAmount" to s.minOut.toString(),
        "to" to fc.s(if (cross) "bridgeAddress" else "dexRouterAddress"), "value" to value.toString(),
        "signatureData" to if (tron) listOf(writer.toJson(m("functionSelector" to function.name + function.inputParameters.joinToString(",", "(", ")") { it.typeAsString }))) else emptyList(),
        "txGasData" to if (tron) rentOrder(user, gas.toLong()) else null)
    return m("tx" to tx, "router" to m("crossChainFeeTokenAddress" to nativeAddress, "otherNativeFee" to bridgeFee.toString()),
        "minmumReceive" to BigDecimal(s.minOut).movePointLeft(s.to.i("currencyPrecision")).stripTrailingZeros().toPlainString(),
        "toTokenAmount" to s.out.toString())
}

/** An address as an ABI word: EVM hex as is, Tron base58 by its 20-byte body, anything else by a hash of its text. */
private fun abiAddress(a: String): Address = when {
    a.startsWith("0x") && a.length == 42 -> Address(a)
    a.startsWith("T") && a.length == 34 -> Address("0x" + Numeric.toHexStringNoPrefix(base58(a)).substring(2, 42))
    else -> Address("0x" + Numeric.toHexStringNoPrefix(Hash.sha3(a.toByteArray())).takeLast(40))
}

/** Tron's base58 (0x41 + 20 bytes + checksum), Solana's base58 (32 bytes), else EVM hex. */
private fun isAddress(chainIndex: Int, a: String): Boolean = when (chainIndex) {
    195 -> a.length == 34 && a.all { it in B58 } && base58(a).let { it.size == 25 && it[0] == 0x41.toByte() }
    501 -> a.isNotEmpty() && a.all { it in B58 } && base58(a).size == 32
    else -> Regex("0x[0-9a-fA-F]{40}").matches(a)
}

private const val B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"

private fun base58(s: String): ByteArray {
    var n = BigInteger.ZERO
    for (ch in s) n = n.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(B58.indexOf(ch).toLong()))
    val body = n.toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
    return ByteArray(s.takeWhile { it == '1' }.length) + body
}
