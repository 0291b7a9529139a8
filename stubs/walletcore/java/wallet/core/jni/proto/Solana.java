// Stand-in for Trust Wallet Core's generated wallet.core.jni.proto.Solana: the messages of a native SOL
// transfer and SPL token transfers with priority fee, with the builder API the app uses. Plain classes;
// AnySigner reads them.
package wallet.core.jni.proto;

import com.google.protobuf.ByteString;

/**
 * These are plain immutable Java classes, not generated protobuf messages, so they have no
 * serialization such as toByteArray or parseFrom, and parser() returns this package's Parser
 * rather than com.google.protobuf.Parser. SigningInput models only three transaction kinds (native
 * transfer, token transfer and create-and-transfer), while the library's oneof offers many more,
 * such as staking and nonce-account operations. Builder setters store null as given, whereas
 * generated protobuf setters throw NullPointerException on null.
 */
public final class Solana {
    private Solana() {}

    /** A native SOL transfer from the signer. */
    public static final class Transfer {
        private final String recipient;
        private final long value;
        private final String memo;

        private Transfer(Builder b) {
            recipient = b.recipient;
            value = b.value;
            memo = b.memo;
        }

        public String getRecipient() {
            return recipient;
        }

        public long getValue() {
            return value;
        }

        public String getMemo() {
            return memo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String recipient = "";
            private long value;
            private String memo = "";

            public String getRecipient() {
                return recipient;
            }

            public Builder setRecipient(String value) {
                this.recipient = value;
                return this;
            }

            public long getValue() {
                return value;
            }

            public Builder setValue(long value) {
                this.value = value;
                return this;
            }

            public String getMemo() {
                return memo;
            }

            public Builder setMemo(String value) {
                this.memo = value;
                return this;
            }

            public Transfer build() {
                return new Transfer(this);
            }
        }
    }

    /** An SPL token transfer between existing token accounts (TransferChecked). */
    public static final class TokenTransfer {
        private final String tokenMintAddress;
        private final String senderTokenAddress;
        private final String recipientTokenAddress;
        private final long amount;
        private final int decimals;
        private final String memo;

        private TokenTransfer(Builder b) {
            tokenMintAddress = b.tokenMintAddress;
            senderTokenAddress = b.senderTokenAddress;
            recipientTokenAddress = b.recipientTokenAddress;
            amount = b.amount;
            decimals = b.decimals;
            memo = b.memo;
        }

        public String getTokenMintAddress() {
            return tokenMintAddress;
        }

        public String getSenderTokenAddress() {
            return senderTokenAddress;
        }

        public String getRecipientTokenAddress() {
            return recipientTokenAddress;
        }

        public long getAmount() {
            return amount;
        }

        public int getDecimals() {
            return decimals;
        }

        public String getMemo() {
            return memo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String tokenMintAddress = "";
            private String senderTokenAddress = "";
            private String recipientTokenAddress = "";
            private long amount;
            private int decimals;
            private String memo = "";

            public String getTokenMintAddress() {
                return tokenMintAddress;
            }

            public Builder setTokenMintAddress(String value) {
                this.tokenMintAddress = value;
                return this;
            }

            public String getSenderTokenAddress() {
                return senderTokenAddress;
            }

            public Builder setSenderTokenAddress(String value) {
                this.senderTokenAddress = value;
                return this;
            }

            public String getRecipientTokenAddress() {
                return recipientTokenAddress;
            }

            public Builder setRecipientTokenAddress(String value) {
                this.recipientTokenAddress = value;
                return this;
            }

            public long getAmount() {
                return amount;
            }

            public Builder setAmount(long value) {
                this.amount = value;
                return this;
            }

            public int getDecimals() {
                return decimals;
            }

            public Builder setDecimals(int value) {
                this.decimals = value;
                return this;
            }

            public String getMemo() {
                return memo;
            }

            public Builder setMemo(String value) {
                this.memo = value;
                return this;
            }

            public TokenTransfer build() {
                return new TokenTransfer(this);
            }
        }
    }

    /** Creates the recipient's associated token account, then an SPL token transfer. */
    public static final class CreateAndTransferToken {
        private final String recipientMainAddress;
        private final String tokenMintAddress;
        private final String recipientTokenAddress;
        private final String senderTokenAddress;
        private final long amount;
        private final int decimals;
        private final String memo;

