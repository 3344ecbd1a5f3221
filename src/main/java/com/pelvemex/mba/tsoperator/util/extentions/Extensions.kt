/*
 * Small extensions used by every screen: view visibility, short toasts and the network check.
 * Screens call them both on the receiver and with the receiver as first argument; the second
 * form points at the first under another JVM name.
 */
package com.pelvemex.mba.tsoperator.util.extentions

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * True when a network is connected (activeNetworkInfo also covers API 21-22).
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}

fun Context.noNetworkToast() = toast("No internet connection")

@JvmName("visibleView") fun visible(view: View) = view.visible()

@JvmName("goneView") fun gone(view: View) = view.gone()

@JvmName("invisibleView") fun invisible(view: View) = view.invisible()

@JvmName("toastContext") fun toast(context: Context, message: String?) = context.toast(message)

@JvmName("isNetworkAvailableContext") fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

@JvmName("noNetworkToastContext") fun noNetworkToast(context: Context) = context.noNetworkToast()
