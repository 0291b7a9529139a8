// Stand-in for an EVM chain's JSON-RPC node (Ethereum, BNB Smart Chain, Polygon, Optimism, Arbitrum) as the
// app reaches it through web3j's HttpService (EvmSource) and the Optimism/Arbitrum JSON-RPC services: a
// ledger of native balances, nonces and ERC-20 tokens (balances, allowances, decimals, owner) that changes
// only by seeding and by signed legacy EIP-155 transactions sent with eth_sendRawTransaction (sender
// recovered from the signature, chain id, nonce, gas and funds checked; a transaction without a recipient
// deploys the backend's token contract; a call that reverts is still mined, its gas paid and nonce used, with
// a failed receipt). On Optimism (chain id 10) the gas price oracle's getL1Fee(bytes)
// answers, and the L1 data fee is charged too. The swap API's DEX routers and bridges (addRouter) apply its
// swap/bridge calls: the from-token (native value, or ERC-20 pulled through the approved spender) is taken,
// and the to-token is paid at the amount the API quoted for that call (quote), else at the call's minimum; a
// bridge pays on the node of the target chain (bridges).
package stubs.server.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.security.SignatureException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.web3j.crypto.ContractUtils;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.TransactionType;
import org.web3j.utils.Numeric;

public class EvmNode extends JsonRpcNode {
    private static final String OP_GAS_PRICE_ORACLE = "0x420000000000000000000000000000000000000f";
    private static final long TX_GAS = 21_000;
    /** Execution gas of an ERC-20 transfer or approve beyond the intrinsic gas. */
    private static final long TOKEN_CALL_GAS = 30_000;
    /** Execution gas of deploying the token contract beyond the intrinsic gas. */
    private static final long CREATE_GAS = 1_000_000;
    private static final BigInteger BLOCK_GAS_LIMIT = BigInteger.valueOf(30_000_000);
    /** Optimism L1 data fee (Bedrock rule): (data gas + 188 overhead + 68*16 for the signature) * L1 base fee * 0.684. */
    private static final BigInteger L1_BASE_FEE = BigInteger.valueOf(10_000_000_000L);

    private static final String BALANCE_OF = "70a08231";
    private static final String ALLOWANCE = "dd62ed3e";
    private static final String OWNER = "8da5cb5b";
    private static final String DECIMALS = "313ce567";
    private static final String TRANSFER = "a9059cbb";
    private static final String APPROVE = "095ea7b3";
    private static final String GET_L1_FEE = "49948e0e";
    private static final String SWAP = selectorOf("swap(address,address,uint256,uint256,address)");
    private static final String BRIDGE = selectorOf("bridge(address,uint256,uint256,uint256,string,string)");
    /** The swap API's placeholder for a chain's own coin: it needs no approval. */
    private static final String NATIVE = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
    /** Execution gas of a router swap or bridge call beyond the intrinsic gas. */
    private static final long ROUTER_CALL_GAS = 120_000;

    private static final class Token {
        int decimals;
        String owner;
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> allowances = new HashMap<>();
    }

    private final long chainId;
    private BigInteger gasPrice;
    private final Map<String, BigInteger> balances = new HashMap<>();
    private final Map<String, BigInteger> nonces = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    /** hash of each mined transaction -> whether it applied (false: reverted) */
    private final Map<String, Boolean> receipts = new HashMap<>();
    /** router or bridge address -> the spender its users approve for their tokens */
    private final Map<String, String> routers = new HashMap<>();
    /** call data (hex) -> the amount out the swap API quoted for it */
    private final Map<String, BigInteger> quotes = new HashMap<>();
    /** chain id -> node, for bridge deliveries */
    private Map<Long, EvmNode> bridges = new HashMap<>();
    private long blockNumber = 1;
    private long blockTime = System.currentTimeMillis() / 1000;

    public EvmNode(long chainId, BigInteger gasPrice) {
        this.chainId = chainId;
        this.gasPrice = gasPrice;
    }

    public long getChainId() {
        return chainId;
    }

    // ---- seeding ----

