/*
 * Keeps the app's language as a short code in MMKVUtils and turns it into a display name, a Locale
 * for MultiLanguages, or a localized protocol page. defaultLanguage should run early so that a
 * code is stored before getLanguage or getProtocolUrl read it. Until then both see an empty code
 * and fall back to English.
 */
package com.raldetro.web3.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raldetro.web3.constant.Constants
import com.raldetro.web3.ui.WebActivity
import com.hjq.language.MultiLanguages
import java.util.Locale

object LanguageUtils {

    /**
     * Supported codes. defaultLanguage stores a system language only if it appears here, and
     * otherwise falls back to "en", the first entry.
     */
    val langList: ArrayList<String> = arrayListOf(
        "en",
        "ja",
        "es",
        "zh",
    )

    fun getLanguage(): String {
        // Maps the stored code to a native display name, so "ja" gives "日本語". An empty or unlisted
        // code gives "English".
        return when (MMKVUtils.getLanguage()) {
            "zh" -> {
                "简体中文"
            }

             "ja" -> {
                "日本語"
            }

              "es" -> {
                "español"
            }
            else -> {
                "English"
            }
        }
    }

    // Property form: reads the display name like getLanguage, sets the code like setLanguage
    var language: String
        @JvmName("language") get() = getLanguage()
        @JvmName("language") set(value) = setLanguage(value)
    // Function form of langList
    @JvmName("langList") fun getLangList() = langList

    fun setLanguage(lang: String) {
        // Only saves the code. The app Locale is applied through MultiLanguages in
        // defaultLanguage, not here.
        MMKVUtils.putLanguage(lang)
    }


    fun defaultLanguage(context: Context) {
        // Only the language part of the system Locale is compared, so a zh-CN system locale yields
        // "zh" and matches the list.
        val language = MultiLanguages.getSystemLanguage(context).language
        LogUtils.e("defaultLanguage----" + language + "-----" + Locale.getDefault().language)
        val cacheLanguage = MMKVUtils.getLanguage()
        // An empty cache means no choice has been stored yet. The chosen code is written here, so
        // later launches take the else branch and reapply it.
        if (cacheLanguage.isEmpty()) {
            // 判断默认语言是否存在语言列表内，存在，赋值；如果不存在，取列表第一个。
            if (langList.contains(language)) {
                MultiLanguages.setAppLanguage(context, Locale(language))
                MMKVUtils.putLanguage(language)
            } else {
                MultiLanguages.setAppLanguage(context, Locale("en"))
                MMKVUtils.putLanguage("en")
            }
        } else {
            // 如果缓存有语言，直接设置缓存语言
            MultiLanguages.setAppLanguage(context, Locale(cacheLanguage))


        }
    }


    /**
     * Despite its name, it returns nothing: it opens WebActivity with "title" and "url" extras.
     * The page path uses "zhCN" only when the stored code is "zh". The codes "ja" and "es", and
     * any other code, get the "en" page.
     */
    fun getProtocolUrl(context: Context, type: Constants.ProtocolType, title: String) {
        val language = MMKVUtils.getLanguage()

        val mBundle = Bundle()
        mBundle.putString("title", title)
        when (type) {
            Constants.ProtocolType.PRIVACY -> {
                val format = if (language == "zh") String.format(
                    "https://www.sample-app.example/h5/%s/privacy",
                    "zhCN"
                ) else String.format(
                    "https://www.sample-app.example/h5/%s/privacy", "en"
                )
                mBundle.putString("url", format)
            }
            Constants.ProtocolType.SERVICES -> {
                val format = if (language == "zh") String.format(
                    "https://www.sample-app.example/h5/%s/agreement",
                    "zhCN"
                ) else String.format(
                    "https://www.sample-app.example/h5/%s/agreement",
                    "en"
                )
                mBundle.putString("url", format)
            }
        }
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtras(mBundle)
        context.startActivity(intent)
    }
}
