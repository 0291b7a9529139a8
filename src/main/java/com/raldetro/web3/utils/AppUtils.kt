/*
 * Helpers that wrap Android system services and intents: the clipboard, share and view intents,
 * package info, the Android ID and the soft keyboard. Each call gets its service from the Context
 * or Activity it is passed, and the object keeps no state between calls.
 */
package com.raldetro.web3.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.raldetro.web3.R
import com.raldetro.web3.ext.toast

object AppUtils {

    /**
     * Puts text on the clipboard and confirms with a toast.
     */
    fun copyText(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip's label, a description for the user; the content copied is the
        // text itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        toast(context.getString(R.string.copy_success))
    }

    /**
     * The clipboard's first text, or "" when it holds none.
     */
    fun getCopyText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // coerceToText turns a non-text item, such as a URI, into text; a missing or empty clip
        // gives "".
        return clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString() ?: ""
    }

    fun goWebBrowser(context: Context, url: String?) {
        // An ACTION_VIEW intent lets the system pick the app that handles the url, usually a
        // browser.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Shares the image at uri, or the text when uri is null, through the system chooser.
     */
    fun goShare(context: Context, text: String, uri: Uri?) {
        val intent = Intent(Intent.ACTION_SEND)
        if (uri != null) {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // Lets the app that receives the share read the image uri without holding a permission
            // of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /**
     * The update is fetched by opening its download (or store) page.
     */
    fun downloadApk(context: Context, url: String) {
        goWebBrowser(context, url)
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    fun hideSoft(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showSoft(context: Context, editText: EditText) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requestFocus comes first because the keyboard attaches to the focused view;
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
