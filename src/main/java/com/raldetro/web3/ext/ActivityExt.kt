package com.raldetro.web3.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.raldetro.web3.MyApp
import com.raldetro.web3.databinding.ToastViewBinding
import com.raldetro.web3.manager.ActivityLifecycleManager
import com.raldetro.web3.utils.LoadingTools
import com.hjq.toast.Toaster

fun Activity.jump(cls: Class<*>, bundle: Bundle? = null) = jump(this, cls, bundle)

/**
 * Starts cls with the bundle as extras.
 */
fun jump(context: Context, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let { intent.putExtras(it) }
    context.startActivity(intent)
}

fun Activity.jumpTop(cls: Class<*>, bundle: Bundle? = null) = jumpTop(this, cls, bundle)

/**
 * Like jump, but an instance of cls already on the back stack is brought to the top (getting the
 * bundle through onNewIntent) and the screens above it are closed.
 */
fun jumpTop(context: Context, cls: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, cls)
    bundle?.let { intent.putExtras(it) }
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    context.startActivity(intent)
}

fun Activity.finishAlltoJump(cls: Class<*>) = finishAlltoJump(this, cls)

/**
 * Starts cls in a fresh task and finishes every open activity, so cls is the only screen left.
 */
fun finishAlltoJump(context: Context, cls: Class<*>) {
    val intent = Intent(context, cls)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
    ActivityLifecycleManager.getInstance().finishAllActivity()
}

/**
 * Null or empty messages show nothing.
 */
fun toast(msg: String?) = Toaster.show(msg)

@JvmName("toastText")
fun String.toast() = Toaster.show(this)

/**
 * Swap failures: the message in the custom toast layout, centred.
 */
fun exchangeToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    val context = MyApp.instance!!
    val binding = ToastViewBinding.inflate(LayoutInflater.from(context))
    binding.tvToastMsg.text = msg
    Toast(context).apply {
        view = binding.root
        duration = Toast.LENGTH_SHORT
        setGravity(Gravity.CENTER, 0, 0)
    }.show()
}

fun Activity.showLoading(msg: String = "") = showLoading(this, msg)

fun showLoading(context: Context, msg: String = "") = LoadingTools.instance().showLoading(context, msg)

fun Activity.dismissLoading() = LoadingTools.instance().dismissLoading()

fun dismissLoading(context: Context) = LoadingTools.instance().dismissLoading()

/**
 * Strings and colours are read through the receiver when it is a Context, otherwise through the
 * application.
 */
fun Any.string(@StringRes id: Int): String = string(this, id)

@JvmName("stringOf")
fun string(owner: Any, @StringRes id: Int): String = (owner as? Context ?: MyApp.instance!!).getString(id)

fun Any.color(@ColorRes id: Int): Int = color(this, id)

@JvmName("colorOf")
fun color(owner: Any, @ColorRes id: Int): Int = ContextCompat.getColor(owner as? Context ?: MyApp.instance!!, id)
