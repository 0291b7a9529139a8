// Stand-in for Trust Wallet Core's wallet.core.jni.CoinType: the coins this app handles, with their
// SLIP-44 values, chain ids and default derivation paths as the real registry gives them.
package wallet.core.jni;

public enum CoinType {
    BITCOIN(0, Blockchain.BITCOIN, "", "m/84'/0'/0'/0/0"),
    ETHEREUM(60, Blockchain.ETHEREUM, "1", "m/44'/60'/0'/0/0"),
    TRON(195, Blockchain.TRON, "", "m/44'/195'/0'/0/0"),
    SOLANA(501, Blockchain.SOLANA, "", "m/44'/501'/0'"),
    POLYGON(966, Blockchain.ETHEREUM, "137", "m/44'/60'/0'/0/0"),
    OPTIMISM(10000070, Blockchain.ETHEREUM, "10", "m/44'/60'/0'/0/0"),
    ARBITRUM(10042221, Blockchain.ETHEREUM, "42161", "m/44'/60'/0'/0/0"),
    SMARTCHAIN(20000714, Blockchain.ETHEREUM, "56", "m/44'/60'/0'/0/0");

    private final int value;
    private final Blockchain blockchain;
    private final String chainId;
    private final String derivationPath;

    CoinType(int value, Blockchain blockchain, String chainId, String derivationPath) {
        this.value = value;
        this.blockchain = blockchain;
        this.chainId = chainId;
        this.derivationPath = derivationPath;
    }

    public int value() {
        return value;
    }

    /** Null for a value that names no coin here. */
    public static CoinType createFromValue(int value) {
        for (CoinType coin : values()) {
            if (coin.value == value) return coin;
        }
        // Wallet Core's own enum lists many more coins, so a value it knows but this short list
        // lacks gives null here.
        return null;
    }

    public Blockchain blockchain() {
        return blockchain;
    }

    public String chainId() {
        return chainId;
    }

    public String derivationPath() {
        return derivationPath;
    }

    public String derivationPathWithDerivation(Derivation derivation) {
        if (this == SOLANA && derivation == Derivation.SOLANASOLANA) return "m/44'/501'/0'/0'";
        return derivationPath;
    }

    Curve curve() {
        return this == SOLANA ? Curve.ED25519 : Curve.SECP256K1;
    }

    public String deriveAddress(PrivateKey privateKey) {
        return Native.address(this, privateKey.data());
    }
}
