// Stand-in for Trust Wallet Core's wallet.core.jni.AnyAddress: an address checked against its coin's rules;
// the constructor throws on text that is no address of that coin.
package wallet.core.jni;

import java.security.InvalidParameterException;

public class AnyAddress {
    private final CoinType coin;

    public AnyAddress(String string, CoinType coin) {
        if (string == null || coin == null || !Native.isValidAddress(coin, string)) {
            throw new InvalidParameterException("Invalid address");
        }
        this.coin = coin;
    }

    public CoinType coin() {
        return coin;
    }
}
