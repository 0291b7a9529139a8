// Stand-in for Trust Wallet Core's wallet.core.jni.HDWallet: a BIP39 mnemonic and its seed; keys by BIP32
// (secp256k1) or SLIP-0010 (Ed25519, Solana) along a derivation path.
package wallet.core.jni;

import java.security.InvalidParameterException;
import java.security.SecureRandom;

import org.web3j.crypto.MnemonicUtils;

public class HDWallet {
    private final String mnemonic;
    private final byte[] seed;

    /** A new wallet with a fresh mnemonic of strength bits of entropy. */
    public HDWallet(int strength, String passphrase) {
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        this.mnemonic = MnemonicUtils.generateMnemonic(entropy);
        this.seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
    }

    public HDWallet(String mnemonic, String passphrase) {
        if (mnemonic == null || !Mnemonic.isValid(mnemonic)) throw new InvalidParameterException("Invalid mnemonic");
        this.mnemonic = mnemonic;
        this.seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
    }

    public String mnemonic() {
        return mnemonic;
    }

    public PrivateKey getKey(CoinType coin, String derivationPath) {
        return new PrivateKey(Native.deriveKey(seed, coin.curve(), derivationPath));
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKey(coin, coin.derivationPath()));
    }

    public String getAddressDerivation(CoinType coin, Derivation derivation) {
        return coin.deriveAddress(getKey(coin, coin.derivationPathWithDerivation(derivation)));
    }
}
