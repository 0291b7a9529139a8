/*
 * Wraps one MMKV store with typed getters and setters for app settings, user identity, passwords
 * and cached market data. Passwords are stored as hex digests and lists as Gson JSON strings.
 * Missing keys read back as defaults such as "", 0, false or "USD". clearAll removes only the
 * account-related keys and leaves settings such as language and currency in place.
 */
package com.raldetro.web3.utils

import com.raldetro.web3.core.crypto.Sha256
import com.raldetro.web3.ext.toHexString
import com.raldetro.web3.model.SymbolRate
import com.raldetro.web3.model.TokenContract
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object MMKVUtils {
    /**
     * Opened lazily on first use, so MMKV must already be initialized by then. Single-process mode
     * means other processes of the app do not see these values.
     */
    private val mmkv by lazy { MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER") }

    /**
     * Removes seven keys tied to the signed-in user and wallet. Language, currency, deviceId,
     * rates, switches and lock settings survive.
     */
    fun clearAll() {
        mmkv.removeValuesForKeys(
            arrayOf(
                "password",
                "words",
                "userName",
                "market_search_record",
                "walletId",
                 "transPwd",
                "userId",
            )
        )
    }

    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun getString(key: String): String {
        // Because the default is non-null, a missing key returns "" and the !! does not fire for
        // absent keys.
        return mmkv.decodeString(key, "")!!
    }

    fun getString(key: String, default: String): String {
        return mmkv.decodeString(key, default)!!
    }

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun getInt(key: String): Int {
        // A missing key reads as 0.
        return mmkv.decodeInt(key)
    }

    fun putPassword(password: String) {
        // Stores Sha256.sha256 of the password bytes as a hex string, not the password itself. A
        // check must hash its input the same way before comparing it with getPassword.
        mmkv.encode("password", Sha256.sha256(password.toByteArray()).toHexString())
    }

    fun putTransPassword(password: String) {
        mmkv.encode("transPwd", Sha256.sha256(password.toByteArray()).toHexString())
    }


    fun getPassword(): String {
        return mmkv.decodeString("password", "")!!
    }
    fun getTransPassword(): String {
        return mmkv.decodeString("transPwd", "")!!
    }
    // Property forms of the getters, for callers that read them as properties
    @get:JvmName("password") val password get() = getPassword()
    @get:JvmName("transPassword") val transPassword get() = getTransPassword()
    @get:JvmName("language") val language get() = getLanguage()
    @get:JvmName("lastColseAppTime") val lastColseAppTime get() = getLastColseAppTime()
    @get:JvmName("autoLockAppTime") val autoLockAppTime get() = getAutoLockAppTime()
    @get:JvmName("deviceId") val deviceId get() = getDeviceId()
    @get:JvmName("walletId") val walletId get() = getWalletId()


    fun putCurrency(currency: String) {
        mmkv.encode("Currency", currency)
    }

    fun getCurrency(): String {
        return mmkv.decodeString("Currency", "USD")!!
    }

    fun putLanguage(lang: String) {
        mmkv.encode("language", lang)
    }

    fun getLanguage(): String {
        return mmkv.decodeString("language", "")!!
    }

    fun putLastColseAppTime() {
        // Stores wall-clock milliseconds. getLastColseAppTime returns 0 until this has run once.
        mmkv.encode("last_close_app_time", System.currentTimeMillis())
    }

    fun getLastColseAppTime(): Long {
        return mmkv.decodeLong("last_close_app_time", 0L)
    }

    fun putAutoLockAppTime(millisecond: Int) {
        // Stored as given. getAutoLockAppTime returns 0 when it was never set.
        mmkv.encode("auto_lock_app_time", millisecond)
    }

    fun getAutoLockAppTime(): Int {
        return mmkv.decodeInt("auto_lock_app_time", 0)
    }

    fun putUserName(userName: String) {
        mmkv.encode("userName", userName)
    }

    fun getUserName(): String? {
        // Declared nullable, although the "" default makes an absent key come back as "".
        return mmkv.decodeString("userName", "")
    }
    fun putUserId(userId: String) {
        mmkv.encode("userId", userId)
    }

    fun getUserId (): String? {
        return mmkv.decodeString("userId", "")
    }

    fun putDeviceId(deviceId: String) {
        mmkv.encode("deviceId", deviceId)
    }

    fun getDeviceId(): String? {
        return mmkv.decodeString("deviceId", "")
    }

    fun putMarketSearchRecord(content: String) {
        mmkv.encode("market_search_record", content)
    }

    fun getMarketSearchRecord(): String? {
        return mmkv.decodeString("market_search_record", "")
    }

    fun removeMarketSearchRecord() {
        mmkv.removeValueForKey("market_search_record")
    }

    fun putWalletId(walletId: String) {
        mmkv.encode("walletId", walletId)
    }

    fun getWalletId(): String? {
        return mmkv.decodeString("walletId", "")
    }

    fun putSymbolRate(symbolRate: List<SymbolRate>){
        // The list is saved as a JSON string and rebuilt by getSymbolRate, which RateUtils reads.
        mmkv.encode("symbolRate",Gson().toJson(symbolRate))
    }

    fun getSymbolRate(): List<SymbolRate> {
        val jsonString = mmkv.decodeString("symbolRate", "")
        return if (!jsonString.isNullOrEmpty()) {
            // A TypeToken keeps the SymbolRate element type, which a plain List class would lose
            // to erasure.
            val listType = object : TypeToken<List<SymbolRate>>() {}.type
            Gson().fromJson(jsonString, listType)
        } else {
            emptyList() // MMKV 中没有存储数据时，返回空列表
        }
    }

    fun putGasPoolSwitch(isOpen: Boolean){
        // The key keeps its stored spelling. Renaming it would hide values already saved under the
        // old key.
        mmkv.encode("gasPoolSwith",isOpen)
    }

    fun getGasPoolSwitch(): Boolean{
       return mmkv.decodeBool("gasPoolSwith",false)
    }

    fun putSwapTokenList(swapTokenList: List<TokenContract>){
        val json = Gson().toJson(swapTokenList)
        mmkv.encode("swapTokenList",json)
    }

    /**
     * Returns the raw JSON written by putSwapTokenList, so callers parse it themselves, unlike
     * getSymbolRate.
     */
    fun getSwapTokenList(): String?{
       return mmkv.decodeString("swapTokenList","")
    }

    fun putConnectDappSwitchUrl(url: String){
        mmkv.encode("connectDappSwitchUrl",url)
    }

    fun getConnectDappSwitchUrl(): String?{
        return mmkv.decodeString("connectDappSwitchUrl","")
    }

}
