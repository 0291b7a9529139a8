// Stand-in for Trust Wallet Core's wallet.core.jni.BitcoinFee: the fee of a signed transaction at a rate,
// virtual size (BIP141 weight / 4, rounded up) times sat/vB, as decimal text; empty text when the bytes or
// the rate cannot be read.
package wallet.core.jni;

import java.math.BigInteger;

public class BitcoinFee {
    public static String calculateFee(byte[] data, String satVb) {
        try {
            long rate = Long.parseLong(satVb);
            Reader r = new Reader(data);
            r.skip(4);
            boolean segwit = data.length > 5 && data[4] == 0 && data[5] == 1;
            if (segwit) r.skip(2);
            long inputs = r.varInt();
            for (long i = 0; i < inputs; i++) {
                r.skip(36);
                r.skip(r.varInt());
                r.skip(4);
            }
            long outputs = r.varInt();
            for (long i = 0; i < outputs; i++) {
                r.skip(8);
                r.skip(r.varInt());
            }
            int witnessStart = r.pos;
            if (segwit) {
                for (long i = 0; i < inputs; i++) {
                    long items = r.varInt();
                    for (long j = 0; j < items; j++) r.skip(r.varInt());
                }
            }
            int witnessSize = r.pos - witnessStart;
            r.skip(4);
            if (r.pos != data.length) return "";
            int baseSize = data.length - witnessSize - (segwit ? 2 : 0);
            long weight = baseSize * 3L + data.length;
            long vsize = (weight + 3) / 4;
            return BigInteger.valueOf(vsize).multiply(BigInteger.valueOf(rate)).toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static final class Reader {
        final byte[] data;
        int pos;

        Reader(byte[] data) {
            this.data = data;
        }

        void skip(long n) {
            if (n < 0 || pos + n > data.length) throw new IllegalArgumentException("truncated transaction");
            pos += (int) n;
        }

        long varInt() {
            skip(1);
            int first = data[pos - 1] & 0xff;
            int size = first < 0xfd ? 0 : first == 0xfd ? 2 : first == 0xfe ? 4 : 8;
            if (size == 0) return first;
            skip(size);
            long v = 0;
            for (int i = size - 1; i >= 0; i--) v = (v << 8) | (data[pos - size + i] & 0xff);
            return v;
        }
    }
}