    /** Adds wei to the native balance of address. */
    public synchronized void fund(String address, BigInteger wei) {
        String a = normalize(address);
        balances.put(a, balance(a).add(wei));
    }

    /** Registers an ERC-20 contract with its decimals and owner() (owner may be null). */
    public synchronized void addToken(String contract, int decimals, String owner) {
        Token token = tokens.computeIfAbsent(normalize(contract), k -> new Token());
        token.decimals = decimals;
        token.owner = owner == null ? null : normalize(owner);
    }

    /** Adds amount (smallest units) of the token at contract to holder; registers the token (18 decimals) if new. */
    public synchronized void fundToken(String contract, String holder, BigInteger amount) {
        Token token = tokens.computeIfAbsent(normalize(contract), k -> {
            Token t = new Token();
            t.decimals = 18;
            return t;
        });
        String h = normalize(holder);
        token.balances.put(h, token.balances.getOrDefault(h, BigInteger.ZERO).add(amount));
    }

    /** Sets the allowance owner has given spender for the token at contract. */
    public synchronized void approve(String contract, String owner, String spender, BigInteger amount) {
        tokens.get(normalize(contract)).allowances.put(normalize(owner) + normalize(spender), amount);
    }

    /** Makes router a swap router or bridge whose token pulls go through the allowance given to spender. */
    public synchronized void addRouter(String router, String spender) {
        routers.put(normalize(router), normalize(spender));
    }

    /** The amount out the swap API quoted for a router call with this data. */
    public synchronized void quote(String data, BigInteger amountOut) {
        quotes.put(Numeric.cleanHexPrefix(data).toLowerCase(), amountOut);
    }

    void setBridges(Map<Long, EvmNode> nodes) {
        bridges = nodes;
    }

    public synchronized void setGasPrice(BigInteger wei) {
        gasPrice = wei;
    }

    public synchronized BigInteger getBalance(String address) {
        return balance(normalize(address));
    }

    public synchronized BigInteger getTokenBalance(String contract, String holder) {
        Token token = tokens.get(normalize(contract));
        return token == null ? BigInteger.ZERO : token.balances.getOrDefault(normalize(holder), BigInteger.ZERO);
    }

    public synchronized BigInteger getAllowance(String contract, String owner, String spender) {
        Token token = tokens.get(normalize(contract));
        return token == null ? BigInteger.ZERO : token.allowances.getOrDefault(normalize(owner) + normalize(spender), BigInteger.ZERO);
    }

    public synchronized BigInteger getNonce(String address) {
        return nonce(normalize(address));
    }

    /** TRUE if the transaction with this hash applied, FALSE if it reverted, null while this node has none. */
    public synchronized Boolean receipt(String hash) {
        return receipts.get(hash.toLowerCase());
    }

    // ---- JSON-RPC ----

    @Override
    protected JsonElement call(String method, JsonElement params) throws RpcError {
        switch (method) {
            case "eth_chainId":
                return quantity(BigInteger.valueOf(chainId));
            case "net_version":
                return new JsonPrimitive(String.valueOf(chainId));
            case "eth_blockNumber":
                return quantity(BigInteger.valueOf(blockNumber));
            case "eth_gasPrice":
                return quantity(gasPrice);
            case "eth_getBalance":
                return quantity(balance(address(stringParam(params, 0))));
            case "eth_getTransactionCount":
                return quantity(nonce(address(stringParam(params, 0))));
            case "eth_getBlockByNumber":
                return block(stringParam(params, 0));
            case "eth_call":
                return new JsonPrimitive(ethCall(callObject(params)));
            case "eth_estimateGas":
                return quantity(BigInteger.valueOf(estimateGas(callObject(params))));
            case "eth_sendRawTransaction":
                return new JsonPrimitive(sendRawTransaction(stringParam(params, 0)));
            default:
                throw new RpcError(-32601, unknownMethod(method));
        }
    }

    private static JsonObject callObject(JsonElement params) throws RpcError {
        JsonElement e = param(params, 0);
        if (e == null || !e.isJsonObject()) throw new RpcError(-32602, "missing value for required argument 0");
        return e.getAsJsonObject();
    }

