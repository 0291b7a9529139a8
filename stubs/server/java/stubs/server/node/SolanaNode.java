// Stand-in for a Solana RPC node (the JSON-RPC methods SolSource posts, with the provider's
// qn_estimatePriorityFees): a ledger of lamports, SPL mints and token accounts that changes only by seeding
// and by sendTransaction. A sent legacy transaction (base58, or base64 when asked) has each Ed25519 signature
// verified (BouncyCastle) and its recent blockhash checked; its compute-budget, memo, system transfer, SPL
// Transfer/TransferChecked and associated-token-account Create instructions are applied all or nothing, and
// the fee (5000 lamports a signature plus the priority fee) is taken from the fee payer.
package stubs.server.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bouncycastle.math.ec.rfc8032.Ed25519;

import wallet.core.jni.Native;
import wallet.core.jni.SolanaAddress;

/**
 * Keeps all ledger state in memory and serves it through call, with sendTransaction parsing the
 * wire bytes, checking signatures and blockhash, then replaying supported instructions on copies
 * before committing. Slots and blockhashes come from counters and the wall clock rather than from
 * a cluster, and only the handful of programs named above can run.
 */
public class SolanaNode extends JsonRpcNode {
    private static final long LAMPORTS_PER_SIGNATURE = 5_000;
    private static final long TOKEN_ACCOUNT_RENT = 2_039_280;
    private static final long TOKEN_ACCOUNT_SIZE = 165;
    private static final long DEFAULT_COMPUTE_UNITS = 200_000;
    private static final long BLOCKHASH_VALID_MS = 90_000;

    private static final class TokenAccount {
        final String mint;
        final String owner;
        long amount;

        TokenAccount(String mint, String owner, long amount) {
            this.mint = mint;
            this.owner = owner;
            this.amount = amount;
        }
    }

    private final Map<String, Long> lamports = new HashMap<>();
    private final Map<String, Integer> mints = new HashMap<>();
    private final Map<String, TokenAccount> tokenAccounts = new LinkedHashMap<>();
    private final Map<String, Long> blockhashes = new HashMap<>();
    private final Set<String> processed = new HashSet<>();
    private long slot = 300_000_000;
    /** Priority fee levels in micro-lamports per compute unit. */
    private long feeMedium = 10_000;
    private long feeHigh = 100_000;
    private long feeExtreme = 1_000_000;

    // ---- seeding ----

    /** Adds lamports to the SOL balance of address. */
    public synchronized void fund(String address, long amount) {
        check(address);
        lamports.merge(address, amount, Long::sum);
    }

    /** Registers an SPL mint with its decimals. */
    public synchronized void addMint(String mint, int decimals) {
        check(mint);
        mints.put(mint, decimals);
    }

    /**
     * Adds amount (smallest units) of mint to owner's associated token account, creating it (and
     * registering the mint with decimals, if new) as needed.
     */
    public synchronized void fundToken(String owner, String mint, long amount, int decimals) {
        check(owner);
        mints.putIfAbsent(mint, decimals);
        String ata = new SolanaAddress(owner).defaultTokenAddress(mint);
        tokenAccounts.computeIfAbsent(ata, k -> new TokenAccount(mint, owner, 0)).amount += amount;
    }

    public synchronized void setPriorityFees(long medium, long high, long extreme) {
        feeMedium = medium;
        feeHigh = high;
        feeExtreme = extreme;
    }

    public synchronized long getBalance(String address) {
        return lamports.getOrDefault(address, 0L);
    }

    public synchronized long getTokenBalance(String owner, String mint) {
        TokenAccount account = tokenAccounts.get(new SolanaAddress(owner).defaultTokenAddress(mint));
        return account == null ? 0 : account.amount;
    }

    /** TRUE once this node applied the transaction with this signature, null while it has none. */
    public synchronized Boolean receipt(String signature) {
        return processed.contains(signature) ? Boolean.TRUE : null;
    }

    // ---- JSON-RPC ----

