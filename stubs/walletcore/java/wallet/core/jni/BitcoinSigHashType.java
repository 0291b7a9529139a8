// Stand-in for Trust Wallet Core's wallet.core.jni.BitcoinSigHashType: SIGHASH_ALL.
package wallet.core.jni;

public enum BitcoinSigHashType {
    ALL(1);

    private final int value;

    BitcoinSigHashType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
