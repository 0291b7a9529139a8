// Stand-in for Trust Wallet Core's wallet.core.jni.PrivateKey: 32 key bytes; secp256k1 signing (web3j)
// and the Ed25519 public key (BouncyCastle).
package wallet.core.jni;

import java.math.BigInteger;
import java.security.InvalidParameterException;

import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

/**
 * Only SECP256K1 can sign here: sign returns null for every other curve, whereas Trust Wallet
 * Core's PrivateKey also signs with Ed25519 and its other supported curves.
 */
public class PrivateKey {
    private static final BigInteger NIST256P1_N =
            new BigInteger("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551", 16);

    private final byte[] bytes;

    public PrivateKey(byte[] data) {
        if (data == null || data.length != 32) throw new InvalidParameterException("Invalid private key data");
        this.bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }

    public static boolean isValid(byte[] data, Curve curve) {
        if (data == null) return false;
        if (curve == Curve.ED25519EXTENDEDCARDANO) return data.length == 192;
        if (data.length != 32) return false;
        BigInteger k = new BigInteger(1, data);
        if (k.signum() == 0) return false;
        if (curve == Curve.SECP256K1) return k.compareTo(Native.SECP256K1_N) < 0;
        if (curve == Curve.NIST256P1) return k.compareTo(NIST256P1_N) < 0;
        return true;
    }

    public PublicKey getPublicKeyEd25519() {
        return new PublicKey(Native.ed25519PublicKey(bytes));
    }

    /** SECP256K1 only: 65 bytes r || s || v over a 32-byte digest, v the recovery id 0 or 1; else null. */
    public byte[] sign(byte[] digest, Curve curve) {
        if (curve != Curve.SECP256K1 || digest.length != 32) return null;
        Sign.SignatureData sig = Sign.signMessage(digest, ECKeyPair.create(bytes), false);
        byte[] out = new byte[65];
        System.arraycopy(sig.getR(), 0, out, 0, 32);
        System.arraycopy(sig.getS(), 0, out, 32, 32);
        out[64] = (byte) (sig.getV()[0] - 27);
        return out;
    }
}
