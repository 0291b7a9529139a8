// Stand-in for Trust Wallet Core's wallet.core.jni.SolanaAddress: a Solana account address and its
// associated token account for a mint (program-derived address of the Associated Token Account program).
package wallet.core.jni;

import java.io.ByteArrayOutputStream;
import java.security.InvalidParameterException;

public class SolanaAddress {
    private final String address;

    public SolanaAddress(String string) {
        if (!Native.isValidAddress(CoinType.SOLANA, string)) throw new InvalidParameterException("Invalid address");
        this.address = string;
    }

    /** The owner's associated token account for tokenMintAddress; null when the mint is no address. */
    public String defaultTokenAddress(String tokenMintAddress) {
        if (!Native.isValidAddress(CoinType.SOLANA, tokenMintAddress)) return null;
        byte[] program = Native.base58Decode(Native.ASSOCIATED_TOKEN_PROGRAM_ID);
        byte[][] seeds = {
                Native.base58Decode(address),
                Native.base58Decode(Native.TOKEN_PROGRAM_ID),
                Native.base58Decode(tokenMintAddress)
        };
        // find_program_address: the first bump from 255 down whose hash lies off the Ed25519 curve
        for (int bump = 255; bump >= 0; bump--) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            for (byte[] seed : seeds) buf.write(seed, 0, seed.length);
            buf.write(bump);
            buf.write(program, 0, program.length);
            byte[] marker = "ProgramDerivedAddress".getBytes();
            buf.write(marker, 0, marker.length);
            byte[] hash = Native.sha256(buf.toByteArray());
            if (!Native.isOnEd25519Curve(hash)) return Native.base58Encode(hash);
        }
        return null;
    }
}
