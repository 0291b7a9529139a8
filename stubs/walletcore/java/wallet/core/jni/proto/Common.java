// Stand-in for Trust Wallet Core's generated wallet.core.jni.proto.Common: the SigningError codes the
// Bitcoin signer reports (numbers as in Common.proto).
package wallet.core.jni.proto;

public final class Common {
    private Common() {}

    public enum SigningError {
        OK(0),
        Error_zero_amount_requested(4),
        Error_missing_private_key(5),
        Error_missing_input_utxos(9),
        Error_not_enough_utxos(10),
        Error_invalid_address(16),
        Error_invalid_utxo(17);

        private final int number;

        SigningError(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        /** Null for a number with no constant. */
        public static SigningError forNumber(int value) {
            for (SigningError e : values()) {
                if (e.number == value) return e;
            }
            return null;
        }
    }
}
