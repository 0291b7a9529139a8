// Stand-in for a TRON full node's HTTP API (the wallet/* paths TronSource posts to): a ledger of TRX
// balances, TRC-20 tokens (balances, allowances), bandwidth and energy, that changes only by seeding and by
// broadcast transactions. createtransaction and triggersmartcontract build unsigned transactions whose
// raw_data_hex is the protobuf of Transaction.raw and txID its SHA-256; broadcasttransaction checks the txID,
// recovers the secp256k1 signer from the 65-byte r||s||v signature, compares its address with the owner and
// applies the TRX transfer or the TRC-20 transfer/approve, burning TRX for bandwidth and energy it lacks.
package stubs.server.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import wallet.core.jni.Native;

public class TronNode extends NodeServer {
    private static final int TRANSFER_CONTRACT = 1;
    private static final int TRIGGER_SMART_CONTRACT = 31;
    private static final String TYPE_URL = "type.googleapis.com/protocol.";
    private static final long FREE_NET_LIMIT = 600;
    private static final long EXPIRATION_MS = 60_000;
    /** Energy of a TRC-20 transfer to a holder with a balance, to one without, and of an approve. */
    private static final long ENERGY_TRANSFER = 31_895;
    private static final long ENERGY_TRANSFER_NEW_HOLDER = 64_895;
    private static final long ENERGY_APPROVE = 22_914;
    private static final long ENERGY_CONSTANT = 500;

    private static final String BALANCE_OF = "70a08231";
    private static final String ALLOWANCE = "dd62ed3e";
    private static final String TRANSFER = "a9059cbb";
    private static final String APPROVE = "095ea7b3";

    private static final class Account {
        long balance;
        long freeNetUsed;
        long energyLimit;
        long energyUsed;
    }

    private static final class Token {
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, BigInteger> allowances = new HashMap<>();
    }

    /** Thrown when a contract fails validation or execution; code as the node reports it. */
    private static final class TronError extends Exception {
        final String code;

        TronError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, Long> chainParameters = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Set<String> broadcast = new HashSet<>();
    private long blockNumber = 60_000_000;

    public TronNode() {
        chainParameters.put("getTransactionFee", 1000L);
        chainParameters.put("getEnergyFee", 420L);
        chainParameters.put("getCreateAccountFee", 100_000L);
        chainParameters.put("getCreateNewAccountFeeInSystemContract", 1_000_000L);
        chainParameters.put("getFreeNetLimit", FREE_NET_LIMIT);
    }

    // ---- seeding ----

    /** Adds sun to the TRX balance of address (base58 or 41-hex); creates the account if new. */
    public synchronized void fund(String address, long sun) {
        accounts.computeIfAbsent(hexAddress(address), k -> new Account()).balance += sun;
    }

    /** Adds amount (smallest units) of the TRC-20 token at contract to holder; registers the token if new. */
    public synchronized void fundToken(String contract, String holder, BigInteger amount) {
        Token token = tokens.computeIfAbsent(hexAddress(contract), k -> new Token());
        String h = hexAddress(holder);
        token.balances.put(h, token.balances.getOrDefault(h, BigInteger.ZERO).add(amount));
    }

    /** Sets the energy the account has from staking or delegation (EnergyLimit). */
    public synchronized void setEnergyLimit(String address, long energy) {
        accounts.computeIfAbsent(hexAddress(address), k -> new Account()).energyLimit = energy;
    }

    public synchronized long getBalance(String address) {
        Account account = accounts.get(hexAddress(address));
        return account == null ? 0 : account.balance;
    }

    public synchronized BigInteger getTokenBalance(String contract, String holder) {
        Token token = tokens.get(hexAddress(contract));
        return token == null ? BigInteger.ZERO : token.balances.getOrDefault(hexAddress(holder), BigInteger.ZERO);
    }

    public synchronized BigInteger getAllowance(String contract, String owner, String spender) {
        Token token = tokens.get(hexAddress(contract));
        return token == null ? BigInteger.ZERO : token.allowances.getOrDefault(hexAddress(owner) + hexAddress(spender), BigInteger.ZERO);
    }