    private JsonElement block(String tag) throws RpcError {
        long number;
        switch (tag) {
            case "latest":
            case "pending":
            case "safe":
            case "finalized":
                number = blockNumber;
                break;
            case "earliest":
                number = 0;
                break;
            default:
                number = quantityValue(tag).longValue();
                if (number > blockNumber) return null;
        }
        JsonObject block = new JsonObject();
        block.addProperty("number", Numeric.encodeQuantity(BigInteger.valueOf(number)));
        block.addProperty("hash", blockHash(number));
        block.addProperty("parentHash", number == 0 ? Numeric.toHexString(new byte[32]) : blockHash(number - 1));
        block.addProperty("nonce", "0x0000000000000000");
        block.addProperty("sha3Uncles", "0x1dcc4de8dec75d7aab85b567b6ccd41ad312451b948a7413f0a142fd40d49347");
        block.addProperty("logsBloom", Numeric.toHexString(new byte[256]));
        block.addProperty("transactionsRoot", Numeric.toHexString(new byte[32]));
        block.addProperty("stateRoot", Numeric.toHexString(new byte[32]));
        block.addProperty("receiptsRoot", Numeric.toHexString(new byte[32]));
        block.addProperty("miner", Numeric.toHexString(new byte[20]));
        block.addProperty("difficulty", "0x0");
        block.addProperty("totalDifficulty", "0x0");
        block.addProperty("extraData", "0x");
        block.addProperty("size", "0x220");
        block.addProperty("gasLimit", Numeric.encodeQuantity(BLOCK_GAS_LIMIT));
        block.addProperty("gasUsed", "0x0");
        block.addProperty("baseFeePerGas", Numeric.encodeQuantity(gasPrice));
        block.addProperty("timestamp", Numeric.encodeQuantity(BigInteger.valueOf(blockTime - (blockNumber - number) * 12)));
        block.add("transactions", new JsonArray());
        block.add("uncles", new JsonArray());
        return block;
    }

    private String blockHash(long number) {
        return Numeric.toHexString(Hash.sha3((chainId + ":" + number).getBytes()));
    }

