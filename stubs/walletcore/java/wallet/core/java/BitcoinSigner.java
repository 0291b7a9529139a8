// Stand-in for Trust Wallet Core's native Bitcoin planner and signer (behind AnySigner): plans a Bitcoin
// transfer (UTXO selection, fee at the byte fee, change) and signs its P2WPKH inputs (BIP143 sighash, DER
// signatures, witness serialization), with web3j's secp256k1.
package wallet.core.java;

import com.google.protobuf.ByteString;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.web3j.crypto.ECDSASignature;
import org.web3j.crypto.ECKeyPair;

import wallet.core.jni.Native;
import wallet.core.jni.proto.Bitcoin;
import wallet.core.jni.proto.Common;

final class BitcoinSigner {
    private BitcoinSigner() {}

    private static final long DUST = 546;

    /** Fee of a transaction with `inputs` P2WPKH inputs paying to the given scripts (signatures at their longest). */
    private static long fee(int inputs, List<byte[]> scripts, long byteFee) {
        long base = 4 + varIntSize(inputs) + 41L * inputs + varIntSize(scripts.size()) + 4;
        for (byte[] s : scripts) base += 8 + varIntSize(s.length) + s.length;
        long witness = 2 + (1 + 1 + 72 + 1 + 33) * (long) inputs;
        long vsize = (base * 4 + witness + 3) / 4;
        return vsize * byteFee;
    }

    private static int varIntSize(long n) {
        return n < 0xfd ? 1 : n <= 0xffff ? 3 : n <= 0xffffffffL ? 5 : 9;
    }

    private static Bitcoin.TransactionPlan error(Common.SigningError e) {
        return new Bitcoin.TransactionPlan(0, 0, 0, 0, new ArrayList<>(), e);
    }

    /** Takes the largest UTXOs first until they cover amount and fee; change below dust goes to the fee. */
    static Bitcoin.TransactionPlan plan(Bitcoin.SigningInput input) {
        long amount = input.getAmount();
        if (input.getUtxoList().isEmpty()) return error(Common.SigningError.Error_missing_input_utxos);
        if (amount <= 0) return error(Common.SigningError.Error_zero_amount_requested);
        byte[] toScript = Native.bitcoinLockScript(input.getToAddress());
        byte[] changeScript = Native.bitcoinLockScript(input.getChangeAddress());
        if (toScript.length == 0 || changeScript.length == 0) return error(Common.SigningError.Error_invalid_address);

        List<Bitcoin.UnspentTransaction> sorted = new ArrayList<>(input.getUtxoList());
        sorted.sort((a, b) -> Long.compare(b.getAmount(), a.getAmount()));
        List<Bitcoin.UnspentTransaction> selected = new ArrayList<>();
        long sum = 0;
        for (Bitcoin.UnspentTransaction utxo : sorted) {
            selected.add(utxo);
            sum += utxo.getAmount();
            int n = selected.size();
            long feeNoChange = fee(n, Arrays.asList(toScript), input.getByteFee());
            if (sum < amount + feeNoChange) continue;
            long feeWithChange = fee(n, Arrays.asList(toScript, changeScript), input.getByteFee());
            long change = sum - amount - feeWithChange;
            if (change >= DUST) {
                return new Bitcoin.TransactionPlan(amount, sum, feeWithChange, change, selected, Common.SigningError.OK);
            }
            return new Bitcoin.TransactionPlan(amount, sum, sum - amount, 0, selected, Common.SigningError.OK);
        }
        return new Bitcoin.TransactionPlan(amount, sum, 0, 0, new ArrayList<>(), Common.SigningError.Error_not_enough_utxos);
    }

