// Stand-in for a Bitcoin node with Blockbook's JSON-RPC extensions (bb_getaddress, bb_getutxos) next to
// estimatesmartfee and sendrawtransaction, as BtcSource posts them: a UTXO set that changes only by seeding
// and by sent transactions. A sent transaction is parsed (SegWit serialization), each input must be an
// unspent P2WPKH output whose witness key hashes to it and whose BIP143 signature verifies (BouncyCastle
// ECDSA); the inputs are then spent and the outputs added as new, confirmed UTXOs.
package stubs.server.node;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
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

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

import wallet.core.jni.Native;

/**
 * Answers Blockbook-style bb_getaddress and bb_getutxos, plus estimatesmartfee and
 * sendrawtransaction, over a UTXO map keyed txid:vout that only fund and sendRawTransaction
 * change. A sent transaction is parsed by hand, its txid hashed from the bytes with marker, flag
 * and witnesses left out, and each input checked as a P2WPKH spend against a BIP143 SIGHASH_ALL
 * digest. Inputs are removed and outputs added only after every input and the output sum pass, so
 * a rejected transaction leaves the state as it was. Per-script received, sent and txid sets feed
 * bb_getaddress.
 */
public class BitcoinNode extends JsonRpcNode {
    private static final int SIGHASH_ALL = 1;
    private static final ECDomainParameters CURVE = new ECDomainParameters(Sign.CURVE_PARAMS.getCurve(),
            Sign.CURVE_PARAMS.getG(), Sign.CURVE_PARAMS.getN(), Sign.CURVE_PARAMS.getH());

    private static final class Utxo {
        final String txid;
        final int vout;
        final long value;
        final byte[] script;
        final long height;

        Utxo(String txid, int vout, long value, byte[] script, long height) {
            this.txid = txid;
            this.vout = vout;
            this.value = value;
            this.script = script;
            this.height = height;
        }
    }

    private static final class Input {
        byte[] outPoint;
        String key;
        int sequence;
        List<byte[]> witness = new ArrayList<>();
    }

    private final Map<String, Utxo> utxos = new LinkedHashMap<>();
    private final Map<String, Long> received = new HashMap<>();
    private final Map<String, Long> sent = new HashMap<>();
    private final Map<String, Set<String>> transactions = new HashMap<>();
    private final Set<String> txids = new HashSet<>();
    private long height = 880_000;
    private long fundings;
    /** estimatesmartfee answer, in satoshi per 1000 virtual bytes. */
    private long feeRatePerKb = 10_000;

    // ---- seeding ----

    /** Adds an unspent output of sats paying to address (a confirmed funding transaction of its own). */
    public synchronized void fund(String address, long sats) {
        byte[] script = lockScript(address);
        String txid = Numeric.toHexStringNoPrefix(reverse(Native.sha256d(
                ("funding:" + (++fundings) + ":" + address).getBytes(StandardCharsets.UTF_8))));
        height++;
        addOutput(txid, 0, sats, script);
    }

    public synchronized void setFeeRatePerKb(long sats) {
        feeRatePerKb = sats;
    }

    public synchronized long getBalance(String address) {
        return balance(Numeric.toHexStringNoPrefix(lockScript(address)));
    }

    /** TRUE once this node applied the transaction with this txid, null while it has none. */
    public synchronized Boolean receipt(String txid) {
        return txids.contains(txid.toLowerCase()) ? Boolean.TRUE : null;
    }

    // ---- JSON-RPC ----

    @Override
    protected JsonElement call(String method, JsonElement params) throws RpcError {
        switch (method) {
            case "bb_getaddress":
                return getAddress(stringParam(params, 0));
            case "bb_getutxos":
                return getUtxos(stringParam(params, 0));
            case "estimatesmartfee": {
                JsonObject reply = new JsonObject();
                // The rate is whatever setFeeRatePerKb last set (10,000 sat/kvB by default), not
                // an estimate from mempool or recent blocks as in Bitcoin Core.
                reply.addProperty("feerate", BigDecimal.valueOf(feeRatePerKb, 8));
                JsonElement target = param(params, 0);
                // Echoes the requested target (2 when absent), where Bitcoin Core reports the
                // target the estimate was actually found for.
                reply.addProperty("blocks", target == null ? 2 : target.getAsInt());
                return reply;
            }
            case "sendrawtransaction":
                return new JsonPrimitive(sendRawTransaction(stringParam(params, 0)));
            default:
                throw new RpcError(-32601, "Method not found");
        }
    }