    /** TRUE once this node applied the transaction with this txID, null while it has none. */
    public synchronized Boolean receipt(String txID) {
        return broadcast.contains(txID.toLowerCase()) ? Boolean.TRUE : null;
    }

    // ---- HTTP API ----

    @Override
    protected String handle(String httpMethod, String path, String body) {
        JsonObject request = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (path) {
            case "/wallet/getaccount":
                return getAccount(request).toString();
            case "/wallet/getaccountresource":
                return getAccountResource(request).toString();
            case "/wallet/getchainparameters":
                return getChainParameters().toString();
            case "/wallet/createtransaction":
                return createTransaction(request).toString();
            case "/wallet/triggersmartcontract":
                return triggerSmartContract(request).toString();
            case "/wallet/estimateenergy":
                return estimateEnergy(request).toString();
            case "/wallet/broadcasttransaction":
                return broadcastTransaction(request).toString();
            default:
                return null;
        }
    }

    private JsonObject getAccount(JsonObject request) {
        JsonObject reply = new JsonObject();
        String address = hexAddress(request.get("address").getAsString());
        Account account = accounts.get(address);
        if (account == null) return reply;
        reply.addProperty("address", visible(request) ? base58(address) : address);
        reply.addProperty("balance", account.balance);
        return reply;
    }

    private JsonObject getAccountResource(JsonObject request) {
        Account account = accounts.getOrDefault(hexAddress(request.get("address").getAsString()), new Account());
        JsonObject reply = new JsonObject();
        reply.addProperty("freeNetUsed", account.freeNetUsed);
        reply.addProperty("freeNetLimit", FREE_NET_LIMIT);
        // The network totals below are fixed numbers in this stub, and NetUsed and NetLimit are
        // always 0. A TRON node reports live network totals and the bandwidth an account gets from
        // staking.
        reply.addProperty("NetUsed", 0);
        reply.addProperty("NetLimit", 0);
        reply.addProperty("TotalNetLimit", 43_200_000_000L);
        reply.addProperty("TotalNetWeight", 26_000_000_000L);
        reply.addProperty("TotalEnergyLimit", 180_000_000_000L);
        reply.addProperty("TotalEnergyWeight", 19_000_000_000L);
        reply.addProperty("EnergyUsed", account.energyUsed);
        reply.addProperty("EnergyLimit", account.energyLimit);
        return reply;
    }

    private JsonObject getChainParameters() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Long> e : chainParameters.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", e.getKey());
            item.addProperty("value", e.getValue());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("chainParameter", list);
        return reply;
    }

    private JsonObject createTransaction(JsonObject request) {
        boolean visible = visible(request);
        String owner = hexAddress(request.get("owner_address").getAsString());
        String to = hexAddress(request.get("to_address").getAsString());
        long amount = request.get("amount").getAsLong();
        try {
            validateTransfer(owner, to, amount);
        } catch (TronError e) {
            JsonObject reply = new JsonObject();
            reply.addProperty("Error", "Contract validate error : " + e.getMessage());
            return reply;
        }
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        writeBytes(value, 1, Numeric.hexStringToByteArray(owner));
        writeBytes(value, 2, Numeric.hexStringToByteArray(to));
        writeVarintField(value, 3, amount);
        JsonObject contractValue = new JsonObject();
        contractValue.addProperty("amount", amount);
        contractValue.addProperty("owner_address", visible ? base58(owner) : owner);
        contractValue.addProperty("to_address", visible ? base58(to) : to);
        return transaction(visible, TRANSFER_CONTRACT, "TransferContract", value.toByteArray(), contractValue, 0);
    }

