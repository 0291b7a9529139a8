/*
 * Creates, imports and derives crypto wallets through the wallet.core native library and stores
 * them as Wallet, WalletChain, Account, Token and Cache rows in the app database. Mnemonics and
 * private keys pass through StoredKeyManager encrypt and decrypt on their way in and out. The
 * wallet id saved in MMKV marks the current wallet, and getHDWallet, createWalletPrivate and
 * createChainTokenAndAccount all read that id. Each create or import path sets a fresh id there
 * first, so later derivation acts on the new wallet. Validation helpers check addresses, mnemonics
 * and raw or Base58 private keys.
 */
package com.raldetro.web3.core.manager

import com.raldetro.web3.MyApp
import com.raldetro.web3.R
import com.raldetro.web3.db.model.Account
import com.raldetro.web3.db.model.Cache
import com.raldetro.web3.db.model.Chain
import com.raldetro.web3.db.model.Token
import com.raldetro.web3.db.model.Wallet
import com.raldetro.web3.db.model.WalletChain
import com.raldetro.web3.ext.hexStringToByteArray
import com.raldetro.web3.ext.string
import com.raldetro.web3.ext.toHex
import com.raldetro.web3.ext.toast
import com.raldetro.web3.utils.LogUtils
import com.raldetro.web3.utils.MMKVUtils
import java.util.UUID
import wallet.core.jni.AnyAddress
import wallet.core.jni.Base58
import wallet.core.jni.CoinType
import wallet.core.jni.Curve
import wallet.core.jni.Derivation
import wallet.core.jni.HDWallet
import wallet.core.jni.Mnemonic
import wallet.core.jni.PrivateKey

class WalletManager {

    /**
     * Log tag, used by importObserveAddress and generateAddress.
     */
    private val TAG = "WalletManager"
    companion object {
        @Volatile
        private var cached : WalletManager? = null
        /**
         * Synchronized on the companion, so concurrent first calls build only one instance; later
         * calls return the cached one.
         */
        @Synchronized
        fun instance(): WalletManager {
            return cached ?: let {
                cached = WalletManager()
                cached!!
            }
        }
    }

    /**
     * Returns the mnemonic already encrypted, so callers pass it straight to createOrImportWallet,
     * which decrypts it again.
     */
    fun generateMnemonic(): String {
        var wallet = HDWallet(128, "")

        val mnemonic = wallet.mnemonic()

        // 助记词中有重复单词时重新生成一次
        val list = mnemonic.split(" ").toMutableList()
        // The set is smaller than the list when a word repeats; in that case one new 128-bit
        // wallet replaces the first.
        if(list.size != list.toMutableSet().size){
            wallet = HDWallet(128, "")
        }

        return StoredKeyManager.getInstance().encrypt(wallet.mnemonic())
    }


    /**
     * Builds the wallet from the decrypted mnemonic of the wallet whose id is in MMKV, so that id
     * and its database row must exist before this is called.
     */
    fun getHDWallet() = HDWallet(
        StoredKeyManager.getInstance().decrypt(
            MyApp.appDatabase?.walletDao()!!.getWalletInfoById(MMKVUtils.getWalletId()!!).mnemonic
        ), ""
    )

    /**
     * The stored key is an encrypted hex string; it is decrypted, then turned into bytes for
     * PrivateKey.
     */
    fun getWalletPrivateKey(accountId: String) = PrivateKey(
        StoredKeyManager.getInstance().decrypt(
            MyApp.appDatabase?.accountDao()!!.getAccountById(accountId).privateKey
        ).hexStringToByteArray()
    )

    /**
     * Derives from the current MMKV wallet, not from a mnemonic passed in, and returns the key as
     * encrypted hex.
     */
    fun createWalletPrivate(coinType: CoinType, derivationPath: String): String {
        return StoredKeyManager.getInstance().encrypt(getHDWallet().getKey(coinType, derivationPath).data().toHex())
    }

