// Stand-in for Trust Wallet Core's wallet.core.jni.Mnemonic: BIP39 English word list and checksum check (web3j).
package wallet.core.jni;

import org.web3j.crypto.MnemonicUtils;

public class Mnemonic {
    public static boolean isValid(String mnemonic) {
        return MnemonicUtils.validateMnemonic(mnemonic);
    }
}
