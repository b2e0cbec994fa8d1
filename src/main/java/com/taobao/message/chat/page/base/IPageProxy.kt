/*
 * Declares the lifecycle callbacks, login and init resets, a user-info refresh, and the state, URI
 * and bundle accessors that a page proxy must provide.
 */
package com.taobao.message.chat.page.base

import android.net.Uri
import android.os.Bundle

interface IPageProxy {
	fun onCreate()
	fun onStart()
	fun onResume()
	fun onPause()
	fun onStop()
	fun onDestroy()
	fun onWindowFocusChanged(hasFocus: Boolean)
	fun reLogin()
	fun reInit()
	fun onReady()
	fun finish()
	fun refreshUserInfo(identifier: String, userId: String)
	fun isFinishing():Boolean
	fun getUri(): Uri
	fun getBundle(): Bundle
}