    private JsonObject triggerSmartContract(JsonObject request) {
        boolean visible = visible(request);
        String owner = hexAddress(request.get("owner_address").getAsString());
        String contract = hexAddress(request.get("contract_address").getAsString());
        byte[] data = callData(request);
        long callValue = request.has("call_value") ? request.get("call_value").getAsLong() : 0;
        long feeLimit = request.has("fee_limit") ? request.get("fee_limit").getAsLong() : 0;
        Token token = tokens.get(contract);
        JsonObject reply = new JsonObject();
        if (token == null) {
            reply.add("result", result(new TronError("CONTRACT_VALIDATE_ERROR", "No contract or not a smart contract")));
            return reply;
        }
        String selector = Numeric.toHexStringNoPrefix(Arrays.copyOf(data, 4));
        if (selector.equals(BALANCE_OF) || selector.equals(ALLOWANCE)) {
            BigInteger answer;
            try {
                answer = constantCall(token, selector, data);
            } catch (TronError e) {
                reply.add("result", result(e));
                return reply;
            }
            JsonArray constant = new JsonArray();
            constant.add(Numeric.toHexStringWithPrefixZeroPadded(answer, 64).substring(2));
            reply.add("result", result(null));
            reply.addProperty("energy_used", ENERGY_CONSTANT);
            reply.add("constant_result", constant);
        } else {
            reply.add("result", result(null));
        }
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        writeBytes(value, 1, Numeric.hexStringToByteArray(owner));
        writeBytes(value, 2, Numeric.hexStringToByteArray(contract));
        if (callValue != 0) writeVarintField(value, 3, callValue);
        writeBytes(value, 4, data);
        JsonObject contractValue = new JsonObject();
        contractValue.addProperty("data", Numeric.toHexStringNoPrefix(data));
        contractValue.addProperty("owner_address", visible ? base58(owner) : owner);
        contractValue.addProperty("contract_address", visible ? base58(contract) : contract);
        if (callValue != 0) contractValue.addProperty("call_value", callValue);
        reply.add("transaction", transaction(visible, TRIGGER_SMART_CONTRACT, "TriggerSmartContract",
                value.toByteArray(), contractValue, feeLimit));
        return reply;
    }

    private JsonObject estimateEnergy(JsonObject request) {
        String owner = hexAddress(request.get("owner_address").getAsString());
        String contract = hexAddress(request.get("contract_address").getAsString());
        JsonObject reply = new JsonObject();
        try {
            Token token = tokens.get(contract);
            if (token == null) throw new TronError("CONTRACT_VALIDATE_ERROR", "No contract or not a smart contract");
            long energy = execute(token, owner, callData(request), false);
            reply.add("result", result(null));
            reply.addProperty("energy_required", energy);
        } catch (TronError e) {
            reply.add("result", result(e));
        }
        return reply;
    }

