// Stand-in for Trust Wallet Core's native Solana signer (behind AnySigner): builds a legacy Solana
// transaction (compute budget priority fee, memo, system transfer, SPL TransferChecked, associated token
// account creation), signs it with Ed25519 (BouncyCastle) and encodes it in Base58.
package wallet.core.java;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wallet.core.jni.Native;
import wallet.core.jni.proto.Solana;

final class SolanaSigner {
    private SolanaSigner() {}

    private static final class Account {
        final String key;
        boolean signer;
        boolean writable;

        Account(String key, boolean signer, boolean writable) {
            this.key = key;
            this.signer = signer;
            this.writable = writable;
        }
    }

    private static final class Instruction {
        final String program;
        final List<Account> accounts;
        final byte[] data;

        Instruction(String program, List<Account> accounts, byte[] data) {
            this.program = program;
            this.accounts = accounts;
            this.data = data;
        }
    }

    static Solana.SigningOutput sign(Solana.SigningInput input) {
        byte[] key = input.getPrivateKey().toByteArray();
        String payer = Native.base58Encode(Native.ed25519PublicKey(key));
        List<Instruction> instructions = new ArrayList<>();

        if (input.getPriorityFeeLimit() != null) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(2);
            writeLe(data, input.getPriorityFeeLimit().getLimit() & 0xffffffffL, 4);
            instructions.add(new Instruction(Native.COMPUTE_BUDGET_PROGRAM_ID, new ArrayList<>(), data.toByteArray()));
        }
        if (input.getPriorityFeePrice() != null) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(3);
            writeLe(data, input.getPriorityFeePrice().getPrice(), 8);
            instructions.add(new Instruction(Native.COMPUTE_BUDGET_PROGRAM_ID, new ArrayList<>(), data.toByteArray()));
        }

        if (input.getTransferTransaction() != null) {
            Solana.Transfer t = input.getTransferTransaction();
            addMemo(instructions, t.getMemo());
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            writeLe(data, 2, 4);
            writeLe(data, t.getValue(), 8);
            instructions.add(new Instruction(Native.SYSTEM_PROGRAM_ID, Arrays.asList(
                    new Account(payer, true, true),
                    new Account(t.getRecipient(), false, true)), data.toByteArray()));
        } else if (input.getTokenTransferTransaction() != null) {
            Solana.TokenTransfer t = input.getTokenTransferTransaction();
            addMemo(instructions, t.getMemo());
            instructions.add(transferChecked(payer, t.getSenderTokenAddress(), t.getTokenMintAddress(),
                    t.getRecipientTokenAddress(), t.getAmount(), t.getDecimals()));
        } else if (input.getCreateAndTransferTokenTransaction() != null) {
            Solana.CreateAndTransferToken t = input.getCreateAndTransferTokenTransaction();
            instructions.add(new Instruction(Native.ASSOCIATED_TOKEN_PROGRAM_ID, Arrays.asList(
                    new Account(payer, true, true),
                    new Account(t.getRecipientTokenAddress(), false, true),
                    new Account(t.getRecipientMainAddress(), false, false),
                    new Account(t.getTokenMintAddress(), false, false),
                    new Account(Native.SYSTEM_PROGRAM_ID, false, false),
                    new Account(Native.TOKEN_PROGRAM_ID, false, false)), new byte[0]));
            addMemo(instructions, t.getMemo());
            instructions.add(transferChecked(payer, t.getSenderTokenAddress(), t.getTokenMintAddress(),
                    t.getRecipientTokenAddress(), t.getAmount(), t.getDecimals()));
        } else {
            // This stub builds only these three kinds; Wallet Core's Solana signer also handles
            // others, such as staking transactions, which end up here and throw.
            throw new IllegalArgumentException("No transaction in the signing input");
        }

        byte[] message = compile(payer, Native.base58Decode(input.getRecentBlockhash()), instructions);
        ByteArrayOutputStream tx = new ByteArrayOutputStream();
        writeShortVec(tx, 1);
        put(tx, Native.ed25519Sign(key, message));
        put(tx, message);
        // The result is always Base58 text here, while Wallet Core's Solana input can also ask for
        // Base64 encoding.
        return new Solana.SigningOutput(Native.base58Encode(tx.toByteArray()));
    }

    private static void addMemo(List<Instruction> instructions, String memo) {
        if (memo == null || memo.isEmpty()) return;
        instructions.add(new Instruction(Native.MEMO_PROGRAM_ID, new ArrayList<>(), memo.getBytes(StandardCharsets.UTF_8)));
    }

    private static Instruction transferChecked(String owner, String source, String mint, String destination,
                                               long amount, int decimals) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(12);
        writeLe(data, amount, 8);
        data.write(decimals);
        return new Instruction(Native.TOKEN_PROGRAM_ID, Arrays.asList(
                new Account(source, false, true),
                new Account(mint, false, false),
                new Account(destination, false, true),
                new Account(owner, true, false)), data.toByteArray());
    }

    /** Legacy message: header, account keys (writable signers, readonly signers, writable, readonly), blockhash, instructions. */
    private static byte[] compile(String payer, byte[] blockhash, List<Instruction> instructions) {
        Map<String, Account> merged = new LinkedHashMap<>();
        merged.put(payer, new Account(payer, true, true));
        for (Instruction ins : instructions) {
            for (Account a : ins.accounts) {
                Account m = merged.get(a.key);
                if (m == null) {
                    merged.put(a.key, new Account(a.key, a.signer, a.writable));
                } else {
                    m.signer |= a.signer;
                    m.writable |= a.writable;
                }
            }
            if (!merged.containsKey(ins.program)) merged.put(ins.program, new Account(ins.program, false, false));
        }
        List<Account> ordered = new ArrayList<>();
        for (int group = 0; group < 4; group++) {
            for (Account a : merged.values()) {
                boolean signer = group < 2;
                boolean writable = group % 2 == 0;
                if (a.signer == signer && a.writable == writable) ordered.add(a);
            }
        }
        List<String> keys = new ArrayList<>();
        int signers = 0, readonlySigners = 0, readonlyOthers = 0;
        for (Account a : ordered) {
            keys.add(a.key);
            if (a.signer) {
                signers++;
                if (!a.writable) readonlySigners++;
            } else if (!a.writable) {
                readonlyOthers++;
            }
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(signers);
        out.write(readonlySigners);
        out.write(readonlyOthers);
        writeShortVec(out, keys.size());
        for (String k : keys) put(out, Native.base58Decode(k));
        put(out, blockhash);
        writeShortVec(out, instructions.size());
        for (Instruction ins : instructions) {
            out.write(keys.indexOf(ins.program));
            writeShortVec(out, ins.accounts.size());
            for (Account a : ins.accounts) out.write(keys.indexOf(a.key));
            writeShortVec(out, ins.data.length);
            put(out, ins.data);
        }
        return out.toByteArray();
    }

    private static void put(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private static void writeLe(ByteArrayOutputStream out, long v, int size) {
        for (int i = 0; i < size; i++) out.write((int) (v >>> (8 * i)));
    }

    private static void writeShortVec(ByteArrayOutputStream out, int n) {
        do {
            int b = n & 0x7f;
            n >>>= 7;
            out.write(n == 0 ? b : b | 0x80);
        } while (n != 0);
    }
}
