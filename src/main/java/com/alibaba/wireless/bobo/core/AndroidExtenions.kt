/*
 * Null-tolerant readers for fastjson objects that give an empty string or zero when the object is
 * null, the key is absent or reading throws. Two-argument top-level forms delegate to them. A
 * helper adds a disposable to a composite, and an operator spaces out an observable's items by a
 * timer.
 */
package com.alibaba.wireless.bobo.core

import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

fun JSONObject?.optString(key: String): String{
    var result = ""
    try {
        if(this != null && this.containsKey(key)){
            result = this.getString(key)
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return result
}

fun JSONObject?.optInt(key: String): Int{
    var result = 0
    try {
        if(this != null && this.containsKey(key)){
            // A key mapped to null gives 0 instead of failing on unboxing.
            result = this.getInteger(key) ?: 0
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
    }
    return result
}

fun Disposable.addCompositeDisposable(mCompositeDisposable: CompositeDisposable) {
    mCompositeDisposable.add(this)
}

// The rooms call these in the plain two-argument form.
@JvmName("optStringOf")
fun optString(json: JSONObject?, key: String): String = json.optString(key)

@JvmName("optIntOf")
fun optInt(json: JSONObject?, key: String): Int = json.optInt(key)

@JvmName("addToComposite")
fun addCompositeDisposable(disposable: Disposable, mCompositeDisposable: CompositeDisposable) = disposable.addCompositeDisposable(mCompositeDisposable)

/**
 * 间隔延迟发送事件
 */
fun <T> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit): Observable<T> {
    // zip pairs each item with one interval tick and emits the item, so no more than one item goes
    // out per interval; with a 1-second interval, three ready items come out at about 1, 2 and 3
    // seconds.
    return Observable.zip(this, Observable.interval(interval, timeUnit), BiFunction { key, firstIndex ->
        key
    })
}