    /**
     * Any exception from building or storing the wallet is printed and reported as false.
     */
    fun createOrImportWallet(mnemonic: String, isBackUp: Boolean) = try {
        activateDefaultWallets(mnemonic, isBackUp)
        true
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        false
    }
    fun importObserveAddress(walletAddress: String, chain: Chain) = try {
        // The new id becomes the current wallet before any rows are written.
        val walletId = UUID.randomUUID().toString()
        MMKVUtils.putWalletId(walletId)
        val list = MyApp.appDatabase?.walletDao()!!.getWalletList()

        // Observe wallets hold no secret, so an encrypted descriptor with the address and chain
        // index fills the mnemonic field, and a similar one fills the account's privateKey.
        val createDetail =
            StoredKeyManager.getInstance().encrypt("walletAddress=$walletAddress&type=mnemonic&chainIndex=${chain.chainIndex}")

        // 导入观察钱包钱包
        val insertWallet = Wallet(isBackUp = true, id = walletId,
            walletName = "" + string(R.string.observe_wallet) + "" + (list.filter { it.walletType == 2 }.size + 1),
            evmAddress = walletAddress,
            mnemonic = createDetail,
            walletType = 2,
            sort = list.size)
        val insertAccount = Account(UUID.randomUUID().toString(), walletId, chain.name + "1", chain.chainIndex, 0, walletAddress,
            privateKey =  StoredKeyManager.getInstance().encrypt("walletAddress=$walletAddress&type=privateKey&chainIndex=${chain.chainIndex}")
        )
        val token = Token(symbol = chain.symbol,
            chainIndex = chain.chainIndex,
            decimals = chain.decimals,
            ownerAddress = insertAccount.ownerAddress,
            accountId = insertAccount.id
        )
        val cache = Cache(address = token.ownerAddress, chainIndex = token.chainIndex, walletId = walletId)
        // Rows are written one by one with no shared transaction, so a failure partway leaves the
        // earlier rows stored while the method returns false.
        MyApp.appDatabase?.walletDao()!!.insert(insertWallet)
        MyApp.appDatabase?.walletChainDao()!!.insert(WalletChain(walletId = walletId, chainIndex = chain.chainIndex, isAdd = true))
        MyApp.appDatabase?.accountDao()!!.insert(insertAccount)
        MyApp.appDatabase?.tokenDao()!!.insert(token)
        MyApp.appDatabase?.cacheDao()!!.insert(cache)
        true
    }catch (e : Exception){
        e.printStackTrace()
        LogUtils.e(TAG,"导入观察者钱包失败")
        false
    }
    /**
     * privateKey arrives encrypted; it is decrypted only to derive the address and is stored still
     * encrypted as both the wallet's mnemonic and the account key.
     */
    fun importPrivateKey(privateKey: String,chain : Chain)= try {
        val walletId = UUID.randomUUID().toString()
        MMKVUtils.putWalletId(walletId)
        // The chain index is used directly as the CoinType value for address derivation.
        val address = CoinType.createFromValue(chain.chainIndex).deriveAddress(
                    PrivateKey(StoredKeyManager.getInstance().decrypt(privateKey).hexStringToByteArray()))
        val list = MyApp.appDatabase?.walletDao()!!.getWalletList()
        // 私钥导入的是一个钱包 地址A链A
        val insertWallet = Wallet(isBackUp = true,
            id = walletId,
            isPrivateKey = true,
            walletName = "" +(list.filter { it.walletType == 1 }.size+1),
            evmAddress = address,
            mnemonic = privateKey,
            walletType = 1,
            sort = list.size)
        val insertAccount = Account(UUID.randomUUID().toString(), walletId, chain.name + "1", chain.chainIndex, 0, address, privateKey = privateKey)
        val token = Token(symbol = chain.symbol,
            chainIndex = chain.chainIndex,
            decimals = chain.decimals,
            ownerAddress = insertAccount.ownerAddress,
            accountId = insertAccount.id
        )
        val cache = Cache(address = token.ownerAddress, chainIndex = token.chainIndex, walletId = walletId)
        MyApp.appDatabase?.walletDao()!!.insert(insertWallet)
        MyApp.appDatabase?.walletChainDao()!!.insert(WalletChain(walletId = walletId, chainIndex = chain.chainIndex, isAdd = true))
        MyApp.appDatabase?.accountDao()!!.insert(insertAccount)
        MyApp.appDatabase?.tokenDao()!!.insert(token)
        MyApp.appDatabase?.cacheDao()!!.insert(cache)
        true
    }catch (e : Exception){
        e.printStackTrace()
        false
    }