    static Bitcoin.SigningOutput sign(Bitcoin.SigningInput input) {
        Bitcoin.TransactionPlan plan = input.hasPlan() ? input.getPlan() : plan(input);
        if (plan.getError() != Common.SigningError.OK) return new Bitcoin.SigningOutput(ByteString.EMPTY, plan.getError());
        if (plan.getUtxosList().isEmpty()) {
            return new Bitcoin.SigningOutput(ByteString.EMPTY, Common.SigningError.Error_missing_input_utxos);
        }
        byte[] toScript = Native.bitcoinLockScript(input.getToAddress());
        byte[] changeScript = Native.bitcoinLockScript(input.getChangeAddress());
        if (toScript.length == 0 || (plan.getChange() > 0 && changeScript.length == 0)) {
            return new Bitcoin.SigningOutput(ByteString.EMPTY, Common.SigningError.Error_invalid_address);
        }
        List<Bitcoin.UnspentTransaction> utxos = plan.getUtxosList();

        ByteArrayOutputStream outputs = new ByteArrayOutputStream();
        writeVarInt(outputs, plan.getChange() > 0 ? 2 : 1);
        writeOutput(outputs, plan.getAmount(), toScript);
        if (plan.getChange() > 0) writeOutput(outputs, plan.getChange(), changeScript);

        ByteArrayOutputStream prevouts = new ByteArrayOutputStream();
        ByteArrayOutputStream sequences = new ByteArrayOutputStream();
        for (Bitcoin.UnspentTransaction utxo : utxos) {
            writeOutPoint(prevouts, utxo.getOutPoint());
            writeInt32(sequences, utxo.getOutPoint().getSequence());
        }
        byte[] hashPrevouts = Native.sha256d(prevouts.toByteArray());
        byte[] hashSequence = Native.sha256d(sequences.toByteArray());
        byte[] outputBytes = outputs.toByteArray();
        byte[] hashOutputs = Native.sha256d(Arrays.copyOfRange(outputBytes, varIntSize(plan.getChange() > 0 ? 2 : 1), outputBytes.length));
        int version = 1;
        // Lock time is fixed at 0 in this stub, whereas Wallet Core takes it from the signing
        // input's lock time.
        int lockTime = 0;
        int hashType = input.getHashType();

        List<byte[][]> witnesses = new ArrayList<>();
        for (Bitcoin.UnspentTransaction utxo : utxos) {
            byte[] script = utxo.getScript().toByteArray();
            // Only P2WPKH outputs are signed in this stub (version 0 with a 20-byte key hash). Any
            // other script gives Error_invalid_utxo, unlike Wallet Core, whose Bitcoin signer also
            // spends P2PKH and script-hash outputs.
            if (script.length != 22 || script[0] != 0x00 || script[1] != 0x14) {
                return new Bitcoin.SigningOutput(ByteString.EMPTY, Common.SigningError.Error_invalid_utxo);
            }
            byte[] keyHash = Arrays.copyOfRange(script, 2, 22);
            byte[] key = null;
            byte[] publicKey = null;
            for (ByteString k : input.getPrivateKeyList()) {
                byte[] pub = Native.secp256k1PublicKey(k.toByteArray(), true);
                if (Arrays.equals(Native.hash160(pub), keyHash)) {
                    key = k.toByteArray();
                    publicKey = pub;
                    break;
                }
            }
            if (key == null) return new Bitcoin.SigningOutput(ByteString.EMPTY, Common.SigningError.Error_missing_private_key);

            // BIP143 preimage; the script code of P2WPKH is the P2PKH script of the key hash
            ByteArrayOutputStream pre = new ByteArrayOutputStream();
            writeInt32(pre, version);
            put(pre, hashPrevouts);
            put(pre, hashSequence);
            writeOutPoint(pre, utxo.getOutPoint());
            put(pre, new byte[]{0x19, 0x76, (byte) 0xa9, 0x14});
            put(pre, keyHash);
            put(pre, new byte[]{(byte) 0x88, (byte) 0xac});
            writeInt64(pre, utxo.getAmount());
            writeInt32(pre, utxo.getOutPoint().getSequence());
            put(pre, hashOutputs);
            writeInt32(pre, lockTime);
            writeInt32(pre, hashType);
            ECDSASignature sig = ECKeyPair.create(key).sign(Native.sha256d(pre.toByteArray()));
            byte[] der = der(sig.r, sig.s);
            witnesses.add(new byte[][]{Native.concat(der, new byte[]{(byte) hashType}), publicKey});
        }

        ByteArrayOutputStream tx = new ByteArrayOutputStream();
        writeInt32(tx, version);
        tx.write(0x00);
        tx.write(0x01);
        writeVarInt(tx, utxos.size());
        for (Bitcoin.UnspentTransaction utxo : utxos) {
            writeOutPoint(tx, utxo.getOutPoint());
            writeVarInt(tx, 0);
            writeInt32(tx, utxo.getOutPoint().getSequence());
        }
        put(tx, outputBytes);
        for (byte[][] items : witnesses) {
            writeVarInt(tx, items.length);
            for (byte[] item : items) {
                writeVarInt(tx, item.length);
                put(tx, item);
            }
        }
        writeInt32(tx, lockTime);
        return new Bitcoin.SigningOutput(ByteString.copyFrom(tx.toByteArray()), Common.SigningError.OK);
    }

    private static byte[] der(BigInteger r, BigInteger s) {
        byte[] rb = r.toByteArray();
        byte[] sb = s.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        out.write(4 + rb.length + sb.length);
        out.write(0x02);
        out.write(rb.length);
        put(out, rb);
        out.write(0x02);
        out.write(sb.length);
        put(out, sb);
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private static void writeOutPoint(ByteArrayOutputStream out, Bitcoin.OutPoint outPoint) {
        put(out, outPoint.getHash().toByteArray());
        writeInt32(out, outPoint.getIndex());
    }

    private static void writeOutput(ByteArrayOutputStream out, long value, byte[] script) {
        writeInt64(out, value);
        writeVarInt(out, script.length);
        put(out, script);
    }

    private static void writeInt32(ByteArrayOutputStream out, int v) {
        for (int i = 0; i < 4; i++) out.write(v >>> (8 * i));
    }

    private static void writeInt64(ByteArrayOutputStream out, long v) {
        for (int i = 0; i < 8; i++) out.write((int) (v >>> (8 * i)));
    }

    private static void writeVarInt(ByteArrayOutputStream out, long n) {
        if (n < 0xfd) {
            out.write((int) n);
        } else if (n <= 0xffff) {
            out.write(0xfd);
            for (int i = 0; i < 2; i++) out.write((int) (n >>> (8 * i)));
        } else {
            out.write(0xfe);
            for (int i = 0; i < 4; i++) out.write((int) (n >>> (8 * i)));
        }
    }
}
