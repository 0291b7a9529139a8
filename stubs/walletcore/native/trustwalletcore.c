/* Stand-in for Trust Wallet Core's native library: MyApp calls System.loadLibrary("TrustWalletCore").
 * The JVM stand-in classes in stubs/walletcore do the work, so this library is empty. */