        private CreateAndTransferToken(Builder b) {
            recipientMainAddress = b.recipientMainAddress;
            tokenMintAddress = b.tokenMintAddress;
            recipientTokenAddress = b.recipientTokenAddress;
            senderTokenAddress = b.senderTokenAddress;
            amount = b.amount;
            decimals = b.decimals;
            memo = b.memo;
        }

        public String getRecipientMainAddress() {
            return recipientMainAddress;
        }

        public String getTokenMintAddress() {
            return tokenMintAddress;
        }

        public String getRecipientTokenAddress() {
            return recipientTokenAddress;
        }

        public String getSenderTokenAddress() {
            return senderTokenAddress;
        }

        public long getAmount() {
            return amount;
        }

        public int getDecimals() {
            return decimals;
        }

        public String getMemo() {
            return memo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String recipientMainAddress = "";
            private String tokenMintAddress = "";
            private String recipientTokenAddress = "";
            private String senderTokenAddress = "";
            private long amount;
            private int decimals;
            private String memo = "";

            public String getRecipientMainAddress() {
                return recipientMainAddress;
            }

            public Builder setRecipientMainAddress(String value) {
                this.recipientMainAddress = value;
                return this;
            }

            public String getTokenMintAddress() {
                return tokenMintAddress;
            }

            public Builder setTokenMintAddress(String value) {
                this.tokenMintAddress = value;
                return this;
            }

            public String getRecipientTokenAddress() {
                return recipientTokenAddress;
            }

            public Builder setRecipientTokenAddress(String value) {
                this.recipientTokenAddress = value;
                return this;
            }

            public String getSenderTokenAddress() {
                return senderTokenAddress;
            }

            public Builder setSenderTokenAddress(String value) {
                this.senderTokenAddress = value;
                return this;
            }

            public long getAmount() {
                return amount;
            }

            public Builder setAmount(long value) {
                this.amount = value;
                return this;
            }

            public int getDecimals() {
                return decimals;
            }

            public Builder setDecimals(int value) {
                this.decimals = value;
                return this;
            }

            public String getMemo() {
                return memo;
            }

            public Builder setMemo(String value) {
                this.memo = value;
                return this;
            }

            public CreateAndTransferToken build() {
                return new CreateAndTransferToken(this);
            }
        }
    }

    /** Compute-unit price in micro-lamports. */
    public static final class PriorityFeePrice {
        private final long price;

        private PriorityFeePrice(Builder b) {
            price = b.price;
        }

        public long getPrice() {
            return price;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private long price;

            public long getPrice() {
                return price;
            }

            public Builder setPrice(long value) {
                this.price = value;
                return this;
            }

            public PriorityFeePrice build() {
                return new PriorityFeePrice(this);
            }
        }
    }

    /** Compute-unit limit. */
    public static final class PriorityFeeLimit {
        private final int limit;

        private PriorityFeeLimit(Builder b) {
            limit = b.limit;
        }

        public int getLimit() {
            return limit;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int limit;

            public int getLimit() {
                return limit;
            }

            public Builder setLimit(int value) {
                this.limit = value;
                return this;
            }

            public PriorityFeeLimit build() {
                return new PriorityFeeLimit(this);
            }
        }
    }

    /** Key, recent blockhash, one of the transaction kinds, optional priority fee. */
    public static final class SigningInput {
        private final ByteString privateKey;
        private final String recentBlockhash;
        private final Transfer transferTransaction;
        private final TokenTransfer tokenTransferTransaction;
        private final CreateAndTransferToken createAndTransferTokenTransaction;
        private final PriorityFeePrice priorityFeePrice;
        private final PriorityFeeLimit priorityFeeLimit;
        private final ByteString feePayerPrivateKey;

        private SigningInput(Builder b) {
            privateKey = b.privateKey;
            recentBlockhash = b.recentBlockhash;
            transferTransaction = b.transferTransaction;
            tokenTransferTransaction = b.tokenTransferTransaction;
            createAndTransferTokenTransaction = b.createAndTransferTokenTransaction;
            priorityFeePrice = b.priorityFeePrice;
            priorityFeeLimit = b.priorityFeeLimit;
            feePayerPrivateKey = b.feePayerPrivateKey;
        }

        public ByteString getPrivateKey() {
            return privateKey;
        }

        public String getRecentBlockhash() {
            return recentBlockhash;
        }

