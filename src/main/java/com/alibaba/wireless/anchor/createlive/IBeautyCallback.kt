/*
 * Receives the beauty and whiten strengths previewed by BeautySettingDialog.
 */
package com.alibaba.wireless.anchor.createlive

interface IBeautyCallback {
    //美颜，[0,1]，0为无美颜
    fun beautyOnChanged(beauty: Float?)
    //美白，[0,1]，0为无美白
    fun whitenOnChanged(beauty: Float?)
}
