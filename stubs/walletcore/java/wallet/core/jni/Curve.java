// Stand-in for Trust Wallet Core's wallet.core.jni.Curve: the curves PrivateKey.isValid is asked about.
package wallet.core.jni;

public enum Curve {
    SECP256K1,
    ED25519,
    ED25519BLAKE2BNANO,
    CURVE25519,
    NIST256P1,
    ED25519EXTENDEDCARDANO,
    STARKEX
}
