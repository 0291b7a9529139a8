// Stand-in for Trust Wallet Core's generated wallet.core.jni.proto.Bitcoin: the messages of a P2WPKH
// transfer (UTXOs, plan, signed output), with the builder API the app uses. Plain classes; AnySigner reads them.
package wallet.core.jni.proto;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * These are plain immutable Java classes, not generated protobuf messages, so they have no
 * serialization such as toByteArray or parseFrom, and parser() returns this package's Parser
 * rather than com.google.protobuf.Parser. Builder setters store null as given, whereas generated
 * protobuf setters throw NullPointerException on null.
 */
public final class Bitcoin {
    private Bitcoin() {}

    public static final class OutPoint {
        private final ByteString hash;
        private final int index;
        private final int sequence;

        private OutPoint(Builder b) {
            hash = b.hash;
            index = b.index;
            sequence = b.sequence;
        }

        /** Previous transaction id in internal (reversed) byte order. */
        public ByteString getHash() {
            return hash;
        }

        public int getIndex() {
            return index;
        }

        public int getSequence() {
            return sequence;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ByteString hash = ByteString.EMPTY;
            private int index;
            private int sequence;

            public Builder setHash(ByteString value) {
                hash = value;
                return this;
            }

            public Builder setIndex(int value) {
                index = value;
                return this;
            }

            public Builder setSequence(int value) {
                sequence = value;
                return this;
            }

            public OutPoint build() {
                return new OutPoint(this);
            }
        }
    }

    public static final class UnspentTransaction {
        private final OutPoint outPoint;
        private final ByteString script;
        private final long amount;

        private UnspentTransaction(Builder b) {
            outPoint = b.outPoint;
            script = b.script;
            amount = b.amount;
        }

        public OutPoint getOutPoint() {
            return outPoint;
        }

        public ByteString getScript() {
            return script;
        }

        public long getAmount() {
            return amount;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            /**
             * outPoint stays null until it is set, so getOutPoint can return null, whereas a
             * protobuf message getter returns the default OutPoint instance.
             */
            private OutPoint outPoint;
            private ByteString script = ByteString.EMPTY;
            private long amount;

            public Builder setOutPoint(OutPoint value) {
                outPoint = value;
                return this;
            }

            public Builder setScript(ByteString value) {
                script = value;
                return this;
            }

            public Builder setAmount(long value) {
                amount = value;
                return this;
            }

            public UnspentTransaction build() {
                return new UnspentTransaction(this);
            }
        }
    }

    public static final class TransactionPlan {
        private final long amount;
        private final long availableAmount;
        private final long fee;
        private final long change;
        private final List<UnspentTransaction> utxos;
        private final Common.SigningError error;

        /**
         * TransactionPlan is built through this public constructor, and the stub defines no
         * newBuilder, unlike the generated message.
         */
        public TransactionPlan(long amount, long availableAmount, long fee, long change,
                               List<UnspentTransaction> utxos, Common.SigningError error) {
            this.amount = amount;
            this.availableAmount = availableAmount;
            this.fee = fee;
            this.change = change;
            this.utxos = Collections.unmodifiableList(new ArrayList<>(utxos));
            this.error = error;
        }

        /** Amount sent to toAddress. */
        public long getAmount() {
            return amount;
        }

        /** Sum of the selected UTXOs. */
        public long getAvailableAmount() {
            return availableAmount;
        }

        public long getFee() {
            return fee;
        }

        public long getChange() {
            return change;
        }

        public List<UnspentTransaction> getUtxosList() {
            return utxos;
        }

        public Common.SigningError getError() {
            return error;
        }

        public static Parser<TransactionPlan> parser() {
            return new Parser<>(TransactionPlan.class);
        }
    }

    public static final class SigningInput {
        private final int hashType;
        private final long amount;
        private final long byteFee;
        private final String toAddress;
        private final String changeAddress;
        private final List<ByteString> privateKey;
        private final List<UnspentTransaction> utxo;
        private final int coinType;
        private final TransactionPlan plan;

        private SigningInput(Builder b) {
            hashType = b.hashType;
            amount = b.amount;
            byteFee = b.byteFee;
            toAddress = b.toAddress;
            changeAddress = b.changeAddress;
            privateKey = Collections.unmodifiableList(new ArrayList<>(b.privateKey));
            utxo = Collections.unmodifiableList(new ArrayList<>(b.utxo));
            coinType = b.coinType;
            plan = b.plan;
        }

        public int getHashType() {
            return hashType;
        }

        public long getAmount() {
            return amount;
        }

        /** Fee rate in satoshi per virtual byte. */
        public long getByteFee() {
            return byteFee;
        }

        public String getToAddress() {
            return toAddress;
        }

        public String getChangeAddress() {
            return changeAddress;
        }

        public List<ByteString> getPrivateKeyList() {
            return privateKey;
        }

        public List<UnspentTransaction> getUtxoList() {
            return utxo;
        }

        public int getCoinType() {
            return coinType;
        }

        public boolean hasPlan() {
            return plan != null;
        }

        /**
         * Returns null when no plan was set, whereas the protobuf getter returns the default
         * TransactionPlan; hasPlan tells the two cases apart in both.
         */
        public TransactionPlan getPlan() {
            return plan;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int hashType;
            private long amount;
            private long byteFee;
            private String toAddress = "";
            private String changeAddress = "";
            private final List<ByteString> privateKey = new ArrayList<>();
            private final List<UnspentTransaction> utxo = new ArrayList<>();
            private int coinType;
            private TransactionPlan plan;

            public int getHashType() {
                return hashType;
            }

            public Builder setHashType(int value) {
                hashType = value;
                return this;
            }

            public long getAmount() {
                return amount;
            }

            public Builder setAmount(long value) {
                amount = value;
                return this;
            }

            public long getByteFee() {
                return byteFee;
            }

            public Builder setByteFee(long value) {
                byteFee = value;
                return this;
            }

            public String getToAddress() {
                return toAddress;
            }

            public Builder setToAddress(String value) {
                toAddress = value;
                return this;
            }

            public String getChangeAddress() {
                return changeAddress;
            }

            public Builder setChangeAddress(String value) {
                changeAddress = value;
                return this;
            }

            public Builder addPrivateKey(ByteString value) {
                privateKey.add(value);
                return this;
            }

            public Builder addUtxo(UnspentTransaction value) {
                utxo.add(value);
                return this;
            }

            public int getCoinType() {
                return coinType;
            }

            public Builder setCoinType(int value) {
                coinType = value;
                return this;
            }

            public TransactionPlan getPlan() {
                return plan;
            }

            public Builder setPlan(TransactionPlan value) {
                plan = value;
                return this;
            }

            public SigningInput build() {
                return new SigningInput(this);
            }
        }
    }

    public static final class SigningOutput {
        private final ByteString encoded;
        private final Common.SigningError error;

        /**
         * SigningOutput is built through a public constructor and has no builder, unlike the
         * generated message.
         */
        public SigningOutput(ByteString encoded, Common.SigningError error) {
            this.encoded = encoded;
            this.error = error;
        }

        /** The signed transaction in network serialization (empty on error). */
        public ByteString getEncoded() {
            return encoded;
        }

        public Common.SigningError getError() {
            return error;
        }

        public static Parser<SigningOutput> parser() {
            return new Parser<>(SigningOutput.class);
        }
    }
}