    /**
     * Writes the wallet row and the MMKV id before the loop, because createWalletPrivate inside it
     * reads them through getHDWallet; without them it would derive from another wallet or fail.
     */
    private fun activateDefaultWallets(mnemonic: String, isBackUp: Boolean) {
        val hdWallet = HDWallet(StoredKeyManager.getInstance().decrypt(mnemonic), "")
        //1）需要在数据库中保存五种链
        val walletId = UUID.randomUUID().toString()
        MMKVUtils.putWalletId(walletId)
        //先创建钱包，在创建账号和地址
        //创建一个钱包，地址根据eth生成 主钱包
        val list = MyApp.appDatabase?.walletDao()!!.getWalletList()
        // The wallet's evmAddress is derived from CoinType.ETHEREUM, whatever chains follow.
        val address = hdWallet.getAddressForCoin(CoinType.ETHEREUM)
        val insertWallet =
            Wallet(id = walletId, isBackUp = isBackUp, mnemonic = mnemonic, evmAddress = address, sort = list.size)
        MyApp.appDatabase?.walletDao()!!.insert(insertWallet)
        //获取全部的链，创建账号和地址

        val list2 = MyApp.appDatabase?.chainDao()?.getAllChain()
        val walletChainList = ArrayList<WalletChain>()
        val accountList = ArrayList<Account>()
        val tokenList = ArrayList<Token>()
        val cacheList = ArrayList<Cache>()
        list2?.forEach forEach@{
            // Only these five chain indices get accounts; every other chain from the database is
            // skipped by the labelled return.
            if (it.chainIndex == 0
                || it.chainIndex == 60
                || it.chainIndex == 20000714
                || it.chainIndex == 195
                || it.chainIndex == 501
            ) {
                walletChainList.add(
                    WalletChain(
                        walletId = walletId,
                        chainIndex = it.chainIndex,
                        isAdd = true
                    )
                )
                // 获取地址
            } else {
                return@forEach
            }
            // Index 501 uses the SOLANASOLANA derivation for both address and key, matching
            // getDerivationPath; the others use the coin's default path.
            var address =
                if (it.chainIndex == 501) hdWallet.getAddressDerivation(
                    CoinType.createFromValue(it.chainIndex),
                    Derivation.SOLANASOLANA
                ) else hdWallet.getAddressForCoin(
                    CoinType.createFromValue(it.chainIndex)

                )
            // 获取私钥
            val privateKey =
                createWalletPrivate(CoinType.createFromValue(it.chainIndex),
                                    getDerivationPath(CoinType.createFromValue(it.chainIndex)))


            // The account name is the chain name with 1 appended, and the account index is 0.
            val insertAccount = Account(UUID.randomUUID().toString(), walletId, it.name +1, it.chainIndex, 0, address,
                privateKey =  privateKey
            )

            accountList.add(insertAccount)

            val token =
                Token(symbol = it.symbol,
                    chainIndex = it.chainIndex,
                    decimals = it.decimals,
                    ownerAddress = insertAccount.ownerAddress,
                    accountId = insertAccount.id,
                    logo = it.symbolLogo
                )
            // The 501 token is put at the head of the list, so it is inserted first; the rest keep
            // chain order.
            if (it.chainIndex == 501) {
                tokenList.add(0, token)
            } else {
                tokenList.add(token)
            }

            val cache = Cache(address = token.ownerAddress, chainIndex = token.chainIndex, walletId = insertAccount.walletId)
            cacheList.add(cache)

        }

        // Each kind of row is inserted in one batch after the loop; nothing is written if the
        // chain list is null.
        MyApp.appDatabase?.walletChainDao()!!.insert(walletChainList)
        MyApp.appDatabase?.accountDao()!!.insert(accountList)
        MyApp.appDatabase?.tokenDao()!!.insert(tokenList)
        MyApp.appDatabase?.cacheDao()!!.insert(cacheList)
    }

    fun createChainTokenAndAccount(
        chainName:String,
        symbol:String,
        chainIndex: Int,
        decimals: Int,
        logo: String): Account {
        // Uses the current MMKV wallet, so the account is added to whichever wallet is selected.
        val hdWallet = getHDWallet()


        val coin = CoinType.createFromValue(chainIndex)
        //根据传入的链创建账号，并存入数据库
        val address =if (chainIndex == 501) hdWallet.getAddressDerivation(coin, Derivation.SOLANASOLANA) else hdWallet.getAddressForCoin(coin)

        val insertAccount = Account(
            UUID.randomUUID().toString(),
            MMKVUtils.getWalletId()!!,
            chainName + 1,
            chainIndex,
            0,
            address,
            privateKey =createWalletPrivate(coin, getDerivationPath(coin))
        )


        val insertToken = Token(symbol = symbol,accountId = insertAccount.id, chainIndex = chainIndex,
                                decimals = decimals, ownerAddress = address, logo = logo)
        val insertWalletChain =
            WalletChain(walletId = MMKVUtils.getWalletId()!!, chainIndex = chainIndex, isAdd = true)
        val insertCache = Cache(address = insertToken.ownerAddress, chainIndex = insertToken.chainIndex,
                                walletId = MMKVUtils.getWalletId()!!)

        // Cache, account, token and walletChain rows are inserted separately; the returned account
        // is the one just stored.
        MyApp.appDatabase?.cacheDao()!!.insert(insertCache)
        MyApp.appDatabase?.accountDao()!!.insert(insertAccount)
        MyApp.appDatabase?.tokenDao()!!.insert(insertToken)
        MyApp.appDatabase?.walletChainDao()!!.insert(insertWalletChain)

        return insertAccount
    }

