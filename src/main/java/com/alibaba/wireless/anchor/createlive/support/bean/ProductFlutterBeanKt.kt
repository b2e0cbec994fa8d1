/*
 * Reads a JSON array string stored under a key and parses it into a list of the reified element
 * type.
 */
@file:JvmName("ProductFlutterBeanKt")

package com.alibaba.wireless.anchor.createlive.support.bean

import android.content.Context

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper

inline fun <reified T>ProductFlutterBean.transFromJson(context: Context, key: String): List<T>{
    val productFlutterBeans =
        JSON.parseArray(SharedPreferencesHelper.getString(context,key),T::class.java)
    // A null parse result gives an empty list, and any other result is copied into a new mutable
    // list.
    return productFlutterBeans?.toMutableList() ?: mutableListOf()
}
