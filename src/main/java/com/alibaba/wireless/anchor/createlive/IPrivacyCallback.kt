package com.alibaba.wireless.anchor.createlive

/**
 * Not called when the dialog is cancelled.
 */
interface IPrivacyCallback {
    //privacy: text of R.string.public_live or R.string.secret_live
    fun onPrivacyCallback(privacy: String?)
}