    /**
     * Gives the same path that address derivation uses for each coin, so a stored key matches its
     * address.
     */
    private fun getDerivationPath(coin: CoinType): String {
        if (coin.value() == 501){
            return coin.derivationPathWithDerivation(Derivation.SOLANASOLANA)
        }
        return coin.derivationPath()
    }

    fun generateAddress(chainIndex: Int, accountIndex: Int ): Pair<String, String> {
        try {
            val hdWallet = getHDWallet()

            var newPath = ""

            val coinType = CoinType.createFromValue(chainIndex)
            val derivationPath = getDerivationPath(coinType)

            // Keeps whether the last segment is hardened and swaps only that segment for
            // accountIndex. Example: m/44'/9'/0'/0/0 with index 3 becomes m/44'/9'/0'/0/3, and
            // m/44'/9'/0' with index 2 becomes m/44'/9'/2'.
            if (derivationPath.endsWith("'")){
                newPath = derivationPath.substring(0,derivationPath.lastIndexOf('/')+1) + accountIndex + "'"
            }else{
                newPath = derivationPath.substring(0,derivationPath.lastIndexOf('/')+1) + accountIndex
            }

            val address = CoinType.createFromValue(chainIndex).deriveAddress(hdWallet.getKey(CoinType.createFromValue(chainIndex),newPath))

            LogUtils.e(TAG,"newPath:$newPath---address:$address")

            return Pair(newPath,address)
        }catch (e : java.lang.Exception){
            // Any failure, including a missing current wallet, yields two empty strings rather
            // than throwing.
            return Pair("","")
        }

    }

    fun isValidAddress(coinType: CoinType, checkAddress: String): Boolean {
        return try {
            val address = AnyAddress(checkAddress, coinType)
            // The AnyAddress constructor rejects a malformed address by throwing, caught below;
            // the name comparison also checks that the parsed coin matches the requested one.
            address.coin().name == coinType.name
        } catch (ignore: Exception) {
            false
        }
    }

    fun isValidMnemonic(mnemonic: String): Boolean {
        return try {
            Mnemonic.isValid(mnemonic)
        } catch (e: Exception) {
            false
        }
    }
    fun isValidPrivateKey(privateKey: String): Boolean {
        return try {
            val bytes = getOriginalPrivateKey(privateKey).hexStringToByteArray()
            // Returns true for the first curve that accepts the bytes, so a key valid on any
            // listed curve passes.
            return if (PrivateKey.isValid(bytes, Curve.SECP256K1)) true
            else if (PrivateKey.isValid(bytes, Curve.ED25519)) true
            else if (PrivateKey.isValid(bytes, Curve.ED25519BLAKE2BNANO)) true
            else if (PrivateKey.isValid(bytes, Curve.CURVE25519)) true
            else if (PrivateKey.isValid(bytes, Curve.NIST256P1)) true
            else if (PrivateKey.isValid(bytes, Curve.ED25519EXTENDEDCARDANO)) true
            else if (PrivateKey.isValid(bytes, Curve.STARKEX)) true
            else false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Type 2 is the type importObserveAddress stores; such a wallet returns true, with a toast
     * only when showToast is set.
     */
    fun isObserveWallet(showToast:Boolean = true):Boolean{
        MyApp.appDatabase?.walletDao()?.getWalletInfoById()?.let {
            if (it.walletType == 2){
                if(showToast){
                    string(R.string.observe_wallet_transfer_tips).toast()
                }

                return true
            }
        }
        return false
    }
    /**
     * Accepts a Base58 or hex key. Text made only of hex digits is read as hex. Other text is
     * tried as Base58, and if that throws or yields nothing, it is read as hex.
     */
    fun getOriginalPrivateKey(privateKey: String):String{

        val bytes = if (privateKey.matches(Regex("^(0x)?[0-9a-fA-F]+$"))) {
            privateKey.hexStringToByteArray()
        } else try {
            Base58.decodeNoCheck(privateKey) ?: privateKey.hexStringToByteArray()
        }catch (e : Exception){
            e.printStackTrace()
            privateKey.hexStringToByteArray()
        }

        // Keys of 64 bytes or more keep only their first 32, so a 64-byte Base58 key becomes 64
        // hex characters; shorter keys are returned whole as hex.
        if (bytes.size >= 64) {
            return bytes.sliceArray(0 until 32).toHex()
        }else{
            return bytes.toHex()
        }
    }
}
