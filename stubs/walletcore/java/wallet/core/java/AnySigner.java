// Stand-in for Trust Wallet Core's wallet.core.java.AnySigner: signs (and for Bitcoin plans) a signing input
// of the coin's chain and returns the output message the parser names. The work is done on the JVM by
// EthereumSigner, BitcoinSigner and SolanaSigner in this package.
package wallet.core.java;

import wallet.core.jni.CoinType;
import wallet.core.jni.proto.Bitcoin;
import wallet.core.jni.proto.Ethereum;
import wallet.core.jni.proto.Parser;
import wallet.core.jni.proto.Solana;

public class AnySigner {
    public static <T> T sign(Object input, CoinType coin, Parser<T> parser) {
        switch (coin.blockchain()) {
            case ETHEREUM:
                return parser.cast(EthereumSigner.sign((Ethereum.SigningInput) input));
            case BITCOIN:
                return parser.cast(BitcoinSigner.sign((Bitcoin.SigningInput) input));
            case SOLANA:
                return parser.cast(SolanaSigner.sign((Solana.SigningInput) input));
            default:
                throw new UnsupportedOperationException("No signer for " + coin);
        }
    }

    public static <T> T plan(Object input, CoinType coin, Parser<T> parser) {
        if (coin != CoinType.BITCOIN) throw new UnsupportedOperationException("No planner for " + coin);
        return parser.cast(BitcoinSigner.plan((Bitcoin.SigningInput) input));
    }
}
