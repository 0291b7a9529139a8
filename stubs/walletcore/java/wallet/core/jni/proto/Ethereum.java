// Stand-in for Trust Wallet Core's generated wallet.core.jni.proto.Ethereum: the messages of a legacy
// (EIP-155) native or ERC-20 transfer, with the builder API the app uses. Plain classes; AnySigner reads them.
package wallet.core.jni.proto;

import com.google.protobuf.ByteString;

/**
 * These are plain immutable Java classes, not generated protobuf messages, so they have no
 * serialization such as toByteArray or parseFrom, and parser() returns this package's Parser
 * rather than com.google.protobuf.Parser. Builder setters store null as given, whereas generated
 * protobuf setters throw NullPointerException on null.
 */
public final class Ethereum {
    private Ethereum() {}

    public static final class Transaction {
        private final Transfer transfer;
        private final ERC20Transfer erc20Transfer;

        private Transaction(Builder b) {
            transfer = b.transfer;
            erc20Transfer = b.erc20Transfer;
        }

        public boolean hasTransfer() {
            return transfer != null;
        }

        /**
         * Returns null when the transfer case is not set, whereas a protobuf oneof getter returns
         * the default Transfer instance; getErc20Transfer behaves the same way.
         */
        public Transfer getTransfer() {
            return transfer;
        }

        public boolean hasErc20Transfer() {
            return erc20Transfer != null;
        }

        public ERC20Transfer getErc20Transfer() {
            return erc20Transfer;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private Transfer transfer;
            private ERC20Transfer erc20Transfer;

            /** One of transfer / erc20Transfer: setting one clears the other. */
            public Builder setTransfer(Transfer value) {
                transfer = value;
                erc20Transfer = null;
                return this;
            }

            public Builder setErc20Transfer(ERC20Transfer value) {
                erc20Transfer = value;
                transfer = null;
                return this;
            }

            public Transaction build() {
                return new Transaction(this);
            }
        }

        public static final class Transfer {
            private final ByteString amount;

            private Transfer(Builder b) {
                amount = b.amount;
            }

            public ByteString getAmount() {
                return amount;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private ByteString amount = ByteString.EMPTY;

                public Builder setAmount(ByteString value) {
                    amount = value;
                    return this;
                }

                public Transfer build() {
                    return new Transfer(this);
                }
            }
        }

        public static final class ERC20Transfer {
            private final String to;
            private final ByteString amount;

            private ERC20Transfer(Builder b) {
                to = b.to;
                amount = b.amount;
            }

            public String getTo() {
                return to;
            }

            public ByteString getAmount() {
                return amount;
            }

            public static Builder newBuilder() {
                return new Builder();
            }

            public static final class Builder {
                private String to = "";
                private ByteString amount = ByteString.EMPTY;

                public Builder setTo(String value) {
                    to = value;
                    return this;
                }

                public Builder setAmount(ByteString value) {
                    amount = value;
                    return this;
                }

                public ERC20Transfer build() {
                    return new ERC20Transfer(this);
                }
            }
        }
    }

    public static final class SigningInput {
        private final ByteString chainId;
        private final ByteString nonce;
        private final ByteString gasPrice;
        private final ByteString gasLimit;
        private final String toAddress;
        private final ByteString privateKey;
        private final Transaction transaction;

        private SigningInput(Builder b) {
            chainId = b.chainId;
            nonce = b.nonce;
            gasPrice = b.gasPrice;
            gasLimit = b.gasLimit;
            toAddress = b.toAddress;
            privateKey = b.privateKey;
            transaction = b.transaction;
        }

        public ByteString getChainId() {
            return chainId;
        }

        public ByteString getNonce() {
            return nonce;
        }

        public ByteString getGasPrice() {
            return gasPrice;
        }

        public ByteString getGasLimit() {
            return gasLimit;
        }

        public String getToAddress() {
            return toAddress;
        }

        public ByteString getPrivateKey() {
            return privateKey;
        }

        /**
         * Returns null when no transaction was set, whereas the protobuf getter returns the
         * default Transaction instance.
         */
        public Transaction getTransaction() {
            return transaction;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ByteString chainId = ByteString.EMPTY;
            private ByteString nonce = ByteString.EMPTY;
            private ByteString gasPrice = ByteString.EMPTY;
            private ByteString gasLimit = ByteString.EMPTY;
            private String toAddress = "";
            private ByteString privateKey = ByteString.EMPTY;
            private Transaction transaction;

            public Builder setChainId(ByteString value) {
                chainId = value;
                return this;
            }

            public Builder setNonce(ByteString value) {
                nonce = value;
                return this;
            }

            public Builder setGasPrice(ByteString value) {
                gasPrice = value;
                return this;
            }

            public Builder setGasLimit(ByteString value) {
                gasLimit = value;
                return this;
            }

            public Builder setToAddress(String value) {
                toAddress = value;
                return this;
            }

            public Builder setPrivateKey(ByteString value) {
                privateKey = value;
                return this;
            }

            public Builder setTransaction(Transaction value) {
                transaction = value;
                return this;
            }

            public SigningInput build() {
                return new SigningInput(this);
            }
        }
    }

    public static final class SigningOutput {
        private final ByteString encoded;

        /**
         * SigningOutput is built through a public constructor and has no builder, unlike the
         * generated message.
         */
        public SigningOutput(ByteString encoded) {
            this.encoded = encoded;
        }

        /** The signed transaction, RLP-encoded, ready for eth_sendRawTransaction. */
        public ByteString getEncoded() {
            return encoded;
        }

        public static Parser<SigningOutput> parser() {
            return new Parser<>(SigningOutput.class);
        }
    }
}