    @Override
    protected JsonElement call(String method, JsonElement params) throws RpcError {
        switch (method) {
            case "getBalance":
                return withContext(new JsonPrimitive(lamports.getOrDefault(address(stringParam(params, 0)), 0L)));
            case "getTokenAccountsByOwner":
                return getTokenAccountsByOwner(params);
            case "getLatestBlockhash":
                return getLatestBlockhash();
            case "getAccountInfo":
                // Unlike a real node, the encoding option is ignored: token accounts always come
                // back as parsed JSON and other accounts as empty base64 data, whereas a real node
                // gives parsed data only when jsonParsed is requested.
                return withContext(accountInfo(address(stringParam(params, 0))));
            case "qn_estimatePriorityFees":
                return estimatePriorityFees();
            case "sendTransaction":
                return new JsonPrimitive(sendTransaction(params));
            default:
                throw new RpcError(-32601, "Method not found");
        }
    }

    private JsonElement getTokenAccountsByOwner(JsonElement params) throws RpcError {
        String owner = address(stringParam(params, 0));
        JsonElement filter = param(params, 1);
        if (filter == null || !filter.isJsonObject()) throw new RpcError(-32602, "Invalid params: missing filter");
        String mint = filter.getAsJsonObject().has("mint") ? filter.getAsJsonObject().get("mint").getAsString() : null;
        // Only the mint filter is accepted here; a real node also accepts a programId filter.
        if (mint == null) throw new RpcError(-32602, "Invalid params: unknown filter");
        if (!mints.containsKey(address(mint))) throw new RpcError(-32602, "Invalid param: could not find mint");
        JsonArray list = new JsonArray();
        for (Map.Entry<String, TokenAccount> e : tokenAccounts.entrySet()) {
            TokenAccount account = e.getValue();
            if (!account.owner.equals(owner) || !account.mint.equals(mint)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("pubkey", e.getKey());
            item.add("account", tokenAccountJson(account));
            list.add(item);
        }
        return withContext(list);
    }

    private JsonElement getLatestBlockhash() {
        // Each call advances the slot and yields a new blockhash, whereas on a real cluster slots
        // advance with time, not with requests.
        slot++;
        String blockhash = Native.base58Encode(Native.sha256(("solana-slot:" + slot).getBytes(StandardCharsets.UTF_8)));
        blockhashes.put(blockhash, System.currentTimeMillis());
        JsonObject value = new JsonObject();
        value.addProperty("blockhash", blockhash);
        value.addProperty("lastValidBlockHeight", slot + 150);
        return withContext(value);
    }

    private JsonElement accountInfo(String address) {
        TokenAccount token = tokenAccounts.get(address);
        if (token != null) return tokenAccountJson(token);
        Long balance = lamports.get(address);
        if (balance == null) return null;
        JsonObject value = new JsonObject();
        JsonArray data = new JsonArray();
        data.add("");
        data.add("base64");
        value.add("data", data);
        value.addProperty("executable", false);
        value.addProperty("lamports", balance);
        value.addProperty("owner", Native.SYSTEM_PROGRAM_ID);
        value.addProperty("rentEpoch", new BigInteger("18446744073709551615"));
        value.addProperty("space", 0);
        return value;
    }

    private JsonObject tokenAccountJson(TokenAccount account) {
        int decimals = mints.get(account.mint);
        JsonObject tokenAmount = new JsonObject();
        tokenAmount.addProperty("amount", String.valueOf(account.amount));
        tokenAmount.addProperty("decimals", decimals);
        String ui = BigDecimal.valueOf(account.amount, decimals).stripTrailingZeros().toPlainString();
        tokenAmount.addProperty("uiAmount", new BigDecimal(ui));
        tokenAmount.addProperty("uiAmountString", ui);
        JsonObject info = new JsonObject();
        info.addProperty("isNative", false);
        info.addProperty("mint", account.mint);
        info.addProperty("owner", account.owner);
        info.addProperty("state", "initialized");
        info.add("tokenAmount", tokenAmount);
        JsonObject parsed = new JsonObject();
        parsed.add("info", info);
        parsed.addProperty("type", "account");
        JsonObject data = new JsonObject();
        data.add("parsed", parsed);
        data.addProperty("program", "spl-token");
        data.addProperty("space", TOKEN_ACCOUNT_SIZE);
        JsonObject value = new JsonObject();
        value.add("data", data);
        value.addProperty("executable", false);
        value.addProperty("lamports", TOKEN_ACCOUNT_RENT);
        value.addProperty("owner", Native.TOKEN_PROGRAM_ID);
        value.addProperty("rentEpoch", new BigInteger("18446744073709551615"));
        value.addProperty("space", TOKEN_ACCOUNT_SIZE);
        return value;
    }

    private JsonElement estimatePriorityFees() {
        JsonObject perUnit = new JsonObject();
        perUnit.addProperty("extreme", feeExtreme);
        perUnit.addProperty("high", feeHigh);
        perUnit.addProperty("medium", feeMedium);
        perUnit.addProperty("low", feeMedium / 10);
        JsonObject context = new JsonObject();
        context.addProperty("slot", slot);
        JsonObject reply = new JsonObject();
        reply.add("context", context);
        reply.add("per_compute_unit", perUnit);
        return reply;
    }

    // ---- sendTransaction ----

    private String sendTransaction(JsonElement params) throws RpcError {
        String encoded = stringParam(params, 0);
        JsonElement config = param(params, 1);
        String encoding = config != null && config.isJsonObject() && config.getAsJsonObject().has("encoding")
                ? config.getAsJsonObject().get("encoding").getAsString() : "base58";
        byte[] wire;
        try {
            wire = encoding.equals("base64") ? Base64.getDecoder().decode(encoded) : Native.base58Decode(encoded);
        } catch (IllegalArgumentException e) {
            throw new RpcError(-32602, "invalid transaction: failed to decode " + encoding + " string");
        }

        int[] pos = {0};
        int signatureCount = shortVec(wire, pos);
        List<byte[]> signatures = new ArrayList<>();
        for (int i = 0; i < signatureCount; i++) signatures.add(take(wire, pos, 64));
        int messageStart = pos[0];
        // Real nodes accept v0 versioned transactions; this stub rejects every message whose first
        // byte has the high bit set.
        if (pos[0] < wire.length && (wire[pos[0]] & 0x80) != 0) {
            throw new RpcError(-32602, "invalid transaction: versioned transactions are not supported");
        }
        int requiredSignatures = take(wire, pos, 1)[0] & 0xff;
        int readonlySigned = take(wire, pos, 1)[0] & 0xff;
        int readonlyUnsigned = take(wire, pos, 1)[0] & 0xff;
        int keyCount = shortVec(wire, pos);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < keyCount; i++) keys.add(Native.base58Encode(take(wire, pos, 32)));
        String blockhash = Native.base58Encode(take(wire, pos, 32));
        int instructionCount = shortVec(wire, pos);
        List<int[]> instructionAccounts = new ArrayList<>();
        List<Integer> programs = new ArrayList<>();
        List<byte[]> instructionData = new ArrayList<>();
        for (int i = 0; i < instructionCount; i++) {
            programs.add(take(wire, pos, 1)[0] & 0xff);
            int n = shortVec(wire, pos);
            int[] accounts = new int[n];
            for (int j = 0; j < n; j++) accounts[j] = take(wire, pos, 1)[0] & 0xff;
            instructionAccounts.add(accounts);
            instructionData.add(take(wire, pos, shortVec(wire, pos)));
        }
        if (pos[0] != wire.length) throw new RpcError(-32602, "invalid transaction: trailing bytes");
        byte[] message = Arrays.copyOfRange(wire, messageStart, wire.length);

        if (signatureCount != requiredSignatures || requiredSignatures == 0 || requiredSignatures > keyCount) {
            throw new RpcError(-32602, "invalid transaction: signature count does not match the message");
        }
        for (int i = 0; i < signatureCount; i++) {
            if (!Ed25519.verify(signatures.get(i), 0, Native.base58Decode(keys.get(i)), 0, message, 0, message.length)) {
                throw new RpcError(-32003, "Transaction signature verification failure");
            }
        }
        String signature = Native.base58Encode(signatures.get(0));
        if (processed.contains(signature)) {
            throw simulation("This transaction has already been processed");
        }
        Long issued = blockhashes.get(blockhash);
        // Validity is judged by 90 seconds of wall-clock time here, while a real node expires a
        // blockhash by block height.
        if (issued == null || System.currentTimeMillis() - issued > BLOCKHASH_VALID_MS) {
            throw simulation("Blockhash not found");
        }

        // Work on copies; commit only when every instruction succeeds.
        Map<String, Long> lamportsAfter = new HashMap<>(lamports);
        Map<String, TokenAccount> tokensAfter = new LinkedHashMap<>();
        for (Map.Entry<String, TokenAccount> e : tokenAccounts.entrySet()) {
            TokenAccount a = e.getValue();
            tokensAfter.put(e.getKey(), new TokenAccount(a.mint, a.owner, a.amount));
        }

        long unitLimit = DEFAULT_COMPUTE_UNITS * instructionCount;
        long unitPrice = 0;
        for (int i = 0; i < instructionCount; i++) {
            String program = keys.get(programs.get(i));
            byte[] data = instructionData.get(i);
            if (program.equals(Native.COMPUTE_BUDGET_PROGRAM_ID)) {
                if (data.length == 5 && data[0] == 2) unitLimit = le(data, 1, 4);
                else if (data.length == 9 && data[0] == 3) unitPrice = le(data, 1, 8);
                else throw instructionError(i, "invalid instruction data");
            }
        }
        String payer = keys.get(0);
        long fee = LAMPORTS_PER_SIGNATURE * signatureCount
                + BigInteger.valueOf(unitPrice).multiply(BigInteger.valueOf(unitLimit))
                .add(BigInteger.valueOf(999_999)).divide(BigInteger.valueOf(1_000_000)).longValueExact();
        long payerBalance = lamportsAfter.getOrDefault(payer, 0L);
        if (payerBalance < fee) {
            throw simulation("Attempt to debit an account but found no record of a prior credit.");
        }
        lamportsAfter.put(payer, payerBalance - fee);

        for (int i = 0; i < instructionCount; i++) {
            String program = keys.get(programs.get(i));
            int[] idx = instructionAccounts.get(i);
            byte[] data = instructionData.get(i);
            // Memo instructions are skipped unchecked, whereas the real memo program rejects data
            // that is not valid UTF-8.
            if (program.equals(Native.COMPUTE_BUDGET_PROGRAM_ID) || program.equals(Native.MEMO_PROGRAM_ID)) {
                continue;
            }
            List<String> accounts = new ArrayList<>();
            for (int k : idx) {
                if (k >= keyCount) throw new RpcError(-32602, "invalid transaction: account index out of range");
                accounts.add(keys.get(k));
            }
            if (program.equals(Native.SYSTEM_PROGRAM_ID)) {
                if (data.length != 12 || le(data, 0, 4) != 2 || idx.length < 2) throw instructionError(i, "invalid instruction data");
                if (!isSigner(idx[0], requiredSignatures)) throw instructionError(i, "missing required signature for instruction");
                if (!isWritable(idx[0], requiredSignatures, readonlySigned, readonlyUnsigned, keyCount)
                        || !isWritable(idx[1], requiredSignatures, readonlySigned, readonlyUnsigned, keyCount)) {
                    throw instructionError(i, "instruction requires a writable account");
                }
                long amount = le(data, 4, 8);
                long have = lamportsAfter.getOrDefault(accounts.get(0), 0L);
                if (have < amount) throw instructionError(i, "custom program error: 0x1");
                // No rent-exemption check is made, so a transfer may leave an account with a small
                // nonzero balance that a real cluster would refuse.
                lamportsAfter.put(accounts.get(0), have - amount);
                lamportsAfter.merge(accounts.get(1), amount, Long::sum);
            } else if (program.equals(Native.TOKEN_PROGRAM_ID)) {
                String source, mint = null, destination, authority;
                long amount;
                if (data.length == 9 && data[0] == 3 && idx.length >= 3) {
                    source = accounts.get(0);
                    destination = accounts.get(1);
                    authority = accounts.get(2);
                    amount = le(data, 1, 8);
                    if (!isSigner(idx[2], requiredSignatures)) throw instructionError(i, "missing required signature for instruction");
                } else if (data.length == 10 && data[0] == 12 && idx.length >= 4) {
                    source = accounts.get(0);
                    mint = accounts.get(1);
                    destination = accounts.get(2);
                    authority = accounts.get(3);
                    amount = le(data, 1, 8);
                    if (!isSigner(idx[3], requiredSignatures)) throw instructionError(i, "missing required signature for instruction");
                    if (!mints.containsKey(mint)) throw instructionError(i, "invalid account data for instruction");
                    if (mints.get(mint) != (data[9] & 0xff)) throw instructionError(i, "custom program error: 0x12");
                } else {
                    throw instructionError(i, "invalid instruction data");
                }
                TokenAccount from = tokensAfter.get(source);
                TokenAccount to = tokensAfter.get(destination);
                if (from == null || to == null) throw instructionError(i, "invalid account data for instruction");
                // Only the account owner may authorise here; the real token program also accepts
                // an approved delegate or a multisig.
                if (!from.owner.equals(authority)) throw instructionError(i, "custom program error: 0x4");
                if (!from.mint.equals(to.mint) || (mint != null && !from.mint.equals(mint))) {
                    throw instructionError(i, "custom program error: 0x3");
                }
                if (from.amount < amount) throw instructionError(i, "custom program error: 0x1");
                from.amount -= amount;
                to.amount += amount;
            } else if (program.equals(Native.ASSOCIATED_TOKEN_PROGRAM_ID)) {
                boolean idempotent = data.length == 1 && data[0] == 1;
                if (!(data.length == 0 || (data.length == 1 && data[0] == 0) || idempotent) || idx.length < 4) {
                    throw instructionError(i, "invalid instruction data");
                }
                String funder = accounts.get(0), ata = accounts.get(1), owner = accounts.get(2), mint = accounts.get(3);
                if (!isSigner(idx[0], requiredSignatures)) throw instructionError(i, "missing required signature for instruction");
                if (!mints.containsKey(mint)) throw instructionError(i, "invalid account data for instruction");
                if (!ata.equals(new SolanaAddress(owner).defaultTokenAddress(mint))) {
                    throw instructionError(i, "Provided seeds do not result in a valid address");
                }
                if (tokensAfter.containsKey(ata)) {
                    if (idempotent) continue;
                    throw instructionError(i, "Provided owner is not allowed");
                }
                long have = lamportsAfter.getOrDefault(funder, 0L);
                if (have < TOKEN_ACCOUNT_RENT) throw instructionError(i, "custom program error: 0x1");
                lamportsAfter.put(funder, have - TOKEN_ACCOUNT_RENT);
                tokensAfter.put(ata, new TokenAccount(mint, owner, 0));
            } else {
                // A real node runs any deployed program; this stub rejects every program besides
                // compute budget, memo, system, token and associated token.
                throw instructionError(i, "Unsupported program id");
            }
        }

        lamports.clear();
        lamports.putAll(lamportsAfter);
        tokenAccounts.clear();
        tokenAccounts.putAll(tokensAfter);
        processed.add(signature);
        slot++;
        return signature;
    }