        /**
         * Returns null when another kind or no kind was set, whereas a generated getter returns
         * the default Transfer instance. Here a null check is the only way to tell which kind was
         * chosen, because the stub has neither has methods nor a transaction-type case.
         */
        public Transfer getTransferTransaction() {
            return transferTransaction;
        }

        /**
         * Returns null when this kind is not the one set, unlike the generated getter, which
         * returns the default instance.
         */
        public TokenTransfer getTokenTransferTransaction() {
            return tokenTransferTransaction;
        }

        /**
         * Returns null when this kind is not the one set, unlike the generated getter, which
         * returns the default instance.
         */
        public CreateAndTransferToken getCreateAndTransferTokenTransaction() {
            return createAndTransferTokenTransaction;
        }

        /**
         * Returns null when no price was set, whereas protobuf returns a default PriorityFeePrice
         * with price 0; getPriorityFeeLimit likewise returns null instead of a default with limit
         * 0.
         */
        public PriorityFeePrice getPriorityFeePrice() {
            return priorityFeePrice;
        }

        public PriorityFeeLimit getPriorityFeeLimit() {
            return priorityFeeLimit;
        }

        public ByteString getFeePayerPrivateKey() {
            return feePayerPrivateKey;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private ByteString privateKey = ByteString.EMPTY;
            private String recentBlockhash = "";
            private Transfer transferTransaction;
            private TokenTransfer tokenTransferTransaction;
            private CreateAndTransferToken createAndTransferTokenTransaction;
            private PriorityFeePrice priorityFeePrice;
            private PriorityFeeLimit priorityFeeLimit;
            private ByteString feePayerPrivateKey = ByteString.EMPTY;

            public ByteString getPrivateKey() {
                return privateKey;
            }

            public Builder setPrivateKey(ByteString value) {
                this.privateKey = value;
                return this;
            }

            public String getRecentBlockhash() {
                return recentBlockhash;
            }

            public Builder setRecentBlockhash(String value) {
                this.recentBlockhash = value;
                return this;
            }

            public Transfer getTransferTransaction() {
                return transferTransaction;
            }

            /**
             * Passing null leaves all three kinds cleared, whereas a generated oneof setter throws
             * NullPointerException on null; the other two setters behave the same way.
             */
            public Builder setTransferTransaction(Transfer value) {
                this.transferTransaction = value;
                tokenTransferTransaction = null;
                createAndTransferTokenTransaction = null;
                return this;
            }

            public TokenTransfer getTokenTransferTransaction() {
                return tokenTransferTransaction;
            }

            public Builder setTokenTransferTransaction(TokenTransfer value) {
                this.tokenTransferTransaction = value;
                transferTransaction = null;
                createAndTransferTokenTransaction = null;
                return this;
            }

            public CreateAndTransferToken getCreateAndTransferTokenTransaction() {
                return createAndTransferTokenTransaction;
            }

            public Builder setCreateAndTransferTokenTransaction(CreateAndTransferToken value) {
                this.createAndTransferTokenTransaction = value;
                transferTransaction = null;
                tokenTransferTransaction = null;
                return this;
            }

            public PriorityFeePrice getPriorityFeePrice() {
                return priorityFeePrice;
            }

            public Builder setPriorityFeePrice(PriorityFeePrice value) {
                this.priorityFeePrice = value;
                return this;
            }

            public PriorityFeeLimit getPriorityFeeLimit() {
                return priorityFeeLimit;
            }

            public Builder setPriorityFeeLimit(PriorityFeeLimit value) {
                this.priorityFeeLimit = value;
                return this;
            }

            public ByteString getFeePayerPrivateKey() {
                return feePayerPrivateKey;
            }

            public Builder setFeePayerPrivateKey(ByteString value) {
                this.feePayerPrivateKey = value;
                return this;
            }

            public SigningInput build() {
                return new SigningInput(this);
            }
        }
    }

    public static final class SigningOutput {
        private final String encoded;

        /**
         * SigningOutput is built through a public constructor and has no builder or parsing,
         * unlike the generated message.
         */
        public SigningOutput(String encoded) {
            this.encoded = encoded;
        }

        /** The signed transaction, Base58 of its wire bytes (sendTransaction's default encoding). */
        public String getEncoded() {
            return encoded;
        }

        public static Parser<SigningOutput> parser() {
            return new Parser<>(SigningOutput.class);
        }
    }
}
