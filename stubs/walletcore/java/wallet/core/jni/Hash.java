// Stand-in for Trust Wallet Core's wallet.core.jni.Hash: Keccak-256 (web3j).
package wallet.core.jni;

public class Hash {
    public static byte[] keccak256(byte[] data) {
        return Native.keccak256(data);
    }
}