    private JsonElement getAddress(String address) throws RpcError {
        String script = Numeric.toHexStringNoPrefix(rpcLockScript(address));
        JsonObject reply = new JsonObject();
        reply.addProperty("page", 1);
        reply.addProperty("totalPages", 1);
        reply.addProperty("itemsOnPage", 1000);
        reply.addProperty("address", address);
        reply.addProperty("balance", String.valueOf(balance(script)));
        reply.addProperty("totalReceived", String.valueOf(received.getOrDefault(script, 0L)));
        reply.addProperty("totalSent", String.valueOf(sent.getOrDefault(script, 0L)));
        // Always zero here, because a sent transaction is mined at once instead of waiting
        // unconfirmed in the mempool as on Blockbook.
        reply.addProperty("unconfirmedBalance", "0");
        reply.addProperty("unconfirmedTxs", 0);
        reply.addProperty("txs", transactions.getOrDefault(script, new HashSet<>()).size());
        return reply;
    }

    private JsonElement getUtxos(String address) throws RpcError {
        byte[] script = rpcLockScript(address);
        JsonArray list = new JsonArray();
        for (Utxo utxo : utxos.values()) {
            if (!Arrays.equals(utxo.script, script)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("txid", utxo.txid);
            item.addProperty("vout", utxo.vout);
            item.addProperty("value", String.valueOf(utxo.value));
            item.addProperty("height", utxo.height);
            item.addProperty("confirmations", height - utxo.height + 1);
            list.add(item);
        }
        return list;
    }

    private String sendRawTransaction(String hex) throws RpcError {
        byte[] raw;
        try {
            raw = Numeric.hexStringToByteArray(hex);
        } catch (RuntimeException e) {
            throw new RpcError(-22, "TX decode failed");
        }
        int[] pos = {0};
        ByteArrayOutputStream stripped = new ByteArrayOutputStream();
        int version = (int) le(take(raw, pos, 4));
        boolean segwit = pos[0] + 1 < raw.length && raw[pos[0]] == 0 && raw[pos[0] + 1] == 1;
        if (segwit) pos[0] += 2;
        int inputsStart = pos[0];
        long inputCount = varInt(raw, pos);
        if (inputCount == 0) throw new RpcError(-22, "TX decode failed");
        List<Input> inputs = new ArrayList<>();
        for (long i = 0; i < inputCount; i++) {
            Input input = new Input();
            input.outPoint = take(raw, pos, 36);
            input.key = Numeric.toHexStringNoPrefix(reverse(Arrays.copyOf(input.outPoint, 32))) + ":"
                    + le(Arrays.copyOfRange(input.outPoint, 32, 36));
            // Any non-empty scriptSig is rejected, so legacy P2PKH and P2SH-wrapped inputs that a
            // real node accepts fail here.
            if (take(raw, pos, (int) varInt(raw, pos)).length != 0) {
                throw new RpcError(-26, "non-mandatory-script-verify-flag (Witness program hash mismatch)");
            }
            input.sequence = (int) le(take(raw, pos, 4));
            inputs.add(input);
        }
        int outputsStart = pos[0];
        long outputCount = varInt(raw, pos);
        List<Long> values = new ArrayList<>();
        List<byte[]> scripts = new ArrayList<>();
        for (long i = 0; i < outputCount; i++) {
            values.add(le(take(raw, pos, 8)));
            scripts.add(take(raw, pos, (int) varInt(raw, pos)));
        }
        int outputsEnd = pos[0];
        if (segwit) {
            for (Input input : inputs) {
                long items = varInt(raw, pos);
                for (long j = 0; j < items; j++) input.witness.add(take(raw, pos, (int) varInt(raw, pos)));
            }
        }
        byte[] lockTimeBytes = take(raw, pos, 4);
        if (pos[0] != raw.length) throw new RpcError(-22, "TX decode failed");

        stripped.write(raw, 0, 4);
        stripped.write(raw, inputsStart, outputsEnd - inputsStart);
        stripped.write(lockTimeBytes, 0, 4);
        String txid = Numeric.toHexStringNoPrefix(reverse(Native.sha256d(stripped.toByteArray())));
        if (txids.contains(txid)) {
            throw new RpcError(-27, "Transaction already in block chain");
        }

        // BIP143 parts shared by every input (SIGHASH_ALL)
        ByteArrayOutputStream prevouts = new ByteArrayOutputStream();
        ByteArrayOutputStream sequences = new ByteArrayOutputStream();
        for (Input input : inputs) {
            prevouts.write(input.outPoint, 0, 36);
            writeLe(sequences, input.sequence, 4);
        }
        byte[] hashPrevouts = Native.sha256d(prevouts.toByteArray());
        byte[] hashSequence = Native.sha256d(sequences.toByteArray());
        int countSize = varIntSize(outputCount);
        byte[] hashOutputs = Native.sha256d(Arrays.copyOfRange(raw, outputsStart + countSize, outputsEnd));

        long inValue = 0;
        Set<String> spent = new HashSet<>();
        for (Input input : inputs) {
            Utxo utxo = utxos.get(input.key);
            if (utxo == null || !spent.add(input.key)) throw new RpcError(-25, "bad-txns-inputs-missingorspent");
            if (utxo.script.length != 22 || utxo.script[0] != 0x00 || utxo.script[1] != 0x14) {
                throw new RpcError(-26, "non-mandatory-script-verify-flag (unsupported output script)");
            }
            if (input.witness.size() != 2 || input.witness.get(1).length != 33) {
                throw new RpcError(-26, "non-mandatory-script-verify-flag (Witness program hash mismatch)");
            }
            byte[] signature = input.witness.get(0);
            byte[] publicKey = input.witness.get(1);
            byte[] keyHash = Arrays.copyOfRange(utxo.script, 2, 22);
            if (!Arrays.equals(Native.hash160(publicKey), keyHash)) {
                throw new RpcError(-26, "non-mandatory-script-verify-flag (Witness program hash mismatch)");
            }
            // Only SIGHASH_ALL is accepted, while a real node also takes NONE, SINGLE and the
            // ANYONECANPAY variants.
            if (signature.length < 9 || (signature[signature.length - 1] & 0xff) != SIGHASH_ALL) {
                throw new RpcError(-26, "non-mandatory-script-verify-flag (Signature hash type missing or not understood)");
            }
            ByteArrayOutputStream preimage = new ByteArrayOutputStream();
            writeLe(preimage, version, 4);
            preimage.write(hashPrevouts, 0, 32);
            preimage.write(hashSequence, 0, 32);
            preimage.write(input.outPoint, 0, 36);
            byte[] scriptCode = Native.concat(Native.concat(new byte[]{0x19, 0x76, (byte) 0xa9, 0x14}, keyHash),
                    new byte[]{(byte) 0x88, (byte) 0xac});
            preimage.write(scriptCode, 0, scriptCode.length);
            writeLe(preimage, utxo.value, 8);
            writeLe(preimage, input.sequence, 4);
            preimage.write(hashOutputs, 0, 32);
            preimage.write(lockTimeBytes, 0, 4);
            writeLe(preimage, SIGHASH_ALL, 4);
            // Unlike Bitcoin Core's standardness rules, no low-S or strict DER check is made on
            // the signature.
            if (!verify(Native.sha256d(preimage.toByteArray()), Arrays.copyOf(signature, signature.length - 1), publicKey)) {
                throw new RpcError(-26, "mandatory-script-verify-flag-failed (Signature must be zero for failed CHECK(MULTI)SIG operation)");
            }
            inValue += utxo.value;
        }
        long outValue = 0;
        for (long v : values) {
            if (v < 0) throw new RpcError(-26, "bad-txns-vout-negative");
            outValue += v;
        }
        // Any fee of zero or more passes, whereas Bitcoin Core also rejects a fee below its
        // minimum relay fee and dust outputs.
        if (outValue > inValue) throw new RpcError(-26, "bad-txns-in-belowout");

        // Each accepted transaction gets a block of its own, so its outputs show one confirmation
        // immediately, unlike a real node's mempool.
        height++;
        for (Input input : inputs) {
            Utxo utxo = utxos.remove(input.key);
            String script = Numeric.toHexStringNoPrefix(utxo.script);
            sent.merge(script, utxo.value, Long::sum);
            transactions.computeIfAbsent(script, k -> new HashSet<>()).add(txid);
        }
        for (int i = 0; i < values.size(); i++) addOutput(txid, i, values.get(i), scripts.get(i));
        return txid;
    }

    // ---- helpers ----

    private void addOutput(String txid, int vout, long value, byte[] script) {
        utxos.put(txid + ":" + vout, new Utxo(txid, vout, value, script, height));
        txids.add(txid);
        String key = Numeric.toHexStringNoPrefix(script);
        received.merge(key, value, Long::sum);
        transactions.computeIfAbsent(key, k -> new HashSet<>()).add(txid);
    }

    private long balance(String scriptHex) {
        long sum = 0;
        for (Utxo utxo : utxos.values()) {
            if (Numeric.toHexStringNoPrefix(utxo.script).equals(scriptHex)) sum += utxo.value;
        }
        return sum;
    }

    private static boolean verify(byte[] hash, byte[] der, byte[] publicKey) {
        try {
            ASN1Sequence sequence = ASN1Sequence.getInstance(der);
            BigInteger r = ASN1Integer.getInstance(sequence.getObjectAt(0)).getPositiveValue();
            BigInteger s = ASN1Integer.getInstance(sequence.getObjectAt(1)).getPositiveValue();
            ECDSASigner signer = new ECDSASigner();
            signer.init(false, new ECPublicKeyParameters(CURVE.getCurve().decodePoint(publicKey), CURVE));
            return signer.verifySignature(hash, r, s);
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static byte[] lockScript(String address) {
        byte[] script = Native.bitcoinLockScript(address);
        if (script.length == 0) throw new IllegalArgumentException("Invalid address: " + address);
        return script;
    }

    private static byte[] rpcLockScript(String address) throws RpcError {
        byte[] script = Native.bitcoinLockScript(address);
        if (script.length == 0) throw new RpcError(-32602, "Invalid address, " + address);
        return script;
    }

    private static byte[] reverse(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) out[i] = data[data.length - 1 - i];
        return out;
    }

    private static byte[] take(byte[] data, int[] pos, int n) throws RpcError {
        if (n < 0 || pos[0] + n > data.length) throw new RpcError(-22, "TX decode failed");
        byte[] out = Arrays.copyOfRange(data, pos[0], pos[0] + n);
        pos[0] += n;
        return out;
    }

    private static long varInt(byte[] data, int[] pos) throws RpcError {
        int first = take(data, pos, 1)[0] & 0xff;
        if (first < 0xfd) return first;
        return le(take(data, pos, first == 0xfd ? 2 : first == 0xfe ? 4 : 8));
    }

    private static int varIntSize(long n) {
        return n < 0xfd ? 1 : n <= 0xffff ? 3 : n <= 0xffffffffL ? 5 : 9;
    }

    private static long le(byte[] data) {
        long v = 0;
        for (int i = 0; i < data.length; i++) v |= (long) (data[i] & 0xff) << (8 * i);
        return v;
    }

    private static void writeLe(ByteArrayOutputStream out, long v, int size) {
        for (int i = 0; i < size; i++) out.write((int) (v >>> (8 * i)));
    }
}
