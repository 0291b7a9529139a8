// Stand-in for the native half of Trust Wallet Core (libTrustWalletCore): the hashing, encoding, key
// derivation and address rules the wallet.core.jni classes hand on to. Works on web3j and BouncyCastle.
package wallet.core.jni;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.util.Arrays;

import org.bouncycastle.math.ec.rfc8032.Ed25519;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public final class Native {
    private Native() {}

    static final BigInteger SECP256K1_N = Sign.CURVE_PARAMS.getN();

    public static final String SYSTEM_PROGRAM_ID = "11111111111111111111111111111111";
    public static final String TOKEN_PROGRAM_ID = "TokenkegQfeZyiNwAJbNbGKPFXCWuBvf9Ss623VQ5DA";
    public static final String ASSOCIATED_TOKEN_PROGRAM_ID = "ATokenGPvbdGVxr1b2hvZbsiqW5xWH25efTNsLJA8knL";
    public static final String COMPUTE_BUDGET_PROGRAM_ID = "ComputeBudget111111111111111111111111111111";
    public static final String MEMO_PROGRAM_ID = "MemoSq4gqABAXKb96qnH8TysNcWxMyWCqXgDLGmfcHr";

    // ---- hashes ----

    public static byte[] sha256(byte[] data) {
        return org.web3j.crypto.Hash.sha256(data);
    }

    public static byte[] sha256d(byte[] data) {
        return sha256(sha256(data));
    }

    public static byte[] hash160(byte[] data) {
        return org.web3j.crypto.Hash.sha256hash160(data);
    }

    public static byte[] keccak256(byte[] data) {
        return org.web3j.crypto.Hash.sha3(data);
    }

    // ---- base58 ----

    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    public static String base58Encode(byte[] data) {
        int zeros = 0;
        while (zeros < data.length && data[zeros] == 0) zeros++;
        StringBuilder sb = new StringBuilder();
        BigInteger n = new BigInteger(1, data);
        BigInteger radix = BigInteger.valueOf(58);
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(radix);
            sb.append(ALPHABET.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < zeros; i++) sb.append('1');
        return sb.reverse().toString();
    }

    /** Throws IllegalArgumentException on a character outside the alphabet. */
    public static byte[] base58Decode(String text) {
        BigInteger n = BigInteger.ZERO;
        BigInteger radix = BigInteger.valueOf(58);
        int zeros = 0;
        while (zeros < text.length() && text.charAt(zeros) == '1') zeros++;
        for (int i = 0; i < text.length(); i++) {
            int digit = ALPHABET.indexOf(text.charAt(i));
            // Through Base58.decodeNoCheck this surfaces as an exception in this stub, whereas
            // Wallet Core's binding returns null for text that is not Base58.
            if (digit < 0) throw new IllegalArgumentException("Invalid Base58 character: " + text.charAt(i));
            n = n.multiply(radix).add(BigInteger.valueOf(digit));
        }
        byte[] body = n.signum() == 0 ? new byte[0] : n.toByteArray();
        if (body.length > 0 && body[0] == 0) body = Arrays.copyOfRange(body, 1, body.length);
        byte[] out = new byte[zeros + body.length];
        System.arraycopy(body, 0, out, zeros, body.length);
        return out;
    }

    public static String base58EncodeCheck(byte[] data) {
        byte[] sum = sha256d(data);
        return base58Encode(concat(data, Arrays.copyOf(sum, 4)));
    }

    /** Returns null when the text is not base58 or the checksum does not match. */
    public static byte[] base58DecodeCheck(String text) {
        byte[] all;
        try {
            all = base58Decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (all.length < 4) return null;
        byte[] data = Arrays.copyOf(all, all.length - 4);
        byte[] sum = sha256d(data);
        for (int i = 0; i < 4; i++) if (sum[i] != all[data.length + i]) return null;
        return data;
    }

    // ---- bech32 / bech32m (BIP173, BIP350) ----

    private static final String CHARSET = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    private static int polymod(byte[] values) {
        int[] gen = {0x3b6a57b2, 0x26508e6d, 0x1ea119fa, 0x3d4233dd, 0x2a1462b3};
        int chk = 1;
        for (byte v : values) {
            int top = chk >>> 25;
            chk = ((chk & 0x1ffffff) << 5) ^ v;
            for (int i = 0; i < 5; i++) if (((top >>> i) & 1) != 0) chk ^= gen[i];
        }
        return chk;
    }

    private static byte[] hrpExpand(String hrp) {
        byte[] out = new byte[hrp.length() * 2 + 1];
        for (int i = 0; i < hrp.length(); i++) {
            out[i] = (byte) (hrp.charAt(i) >> 5);
            out[i + hrp.length() + 1] = (byte) (hrp.charAt(i) & 31);
        }
        return out;
    }

    private static byte[] convertBits(byte[] data, int from, int to, boolean pad) {
        int acc = 0, bits = 0, maxv = (1 << to) - 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte b : data) {
            int value = b & 0xff;
            if ((value >>> from) != 0) return null;
            acc = (acc << from) | value;
            bits += from;
            while (bits >= to) {
                bits -= to;
                out.write((acc >>> bits) & maxv);
            }
        }
        if (pad) {
            if (bits > 0) out.write((acc << (to - bits)) & maxv);
        } else if (bits >= from || ((acc << (to - bits)) & maxv) != 0) {
            return null;
        }
        return out.toByteArray();
    }

    public static String segwitEncode(String hrp, int version, byte[] program) {
        byte[] data = concat(new byte[]{(byte) version}, convertBits(program, 8, 5, true));
        int constant = version == 0 ? 1 : 0x2bc830a3;
        int mod = polymod(concat(concat(hrpExpand(hrp), data), new byte[6])) ^ constant;
        StringBuilder sb = new StringBuilder(hrp).append('1');
        for (byte d : data) sb.append(CHARSET.charAt(d));
        for (int i = 0; i < 6; i++) sb.append(CHARSET.charAt((mod >>> (5 * (5 - i))) & 31));
        return sb.toString();
    }

    /** Returns {version, program...} or null when the text is not a valid segwit address for hrp. */
    public static byte[] segwitDecode(String hrp, String address) {
        String lower = address.toLowerCase();
        if (!lower.equals(address) && !address.toUpperCase().equals(address)) return null;
        int pos = lower.lastIndexOf('1');
        if (pos < 1 || pos + 7 > lower.length() || lower.length() > 90) return null;
        if (!lower.substring(0, pos).equals(hrp)) return null;
        byte[] data = new byte[lower.length() - pos - 1];
        for (int i = 0; i < data.length; i++) {
            int d = CHARSET.indexOf(lower.charAt(pos + 1 + i));
            if (d < 0) return null;
            data[i] = (byte) d;
        }
        int mod = polymod(concat(hrpExpand(hrp), data));
        int version = data[0];
        if (mod != (version == 0 ? 1 : 0x2bc830a3)) return null;
        byte[] program = convertBits(Arrays.copyOfRange(data, 1, data.length - 6), 5, 8, false);
        if (program == null || version > 16 || program.length < 2 || program.length > 40) return null;
        if (version == 0 && program.length != 20 && program.length != 32) return null;
        return concat(new byte[]{(byte) version}, program);
    }

    // ---- keys ----

    public static BigInteger secp256k1Scalar(byte[] key) {
        return new BigInteger(1, key);
    }

    public static byte[] secp256k1PublicKey(byte[] privateKey, boolean compressed) {
        return Sign.publicPointFromPrivate(secp256k1Scalar(privateKey)).getEncoded(compressed);
    }

    public static byte[] ed25519PublicKey(byte[] privateKey) {
        byte[] pub = new byte[32];
        Ed25519.generatePublicKey(privateKey, 0, pub, 0);
        return pub;
    }

    public static byte[] ed25519Sign(byte[] privateKey, byte[] message) {
        byte[] sig = new byte[64];
        Ed25519.sign(privateKey, 0, message, 0, message.length, sig, 0);
        return sig;
    }

    /** True when the 32 bytes decode to a point of the Ed25519 curve. */
    public static boolean isOnEd25519Curve(byte[] point) {
        return Ed25519.validatePublicKeyPartial(point, 0);
    }

    private static int[] parsePath(String path) {
        String[] parts = path.split("/");
        if (parts.length < 1 || !parts[0].equals("m")) throw new InvalidParameterException("Invalid derivation path: " + path);
        int[] out = new int[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            String p = parts[i];
            boolean hardened = p.endsWith("'");
            int index = Integer.parseInt(hardened ? p.substring(0, p.length() - 1) : p);
            out[i - 1] = hardened ? index | Bip32ECKeyPair.HARDENED_BIT : index;
        }
        return out;
    }

    /** BIP32 for secp256k1, SLIP-0010 for Ed25519 (every level hardened). */
    public static byte[] deriveKey(byte[] seed, Curve curve, String path) {
        int[] indexes = parsePath(path);
        if (curve == Curve.ED25519) {
            byte[] i = org.web3j.crypto.Hash.hmacSha512("ed25519 seed".getBytes(), seed);
            byte[] key = Arrays.copyOf(i, 32);
            byte[] chain = Arrays.copyOfRange(i, 32, 64);
            for (int index : indexes) {
                int hardened = index | Bip32ECKeyPair.HARDENED_BIT;
                byte[] data = concat(concat(new byte[]{0}, key),
                        new byte[]{(byte) (hardened >>> 24), (byte) (hardened >>> 16), (byte) (hardened >>> 8), (byte) hardened});
                i = org.web3j.crypto.Hash.hmacSha512(chain, data);
                key = Arrays.copyOf(i, 32);
                chain = Arrays.copyOfRange(i, 32, 64);
            }
            return key;
        }
        Bip32ECKeyPair master = Bip32ECKeyPair.generateKeyPair(seed);
        Bip32ECKeyPair child = Bip32ECKeyPair.deriveKeyPair(master, indexes);
        return Numeric.toBytesPadded(child.getPrivateKey(), 32);
    }

    // ---- addresses ----

    static String address(CoinType coin, byte[] privateKey) {
        switch (coin.blockchain()) {
            case SOLANA:
                return base58Encode(ed25519PublicKey(privateKey));
            case BITCOIN:
                return segwitEncode("bc", 0, hash160(secp256k1PublicKey(privateKey, true)));
            case TRON: {
                byte[] hash = ethHash(privateKey);
                return base58EncodeCheck(concat(new byte[]{0x41}, hash));
            }
            default:
                return Keys.toChecksumAddress(Numeric.toHexString(ethHash(privateKey)));
        }
    }

    private static byte[] ethHash(byte[] privateKey) {
        byte[] pub = secp256k1PublicKey(privateKey, false);
        byte[] hash = keccak256(Arrays.copyOfRange(pub, 1, pub.length));
        return Arrays.copyOfRange(hash, 12, 32);
    }

    static boolean isValidAddress(CoinType coin, String address) {
        switch (coin.blockchain()) {
            case SOLANA:
                try {
                    return base58Decode(address).length == 32;
                } catch (IllegalArgumentException e) {
                    return false;
                }
            case BITCOIN:
                return bitcoinLockScript(address).length > 0;
            case TRON: {
                byte[] data = base58DecodeCheck(address);
                return data != null && data.length == 21 && data[0] == 0x41;
            }
            default:
                return address.length() == 42 && address.startsWith("0x")
                        && address.substring(2).matches("[0-9a-fA-F]{40}");
        }
    }

    /** Output script for a Bitcoin mainnet address (P2PKH, P2SH, segwit v0, taproot); empty when invalid. */
    public static byte[] bitcoinLockScript(String address) {
        byte[] segwit = segwitDecode("bc", address);
        if (segwit != null) {
            int version = segwit[0];
            byte[] program = Arrays.copyOfRange(segwit, 1, segwit.length);
            byte op = (byte) (version == 0 ? 0x00 : 0x50 + version);
            return concat(new byte[]{op, (byte) program.length}, program);
        }
        byte[] data = base58DecodeCheck(address);
        if (data == null || data.length != 21) return new byte[0];
        byte[] hash = Arrays.copyOfRange(data, 1, 21);
        if (data[0] == 0x00) {
            return concat(concat(new byte[]{0x76, (byte) 0xa9, 0x14}, hash), new byte[]{(byte) 0x88, (byte) 0xac});
        }
        if (data[0] == 0x05) {
            return concat(concat(new byte[]{(byte) 0xa9, 0x14}, hash), new byte[]{(byte) 0x87});
        }
        return new byte[0];
    }

    public static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