    private JsonObject broadcastTransaction(JsonObject request) {
        String txID = request.get("txID").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("txid", txID);
        try {
            byte[] raw = Numeric.hexStringToByteArray(request.get("raw_data_hex").getAsString());
            byte[] hash = Hash.sha256(raw);
            if (!Numeric.toHexStringNoPrefix(hash).equalsIgnoreCase(txID)) {
                throw new TronError("SIGERROR", "Validate signature error: txID does not match raw_data_hex");
            }
            if (broadcast.contains(txID.toLowerCase())) throw new TronError("DUP_TRANSACTION_ERROR", "Dup transaction.");
            Map<Integer, List<Object>> rawFields = decode(raw);
            // Only an expiration in the past is rejected. ref_block_bytes and ref_block_hash are
            // never compared with a block here, while a TRON node rejects a transaction whose
            // reference block it does not know.
            long expiration = (Long) first(rawFields, 8, 0L);
            if (expiration < System.currentTimeMillis()) {
                throw new TronError("TRANSACTION_EXPIRATION_ERROR", "Transaction expired");
            }
            List<Object> contracts = rawFields.getOrDefault(11, new ArrayList<>());
            if (contracts.size() != 1) throw new TronError("CONTRACT_VALIDATE_ERROR", "Transaction must hold one contract");
            Map<Integer, List<Object>> contract = decode((byte[]) contracts.get(0));
            int type = ((Long) first(contract, 1, 0L)).intValue();
            Map<Integer, List<Object>> any = decode((byte[]) first(contract, 2, new byte[0]));
            Map<Integer, List<Object>> value = decode((byte[]) first(any, 2, new byte[0]));
            String owner = Numeric.toHexStringNoPrefix((byte[]) first(value, 1, new byte[0]));

            JsonArray signatures = request.has("signature") ? request.getAsJsonArray("signature") : new JsonArray();
            // Only the first signature is read here, and its key must be the owner's own key. A
            // TRON node checks every signature against the account's permissions, so
            // multi-signature and permission-based signing fail in this stub.
            if (signatures.size() == 0) throw new TronError("SIGERROR", "Validate signature error: miss sig or contract");
            String signer = signer(hash, Numeric.hexStringToByteArray(signatures.get(0).getAsString()));
            if (!signer.equals(owner)) {
                throw new TronError("SIGERROR", "Validate signature error: " + base58(owner)
                        + " is signed by " + base58(signer) + " but it is not contained of permission.");
            }
            long bandwidth = raw.length + 3 + 67 + 64L;
            if (type == TRANSFER_CONTRACT) {
                String to = Numeric.toHexStringNoPrefix((byte[]) first(value, 2, new byte[0]));
                long amount = (Long) first(value, 3, 0L);
                validateTransfer(owner, to, amount);
                applyTransfer(owner, to, amount, bandwidth);
            } else if (type == TRIGGER_SMART_CONTRACT) {
                String contractAddress = Numeric.toHexStringNoPrefix((byte[]) first(value, 2, new byte[0]));
                long callValue = (Long) first(value, 3, 0L);
                byte[] data = (byte[]) first(value, 4, new byte[0]);
                long feeLimit = (Long) first(rawFields, 18, 0L);
                applyTrigger(owner, contractAddress, callValue, data, feeLimit, bandwidth);
            } else {
                // Only TransferContract and TriggerSmartContract are applied here. Other contract
                // types that a TRON node processes fail with CONTRACT_VALIDATE_ERROR.
                throw new TronError("CONTRACT_VALIDATE_ERROR", "Contract type " + type + " is not supported");
            }
            // In this stub the change takes effect as soon as the transaction is broadcast, and
            // blockNumber moves on by one for each transaction. A TRON node applies a transaction
            // only when a block includes it, so here a balance read right after broadcasting
            // already shows the change.
            broadcast.add(txID.toLowerCase());
            blockNumber++;
            reply.addProperty("result", true);
        } catch (TronError e) {
            reply.addProperty("result", false);
            reply.addProperty("code", e.code);
            reply.addProperty("message", Numeric.toHexStringNoPrefix(e.getMessage().getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            reply.addProperty("result", false);
            reply.addProperty("code", "OTHER_ERROR");
            reply.addProperty("message", Numeric.toHexStringNoPrefix(String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8)));
        }
        return reply;
    }

    // ---- execution ----

    private void validateTransfer(String owner, String to, long amount) throws TronError {
        if (amount <= 0) throw new TronError("CONTRACT_VALIDATE_ERROR", "Amount must be greater than 0.");
        if (owner.equals(to)) throw new TronError("CONTRACT_VALIDATE_ERROR", "Cannot transfer TRX to yourself.");
        Account account = accounts.get(owner);
        if (account == null) throw new TronError("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, no OwnerAccount.");
        long fee = accounts.containsKey(to) ? 0 : chainParameters.get("getCreateNewAccountFeeInSystemContract");
        if (account.balance < amount + fee) {
            throw new TronError("CONTRACT_VALIDATE_ERROR", "Validate TransferContract error, balance is not sufficient.");
        }
    }

    private void applyTransfer(String owner, String to, long amount, long bandwidth) throws TronError {
        Account account = accounts.get(owner);
        long fee = accounts.containsKey(to) ? 0 : chainParameters.get("getCreateNewAccountFeeInSystemContract");
        long netFee = bandwidthFee(account, bandwidth);
        if (account.balance < amount + fee + netFee) {
            throw new TronError("BANDWITH_ERROR", "Account resource insufficient error.");
        }
        useBandwidth(account, bandwidth);
        account.balance -= amount + fee + netFee;
        accounts.computeIfAbsent(to, k -> new Account()).balance += amount;
    }

    private void applyTrigger(String owner, String contract, long callValue, byte[] data, long feeLimit, long bandwidth)
            throws TronError {
        Account account = accounts.get(owner);
        if (account == null) throw new TronError("CONTRACT_VALIDATE_ERROR", "Validate TriggerSmartContract error, no OwnerAccount.");
        Token token = tokens.get(contract);
        if (token == null) throw new TronError("CONTRACT_VALIDATE_ERROR", "No contract or not a smart contract");
        long energy = execute(token, owner, data, false);
        long freeEnergy = Math.max(0, account.energyLimit - account.energyUsed);
        long burnedEnergy = Math.max(0, energy - freeEnergy);
        long energyFee = burnedEnergy * chainParameters.get("getEnergyFee");
        if (energyFee > feeLimit) throw new TronError("CONTRACT_EXE_ERROR", "Not enough energy for 'CALL' operation executing: feeLimit[" + feeLimit + "]");
        long netFee = bandwidthFee(account, bandwidth);
        if (account.balance < callValue + energyFee + netFee) {
            throw new TronError("CONTRACT_VALIDATE_ERROR", "Validate TriggerSmartContract error, balance is not sufficient.");
        }
        execute(token, owner, data, true);
        useBandwidth(account, bandwidth);
        account.energyUsed += energy - burnedEnergy;
        account.balance -= callValue + energyFee + netFee;
        accounts.computeIfAbsent(contract, k -> new Account()).balance += callValue;
    }

    /** TRX burned for bandwidth when the free daily bandwidth does not cover it. */
    private long bandwidthFee(Account account, long bandwidth) {
        return account.freeNetUsed + bandwidth <= FREE_NET_LIMIT ? 0 : bandwidth * chainParameters.get("getTransactionFee");
    }

    private void useBandwidth(Account account, long bandwidth) {
        // freeNetUsed never goes back down in this stub. After 600 bandwidth has been used, every
        // later transaction burns TRX. A TRON node recovers free bandwidth over 24 hours.
        if (account.freeNetUsed + bandwidth <= FREE_NET_LIMIT) account.freeNetUsed += bandwidth;
    }

    /** Runs a TRC-20 call; returns the energy it needs. Applies the change only when apply. */
    private long execute(Token token, String owner, byte[] data, boolean apply) throws TronError {
        String selector = data.length < 4 ? "" : Numeric.toHexStringNoPrefix(Arrays.copyOf(data, 4));
        switch (selector) {
            case TRANSFER: {
                String to = wordAddress(data, 0);
                BigInteger amount = word(data, 1);
                BigInteger have = token.balances.getOrDefault(owner, BigInteger.ZERO);
                if (have.compareTo(amount) < 0) throw new TronError("CONTRACT_EXE_ERROR", "REVERT opcode executed");
                long energy = token.balances.getOrDefault(to, BigInteger.ZERO).signum() == 0
                        ? ENERGY_TRANSFER_NEW_HOLDER : ENERGY_TRANSFER;
                if (apply) {
                    token.balances.put(owner, have.subtract(amount));
                    token.balances.put(to, token.balances.getOrDefault(to, BigInteger.ZERO).add(amount));
                }
                return energy;
            }
            case APPROVE: {
                String spender = wordAddress(data, 0);
                BigInteger amount = word(data, 1);
                if (apply) token.allowances.put(owner + spender, amount);
                return ENERGY_APPROVE;
            }
            case BALANCE_OF:
            case ALLOWANCE:
                constantCall(token, selector, data);
                return ENERGY_CONSTANT;
            default:
                throw new TronError("CONTRACT_EXE_ERROR", "REVERT opcode executed");
        }
    }

    private BigInteger constantCall(Token token, String selector, byte[] data) throws TronError {
        switch (selector) {
            case BALANCE_OF:
                return token.balances.getOrDefault(wordAddress(data, 0), BigInteger.ZERO);
            case ALLOWANCE:
                return token.allowances.getOrDefault(wordAddress(data, 0) + wordAddress(data, 1), BigInteger.ZERO);
            default:
                throw new TronError("CONTRACT_EXE_ERROR", "REVERT opcode executed");
        }
    }

    // ---- transactions ----

    /** An unsigned transaction JSON whose raw_data_hex is the protobuf of Transaction.raw. */
    private JsonObject transaction(boolean visible, int type, String typeName, byte[] value, JsonObject contractValue, long feeLimit) {
        long timestamp = System.currentTimeMillis();
        long expiration = timestamp + EXPIRATION_MS;
        byte[] blockId = blockId(blockNumber);
        byte[] refBlockBytes = Arrays.copyOfRange(blockId, 6, 8);
        byte[] refBlockHash = Arrays.copyOfRange(blockId, 8, 16);

        ByteArrayOutputStream any = new ByteArrayOutputStream();
        writeBytes(any, 1, (TYPE_URL + typeName).getBytes(StandardCharsets.UTF_8));
        writeBytes(any, 2, value);
        ByteArrayOutputStream contract = new ByteArrayOutputStream();
        writeVarintField(contract, 1, type);
        writeBytes(contract, 2, any.toByteArray());
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        writeBytes(raw, 1, refBlockBytes);
        writeBytes(raw, 4, refBlockHash);
        writeVarintField(raw, 8, expiration);
        writeBytes(raw, 11, contract.toByteArray());
        writeVarintField(raw, 14, timestamp);
        if (feeLimit != 0) writeVarintField(raw, 18, feeLimit);
        byte[] rawBytes = raw.toByteArray();

        JsonObject parameter = new JsonObject();
        parameter.add("value", contractValue);
        parameter.addProperty("type_url", TYPE_URL + typeName);
        JsonObject contractJson = new JsonObject();
        contractJson.add("parameter", parameter);
        contractJson.addProperty("type", typeName);
        JsonArray contractList = new JsonArray();
        contractList.add(contractJson);
        JsonObject rawData = new JsonObject();
        rawData.add("contract", contractList);
        rawData.addProperty("ref_block_bytes", Numeric.toHexStringNoPrefix(refBlockBytes));
        rawData.addProperty("ref_block_hash", Numeric.toHexStringNoPrefix(refBlockHash));
        rawData.addProperty("expiration", expiration);
        if (feeLimit != 0) rawData.addProperty("fee_limit", feeLimit);
        rawData.addProperty("timestamp", timestamp);

        JsonObject tx = new JsonObject();
        tx.addProperty("visible", visible);
        tx.addProperty("txID", Numeric.toHexStringNoPrefix(Hash.sha256(rawBytes)));
        tx.add("raw_data", rawData);
        tx.addProperty("raw_data_hex", Numeric.toHexStringNoPrefix(rawBytes));
        return tx;
    }

    /** Block id: the block number in the first 8 bytes, then the rest of a hash. */
    private static byte[] blockId(long number) {
        byte[] id = Hash.sha256(("tron-block:" + number).getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 8; i++) id[i] = (byte) (number >>> (8 * (7 - i)));
        return id;
    }

    /** The 41-hex TRON address of the key that made the 65-byte r||s||v signature over hash. */
    private static String signer(byte[] hash, byte[] signature) throws TronError {
        if (signature.length != 65) throw new TronError("SIGERROR", "Validate signature error: signature size is " + signature.length);
        int v = signature[64] & 0xff;
        if (v >= 27) v -= 27;
        BigInteger r = new BigInteger(1, Arrays.copyOfRange(signature, 0, 32));
        BigInteger s = new BigInteger(1, Arrays.copyOfRange(signature, 32, 64));
        BigInteger key = v > 3 ? null : Sign.recoverFromSignature(v, new ECDSASignature(r, s), hash);
        if (key == null) throw new TronError("SIGERROR", "Validate signature error: cannot recover the public key");
        byte[] id = Arrays.copyOfRange(Hash.sha3(Numeric.toBytesPadded(key, 64)), 12, 32);
        return "41" + Numeric.toHexStringNoPrefix(id);
    }

    // ---- protobuf ----

    private static void writeVarint(ByteArrayOutputStream out, long v) {
        while ((v & ~0x7fL) != 0) {
            out.write((int) ((v & 0x7f) | 0x80));
            v >>>= 7;
        }
        out.write((int) v);
    }

    private static void writeVarintField(ByteArrayOutputStream out, int field, long v) {
        writeVarint(out, (long) field << 3);
        writeVarint(out, v);
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] bytes) {
        writeVarint(out, ((long) field << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** Fields of a protobuf message: varints as Long, length-delimited as byte[]. */
    private static Map<Integer, List<Object>> decode(byte[] data) throws TronError {
        Map<Integer, List<Object>> fields = new HashMap<>();
        int[] pos = {0};
        while (pos[0] < data.length) {
            long key = readVarint(data, pos);
            int field = (int) (key >>> 3);
            Object value;
            switch ((int) (key & 7)) {
                case 0:
                    value = readVarint(data, pos);
                    break;
                case 2: {
                    int length = (int) readVarint(data, pos);
                    if (length < 0 || pos[0] + length > data.length) throw new TronError("OTHER_ERROR", "Invalid raw_data_hex");
                    value = Arrays.copyOfRange(data, pos[0], pos[0] + length);
                    pos[0] += length;
                    break;
                }
                default:
                    throw new TronError("OTHER_ERROR", "Invalid raw_data_hex");
            }
            fields.computeIfAbsent(field, k -> new ArrayList<>()).add(value);
        }
        return fields;
    }

    private static long readVarint(byte[] data, int[] pos) throws TronError {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos[0] >= data.length) throw new TronError("OTHER_ERROR", "Invalid raw_data_hex");
            int b = data[pos[0]++] & 0xff;
            v |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return v;
        }
        throw new TronError("OTHER_ERROR", "Invalid raw_data_hex");
    }

    private static Object first(Map<Integer, List<Object>> fields, int field, Object fallback) {
        List<Object> values = fields.get(field);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    // ---- helpers ----

    private static JsonObject result(TronError error) {
        JsonObject result = new JsonObject();
        if (error == null) {
            result.addProperty("result", true);
        } else {
            result.addProperty("code", error.code);
            result.addProperty("message", Numeric.toHexStringNoPrefix(error.getMessage().getBytes(StandardCharsets.UTF_8)));
        }
        return result;
    }

    private static boolean visible(JsonObject request) {
        return request.has("visible") && request.get("visible").getAsBoolean();
    }

    /** Selector of function_selector followed by the parameter words. */
    private static byte[] callData(JsonObject request) {
        String signature = request.get("function_selector").getAsString();
        byte[] selector = Arrays.copyOf(Hash.sha3(signature.getBytes(StandardCharsets.UTF_8)), 4);
        String parameter = request.has("parameter") ? request.get("parameter").getAsString() : "";
        return Native.concat(selector, Numeric.hexStringToByteArray(parameter));
    }

    private static BigInteger word(byte[] data, int index) throws TronError {
        int start = 4 + 32 * index;
        if (data.length < start + 32) throw new TronError("CONTRACT_EXE_ERROR", "REVERT opcode executed");
        return new BigInteger(1, Arrays.copyOfRange(data, start, start + 32));
    }

    /** An ABI address word (20-byte id, with or without the 0x41 byte in front) as a 41-hex address. */
    private static String wordAddress(byte[] data, int index) throws TronError {
        BigInteger id = word(data, index).mod(BigInteger.ONE.shiftLeft(160));
        return "41" + Numeric.toHexStringNoPrefixZeroPadded(id, 40);
    }

    /** A base58check or 41-hex TRON address as lower-case 41-hex. */
    static String hexAddress(String address) {
        String clean = Numeric.cleanHexPrefix(address);
        if (clean.length() == 42 && clean.matches("(?i)41[0-9a-f]{40}")) return clean.toLowerCase();
        byte[] decoded = Native.base58DecodeCheck(address);
        if (decoded == null || decoded.length != 21 || decoded[0] != 0x41) {
            throw new IllegalArgumentException("Invalid address: " + address);
        }
        return Numeric.toHexStringNoPrefix(decoded);
    }

    private static String base58(String hexAddress) {
        return Native.base58EncodeCheck(Numeric.hexStringToByteArray(hexAddress));
    }
}
