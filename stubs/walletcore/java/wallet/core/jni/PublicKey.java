// Stand-in for Trust Wallet Core's wallet.core.jni.PublicKey: holds the key bytes.
package wallet.core.jni;

public class PublicKey {
    private final byte[] data;

    PublicKey(byte[] data) {
        this.data = data;
    }

    public byte[] data() {
        return data.clone();
    }
}
