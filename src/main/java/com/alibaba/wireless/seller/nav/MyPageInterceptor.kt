/*
 * Opens the seller home screen when navigation reaches one fixed page address, in place of loading
 * that page. The navigation framework calls intercept with the target uri; a true result means the
 * interceptor handled it, and false leaves it to the rest of the chain.
 */
package com.alibaba.wireless.seller.nav

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.alibaba.wireless.nav.Interceptor
import com.alibaba.wireless.nav.util.NTool
import com.alibaba.wireless.util.AppUtil
import com.taobao.application.common.ApmManager

class MyPageInterceptor : Interceptor {

    override fun getKey(): String {
        return "my_page_interceptor"
    }

    override fun intercept(context: Context?, uri: Uri?, intent: Intent?): Boolean {
        var url = uri?.toString() ?: ""
        var result = false
        // A null uri becomes an empty string, and any address that NTool does not match against
        // the fixed page returns false at once.
        if(!NTool.compareUrlWithOutSchema(url, "http://mine.m.1688.com/sellertab.html")) {
            return result
        }
        try {
            // The explicit action plus the app's own package name keeps the intent inside this
            // app; the extra tells the opened screen which tab to skip to.
            var intent = Intent("com.alibaba.wireless.seller.home")
            intent.setPackage(AppUtil.getPackageName())
            intent.putExtra("tag_skip", "tag_skip_my_ali")
            ApmManager.getTopActivity().startActivity(intent)
            result = true
        } catch (e: Exception) {
        }
        // The result is true only when startActivity returned without throwing.
        return result
    }

    override fun setConfig(config: String?) {
    }
}