    private String ethCall(JsonObject tx) throws RpcError {
        String to = tx.has("to") && !tx.get("to").isJsonNull() ? address(tx.get("to").getAsString()) : null;
        byte[] data = data(tx);
        if (chainId == 10 && OP_GAS_PRICE_ORACLE.equals(to) && selector(data).equals(GET_L1_FEE)) {
            // getL1Fee(bytes): offset word, then length word and the bytes
            int offset = word(data, 0).intValueExact();
            int length = new BigInteger(1, Arrays.copyOfRange(data, 4 + offset, 4 + offset + 32)).intValueExact();
            byte[] txData = Arrays.copyOfRange(data, 4 + offset + 32, 4 + offset + 32 + length);
            return uint256(l1Fee(txData));
        }
        if (NATIVE.equals(to) && selector(data).equals(ALLOWANCE)) return uint256(BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE));
        Token token = to == null ? null : tokens.get(to);
        if (token == null) return "0x";
        switch (selector(data)) {
            case BALANCE_OF:
                return uint256(token.balances.getOrDefault(wordAddress(data, 0), BigInteger.ZERO));
            case ALLOWANCE:
                return uint256(token.allowances.getOrDefault(wordAddress(data, 0) + wordAddress(data, 1), BigInteger.ZERO));
            case OWNER:
                return uint256(token.owner == null ? BigInteger.ZERO : Numeric.toBigInt(token.owner));
            case DECIMALS:
                return uint256(BigInteger.valueOf(token.decimals));
            default:
                throw new RpcError(3, "execution reverted");
        }
    }

    private long estimateGas(JsonObject tx) throws RpcError {
        String from = tx.has("from") && !tx.get("from").isJsonNull() ? address(tx.get("from").getAsString()) : null;
        String to = tx.has("to") && !tx.get("to").isJsonNull() ? address(tx.get("to").getAsString()) : null;
        BigInteger value = tx.has("value") && !tx.get("value").isJsonNull() ? quantityValue(tx.get("value").getAsString()) : BigInteger.ZERO;
        byte[] data = data(tx);
        if (to == null) throw new RpcError(-32000, "contract creation is not supported by this node");
        if (from != null && balance(from).compareTo(value) < 0) throw new RpcError(-32000, "insufficient funds for transfer");
        return intrinsicGas(data) + execute(from, to, value, data, false);
    }

    private String sendRawTransaction(String hex) throws RpcError {
        byte[] raw = Numeric.hexStringToByteArray(hex);
        RawTransaction decoded;
        try {
            decoded = TransactionDecoder.decode(hex);
        } catch (RuntimeException e) {
            throw new RpcError(-32000, "rlp: " + e.getMessage());
        }
        if (!(decoded instanceof SignedRawTransaction)) throw new RpcError(-32000, "transaction is not signed");
        if (decoded.getType() != TransactionType.LEGACY) throw new RpcError(-32000, "transaction type not supported");
        SignedRawTransaction signed = (SignedRawTransaction) decoded;
        Long txChainId = signed.getChainId();
        if (txChainId == null) throw new RpcError(-32000, "only replay-protected (EIP-155) transactions allowed over RPC");
        if (txChainId != chainId) throw new RpcError(-32000, "invalid chain id for signer: have " + txChainId + " want " + chainId);
        String from;
        try {
            from = address(signed.getFrom());
        } catch (SignatureException | RuntimeException e) {
            throw new RpcError(-32000, "invalid sender: " + e.getMessage());
        }
        String hash = Numeric.toHexString(Hash.sha3(raw));
        if (receipts.containsKey(hash)) throw new RpcError(-32000, "already known");

        BigInteger expected = nonce(from);
        int c = signed.getNonce().compareTo(expected);
        if (c < 0) throw new RpcError(-32000, "nonce too low: address " + from + ", tx: " + signed.getNonce() + " state: " + expected);
        if (c > 0) throw new RpcError(-32000, "nonce too high: address " + from + ", tx: " + signed.getNonce() + " state: " + expected);

        String toField = signed.getTo();
        boolean create = toField == null || Numeric.cleanHexPrefix(toField).isEmpty();
        String to = create ? address(ContractUtils.generateContractAddress(from, signed.getNonce())) : address(toField);
        BigInteger value = signed.getValue();
        byte[] data = Numeric.hexStringToByteArray(signed.getData() == null ? "" : signed.getData());
        BigInteger gasLimit = signed.getGasLimit();
        BigInteger price = signed.getGasPrice();
        long intrinsic = intrinsicGas(data);
        if (gasLimit.compareTo(BigInteger.valueOf(intrinsic)) < 0) {
            throw new RpcError(-32000, "intrinsic gas too low: gas " + gasLimit + ", minimum needed " + intrinsic);
        }
        BigInteger l1Fee = chainId == 10 ? l1Fee(raw) : BigInteger.ZERO;
        BigInteger cost = value.add(gasLimit.multiply(price)).add(l1Fee);
        if (balance(from).compareTo(cost) < 0) {
            throw new RpcError(-32000, "insufficient funds for gas * price + value: address " + from
                    + " have " + balance(from) + " want " + cost);
        }
        long gasUsed = intrinsic;
        boolean reverted = false;
        try {
            gasUsed += create ? CREATE_GAS : execute(from, to, value, data, false);
        } catch (RpcError e) {
            if (e.code != 3) throw e;
            reverted = true;
        }
        if (gasLimit.compareTo(BigInteger.valueOf(gasUsed)) < 0) {
            throw new RpcError(-32000, "gas required exceeds allowance (" + gasLimit + ")");
        }

        BigInteger moved = reverted ? BigInteger.ZERO : value;
        if (create) deployToken(to, from, data); else if (!reverted) execute(from, to, value, data, true);
        balances.put(from, balance(from).subtract(moved).subtract(price.multiply(BigInteger.valueOf(gasUsed))).subtract(l1Fee));
        balances.put(to, balance(to).add(moved));
        nonces.put(from, expected.add(BigInteger.ONE));
        receipts.put(hash, !reverted);
        blockNumber++;
        blockTime = System.currentTimeMillis() / 1000;
        return hash;
    }

    /**
     * Runs the token part of a call from `from` to `to` (a value transfer to any other address runs
     * nothing); returns the execution gas beyond the intrinsic gas. Applies the change only when apply.
     */
    private long execute(String from, String to, BigInteger value, byte[] data, boolean apply) throws RpcError {
        if (routers.containsKey(to)) return route(from, to, value, data, apply);
        Token token = tokens.get(to);
        if (token == null || data.length == 0) return 0;
        switch (selector(data)) {
            case TRANSFER: {
                String recipient = wordAddress(data, 0);
                BigInteger amount = word(data, 1);
                BigInteger have = from == null ? BigInteger.ZERO : token.balances.getOrDefault(from, BigInteger.ZERO);
                if (have.compareTo(amount) < 0) throw new RpcError(3, "execution reverted: ERC20: transfer amount exceeds balance");
                if (apply) {
                    token.balances.put(from, have.subtract(amount));
                    token.balances.put(recipient, token.balances.getOrDefault(recipient, BigInteger.ZERO).add(amount));
                }
                return TOKEN_CALL_GAS;
            }
            case APPROVE: {
                String spender = wordAddress(data, 0);
                BigInteger amount = word(data, 1);
                if (apply) token.allowances.put(from + spender, amount);
                return TOKEN_CALL_GAS;
            }
            case BALANCE_OF:
            case ALLOWANCE:
            case OWNER:
            case DECIMALS:
                return 3_000;
            default:
                throw new RpcError(3, "execution reverted");
        }
    }

    /** A swap or bridge call to a router: takes the from-token and pays the to-token (on the target chain for a bridge). */
    private long route(String from, String router, BigInteger value, byte[] data, boolean apply) throws RpcError {
        String op = selector(data);
        if (!op.equals(SWAP) && !op.equals(BRIDGE)) throw new RpcError(3, "execution reverted");
        boolean bridge = op.equals(BRIDGE);
        String fromToken = wordAddress(data, 0);
        BigInteger amountIn = word(data, bridge ? 1 : 2);
        BigInteger out = quotes.getOrDefault(Numeric.toHexStringNoPrefix(data), word(data, bridge ? 2 : 3));
        EvmNode target = bridge ? bridges.get(word(data, 3).longValue()) : this;
        if (target == null) throw new RpcError(3, "execution reverted: unknown target chain");
        if (NATIVE.equals(fromToken)) {
            if (value.compareTo(amountIn) < 0) throw new RpcError(3, "execution reverted: value below amount in");
        } else {
            Token token = tokens.get(fromToken);
            String key = from + routers.get(router);
            BigInteger allowed = token == null ? BigInteger.ZERO : token.allowances.getOrDefault(key, BigInteger.ZERO);
            if (allowed.compareTo(amountIn) < 0) throw new RpcError(3, "execution reverted: ERC20: insufficient allowance");
            BigInteger have = token.balances.getOrDefault(from, BigInteger.ZERO);
            if (have.compareTo(amountIn) < 0) throw new RpcError(3, "execution reverted: ERC20: transfer amount exceeds balance");
            if (apply) {
                token.balances.put(from, have.subtract(amountIn));
                token.allowances.put(key, allowed.subtract(amountIn));
            }
        }
        if (!apply) return ROUTER_CALL_GAS;
        if (bridge) target.pay(abiString(data, 4), abiString(data, 5), out);
        else pay(wordAddress(data, 1), wordAddress(data, 4), out);
        return ROUTER_CALL_GAS;
    }

    /** Credits amount of token (the native placeholder = the chain's coin) to receiver. */
    private synchronized void pay(String token, String receiver, BigInteger amount) {
        String r = normalize(receiver);
        if (NATIVE.equals(normalize(token))) {
            balances.put(r, balance(r).add(amount));
        } else {
            fundToken(token, r, amount);
        }
    }

    // ---- helpers ----

    private static String selectorOf(String signature) {
        return Numeric.toHexStringNoPrefix(Hash.sha3(signature.getBytes())).substring(0, 8);
    }

    /** The ABI string whose offset is the index-th word after the selector. */
    private static String abiString(byte[] data, int index) throws RpcError {
        int start = 4 + word(data, index).intValueExact();
        int length = new BigInteger(1, Arrays.copyOfRange(data, start, start + 32)).intValueExact();
        return new String(Arrays.copyOfRange(data, start + 32, start + 32 + length));
    }

    private BigInteger balance(String address) {
        return balances.getOrDefault(address, BigInteger.ZERO);
    }

    private BigInteger nonce(String address) {
        return nonces.getOrDefault(address, BigInteger.ZERO);
    }

    private static long intrinsicGas(byte[] data) {
        long gas = TX_GAS;
        for (byte b : data) gas += b == 0 ? 4 : 16;
        return gas;
    }

    private static BigInteger l1Fee(byte[] tx) {
        long gas = 188 + 68 * 16;
        for (byte b : tx) gas += b == 0 ? 4 : 16;
        return BigInteger.valueOf(gas).multiply(L1_BASE_FEE).multiply(BigInteger.valueOf(684_000)).divide(BigInteger.valueOf(1_000_000));
    }

    private static byte[] data(JsonObject tx) {
        JsonElement e = tx.has("data") ? tx.get("data") : tx.get("input");
        return e == null || e.isJsonNull() ? new byte[0] : Numeric.hexStringToByteArray(e.getAsString());
    }

    private static String selector(byte[] data) {
        return data.length < 4 ? "" : Numeric.toHexStringNoPrefix(Arrays.copyOf(data, 4));
    }

    /**
     * The one contract this node deploys: the token the backend builds (its 5-byte creation code, then the
     * constructor (string name, string symbol, uint8 decimals, uint256 totalSupply, address owner)); the
     * deployer gets totalSupply whole tokens.
     */
    private void deployToken(String contract, String deployer, byte[] data) throws RpcError {
        if (tokens.containsKey(contract)) throw new RpcError(-32000, "contract address collision");
        // one byte dropped: word() then skips the other four of the creation code, as it skips a selector
        byte[] args = Arrays.copyOfRange(data, Math.min(1, data.length), data.length);
        Token token = new Token();
        token.decimals = word(args, 2).intValueExact();
        token.owner = wordAddress(args, 4);
        token.balances.put(deployer, word(args, 3).multiply(BigInteger.TEN.pow(token.decimals)));
        tokens.put(contract, token);
    }

    /** The index-th 32-byte ABI word after the selector. */
    private static BigInteger word(byte[] data, int index) throws RpcError {
        int start = 4 + 32 * index;
        if (data.length < start + 32) throw new RpcError(3, "execution reverted");
        return new BigInteger(1, Arrays.copyOfRange(data, start, start + 32));
    }

    private static String wordAddress(byte[] data, int index) throws RpcError {
        return Numeric.toHexStringWithPrefixZeroPadded(word(data, index).mod(BigInteger.ONE.shiftLeft(160)), 40);
    }

    private static String uint256(BigInteger value) {
        return Numeric.toHexStringWithPrefixZeroPadded(value, 64);
    }

    private static JsonPrimitive quantity(BigInteger value) {
        return new JsonPrimitive(Numeric.encodeQuantity(value));
    }

    private static BigInteger quantityValue(String hex) throws RpcError {
        try {
            return Numeric.decodeQuantity(hex);
        } catch (RuntimeException e) {
            throw new RpcError(-32602, "invalid argument: hex string " + hex);
        }
    }

    private static String address(String text) throws RpcError {
        String hex = Numeric.cleanHexPrefix(text);
        if (!hex.matches("[0-9a-fA-F]{40}")) {
            throw new RpcError(-32602, "invalid argument 0: hex string has length " + hex.length() + ", want 40 for common.Address");
        }
        return "0x" + hex.toLowerCase();
    }

    private static String normalize(String address) {
        return "0x" + Numeric.cleanHexPrefix(address).toLowerCase();
    }
}
