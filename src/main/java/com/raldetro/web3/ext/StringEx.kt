/*
 * Formats, copies and parses strings, treating a null receiver as empty instead of failing.
 */
package com.raldetro.web3.ext

import com.raldetro.web3.MyApp
import com.raldetro.web3.utils.AppUtils
import com.raldetro.web3.utils.StringUtils
import java.text.DecimalFormat

/**
 * String? 안전 포맷
 * null 이거나 빈값이거나 18자 미만일 경우 그대로 반환
 * 아닐 경우 앞8자리, 뒤8자리 나머지 생략 처리
 */
fun String?.formatAddress(): String {
    return if (this.isNullOrEmpty() || this.length < 18) this ?: ""
    else StringUtils.getAddress(this, 8, 8)
}

/**
 * JvmName stops this wrapper from clashing with the extension, which compiles to the same static
 * formatAddress(String) signature.
 */
@JvmName("formatAddressOf")
fun formatAddress(address: String?): String = address.formatAddress()

fun String?.formatAddress2(): String {
    return if (this.isNullOrEmpty() || this.length < 18) this ?: ""
    else StringUtils.getAddress(this, 8, 4)
}

fun String?.copy(){
    AppUtils.copyText(MyApp.instance!!.baseContext,this?:"")
}

/**
 * String? 숫자만 추출
 */
fun String?.extractNumber(): String {
    // Returns only the first run of digits, e.g. "ab12cd345" gives "12".
    val result = Regex("\\d+").find(this ?: "")
    return result?.value ?: ""
}

/**
 * String? 모든 숫자 추출 -> List<Long> 반환
 */
fun String?.extractNumbers(): List<Long> {
    return Regex("\\d+")
        .findAll(this ?: "")
        .map { it.value.toLong() }
        .toList()
}

fun String?.formatMarketValue(): String {
    return if (this.isNullOrEmpty()) this ?: ""
    else StringUtils.getFormatMarketValue(this.toDouble())
}

/**
 * 3자리마다 , 처리
 * 1000 -> 1,000
 */
fun String?.formatNumber(): String {
    return if (this.isNullOrEmpty()) this ?: ""
    else {
        val firstStr = this.split(".")[0]
        // Only the integer part is grouped and the fraction is reattached untouched: "1234567.891"
        // gives "1,234,567.891".
        val secondStr = if (this.contains(".")) "." + this.split(".")[1] else ""
        val formatter = DecimalFormat("#,###")
        val formatString = formatter.format(firstStr.toLong())
        formatString + secondStr
    }
}
