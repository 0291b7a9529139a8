package com.raldetro.web3.core.chain.tron;

import org.web3j.utils.Numeric;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * A TRON address: 21 bytes, the 0x41 prefix followed by the 20-byte account id. Written in Java so
 * that Kotlin callers can read the hex form both as {@code hex} and {@code getHex()}.
 */
public class Address {
    private static final byte PREFIX = 0x41;
    private static final String ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    private final byte[] bytes;

    private Address(byte[] bytes) {
        if (bytes.length != 21 || bytes[0] != PREFIX) {
            throw new IllegalArgumentException("Invalid TRON address");
        }
        this.bytes = bytes;
    }

    /**
     * Base58Check text such as "T..." : 21 address bytes followed by the first 4 bytes of their
     * double SHA-256.
     */
    public static Address fromBase58(String base58) {
        BigInteger value = BigInteger.ZERO;
        for (char c : base58.toCharArray()) {
            int digit = ALPHABET.indexOf(c);
            if (digit < 0) {
                throw new IllegalArgumentException("Invalid Base58 character: " + c);
            }
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(digit));
        }
        byte[] decoded = value.toByteArray();
        // toByteArray may add a sign byte in front; the address is always 25 bytes.
        if (decoded.length > 25) {
            decoded = Arrays.copyOfRange(decoded, decoded.length - 25, decoded.length);
        } else if (decoded.length < 25) {
            byte[] padded = new byte[25];
            System.arraycopy(decoded, 0, padded, 25 - decoded.length, decoded.length);
            decoded = padded;
        }
        byte[] payload = Arrays.copyOfRange(decoded, 0, 21);
        byte[] checksum = Arrays.copyOfRange(sha256(sha256(payload)), 0, 4);
        if (!Arrays.equals(checksum, Arrays.copyOfRange(decoded, 21, 25))) {
            throw new IllegalArgumentException("Invalid TRON address checksum");
        }
        return new Address(payload);
    }

    /**
     * Hex with or without "0x"; a 20-byte value (as read from ABI data) gets the 0x41 prefix.
     */
    public static Address fromHex(String hex) {
        byte[] data = Numeric.hexStringToByteArray(hex);
        if (data.length == 20) {
            byte[] prefixed = new byte[21];
            prefixed[0] = PREFIX;
            System.arraycopy(data, 0, prefixed, 1, 20);
            data = prefixed;
        }
        return new Address(data);
    }

    /**
     * 42 hex characters starting with "41", without "0x".
     */
    public String getHex() {
        return Numeric.toHexStringNoPrefix(bytes);
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
