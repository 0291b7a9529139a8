// Stand-in for Trust Wallet Core's wallet.core.jni.Blockchain: the chain families of the coins in CoinType.
package wallet.core.jni;

public enum Blockchain {
    BITCOIN,
    ETHEREUM,
    TRON,
    SOLANA
}
