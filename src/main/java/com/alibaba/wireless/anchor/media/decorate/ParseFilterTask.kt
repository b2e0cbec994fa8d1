/*
 * Resolves a filter's lookup-table image path off the main thread, then applies it to the push
 * instance. doInBackground reads config.json from the given directory, parses it into FilterConfig
 * and builds the table path. onPostExecute then sets that filter using the stored alpha.
 */
package com.alibaba.wireless.anchor.media.decorate

import android.os.AsyncTask
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.wireless.anchor.media.beauty.FilterConfig
import com.taobao.tblive_push.live.LivePushInstance

import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

class ParseFilterTask : AsyncTask<String, Void, String> {

    private val mPushInstance: LivePushInstance?
    private val mAlpha: Int

    constructor(pushInstance: LivePushInstance?, alpha: Int) {
        mPushInstance = pushInstance
        mAlpha = alpha
    }

    /**
     * Reads the whole file into one buffer sized from the channel. Any failure, such as a missing
     * config or bad JSON, returns null. The path is the directory and the table value joined by
     * plain concatenation, with no separator added.
     */
    override fun doInBackground(vararg dirPath: String): String? {
        var fis: FileInputStream? = null
        var tableConfig: FilterConfig? = null
        val tablePicPath: String
        var fc: FileChannel? = null
        try {
            val jsonRawData: ByteArray
            val file = File(dirPath[0], "config.json")
            fis = FileInputStream(file)
            fc = fis.channel!!
            val byteBuffer = ByteBuffer.allocate(fc!!.size().toInt())
            fc.read(byteBuffer)
            jsonRawData = byteBuffer.array()
            tableConfig = JSON.parseObject(jsonRawData, FilterConfig::class.java)
            tablePicPath = dirPath[0] + tableConfig!!.table
        } catch (e: Exception) {
            return null
        } finally {
            // Closes the channel and the stream whatever the outcome; errors on close are ignored.
            try {
                fc?.close()
                fis?.close()
            } catch (e: Exception) {
            }
        }
        return tablePicPath
    }

    /**
     * Runs on the main thread and is skipped when parsing failed. Alpha is a percentage, so 80
     * becomes 0.8f.
     */
    override fun onPostExecute(tablePicPath: String?) {
        if (!TextUtils.isEmpty(tablePicPath) && mPushInstance != null) {
            mPushInstance.setFilter(tablePicPath, true, mAlpha.toFloat() / 100)
        }
    }
}