    private static boolean isSigner(int index, int requiredSignatures) {
        return index < requiredSignatures;
    }

    private static boolean isWritable(int index, int required, int readonlySigned, int readonlyUnsigned, int keyCount) {
        return index < required ? index < required - readonlySigned : index < keyCount - readonlyUnsigned;
    }

    private static RpcError simulation(String message) {
        return new RpcError(-32002, "Transaction simulation failed: " + message);
    }

    private static RpcError instructionError(int index, String message) {
        return simulation("Error processing Instruction " + index + ": " + message);
    }

    // ---- helpers ----

    private JsonElement withContext(JsonElement value) {
        JsonObject context = new JsonObject();
        context.addProperty("apiVersion", "2.0.0");
        context.addProperty("slot", slot);
        JsonObject reply = new JsonObject();
        reply.add("context", context);
        reply.add("value", value);
        return reply;
    }

    private static String address(String text) throws RpcError {
        try {
            if (Native.base58Decode(text).length == 32) return text;
        } catch (IllegalArgumentException ignored) {
            // answered below
        }
        throw new RpcError(-32602, "Invalid param: Invalid");
    }

    private static void check(String address) {
        if (Native.base58Decode(address).length != 32) throw new IllegalArgumentException("Invalid address: " + address);
    }

    private static int shortVec(byte[] data, int[] pos) throws RpcError {
        int value = 0;
        for (int shift = 0; shift < 21; shift += 7) {
            int b = take(data, pos, 1)[0] & 0xff;
            value |= (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new RpcError(-32602, "invalid transaction: bad length");
    }

    private static byte[] take(byte[] data, int[] pos, int n) throws RpcError {
        if (n < 0 || pos[0] + n > data.length) throw new RpcError(-32602, "invalid transaction: truncated");
        byte[] out = Arrays.copyOfRange(data, pos[0], pos[0] + n);
        pos[0] += n;
        return out;
    }

    private static long le(byte[] data, int offset, int size) {
        long v = 0;
        for (int i = 0; i < size; i++) v |= (long) (data[offset + i] & 0xff) << (8 * i);
        return v;
    }
}
