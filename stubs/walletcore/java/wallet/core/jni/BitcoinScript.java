// Stand-in for Trust Wallet Core's wallet.core.jni.BitcoinScript: the output (lock) script of an address.
package wallet.core.jni;

public class BitcoinScript {
    private final byte[] bytes;

    private BitcoinScript(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] data() {
        return bytes.clone();
    }

    /** Empty script when the address is not a Bitcoin mainnet address. */
    public static BitcoinScript lockScriptForAddress(String address, CoinType coin) {
        return new BitcoinScript(coin == CoinType.BITCOIN ? Native.bitcoinLockScript(address) : new byte[0]);
    }
}
