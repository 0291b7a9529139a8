// Stand-in for Trust Wallet Core's wallet.core.jni.Base58 (Bitcoin alphabet, no checksum). Decoding throws
// IllegalArgumentException on text that is not Base58.
package wallet.core.jni;

public class Base58 {
    public static String encodeNoCheck(byte[] data) {
        return Native.base58Encode(data);
    }

    public static byte[] decodeNoCheck(String string) {
        return Native.base58Decode(string);
    }
}
