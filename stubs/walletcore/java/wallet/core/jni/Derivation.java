// Stand-in for Trust Wallet Core's wallet.core.jni.Derivation: the alternative Solana path m/44'/501'/0'/0'.
package wallet.core.jni;

public enum Derivation {
    SOLANASOLANA
}
