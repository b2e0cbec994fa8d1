/*
 * Wraps a MessageChannel named by sessionName so JSON content can be exchanged between two parties
 * named in mConfig. Outgoing content is wrapped with mConfig's sender and receiver into a Message
 * with domain "native" and posted. Incoming content is turned back into a Message and handed to
 * mConfig.receiveMessage only when it came from mConfig's receiver. The channel is opened when the
 * session is built and reopened by sendMessage if missing. Until mConfig is set, sends are dropped
 * and incoming messages ignored.
 */
package com.alibaba.wireless.live.dinamic.broadcast

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.AliReflect
import com.taobao.weaver.broadcast.MessageCallback
import com.taobao.weaver.broadcast.MessageChannel
import com.taobao.weaver.broadcast.MessageChannelManager

class MessageSession(val context: Context,
                     private val sessionName: String) {
    private var mMessageChannel: MessageChannel? = null
    /**
     * Set by the caller; a null value turns off both sending and receiving.
     */
    var mConfig: Config? = null

    fun sendMessage(content: JSONObject) {
        if (this.mMessageChannel == null) {
            this.initMessageChannel()
        }
        val message = setupMessage(content)
        // setupMessage returns null while mConfig is unset, so nothing is posted then.
        if (message != null && null != mMessageChannel) {
            mMessageChannel!!.postMessage(message.toJSONObject())
        }
    }

    private fun setupMessage(content: JSONObject): Message? {
        if (mConfig != null) {
            val domain = "native"
            val sender: String = mConfig!!.sender
            val receiver: String = mConfig!!.receiver
            return Message(domain, sender, receiver, content)
        }
        return null
    }

    /**
     * Kotlin initialises properties and init blocks in declaration order, so this callback must
     * stay above the init block or the channel would be built with a null callback.
     */
    private val messageCallback: MessageCallback = MessageCallback { content ->
        if (mConfig != null && content is JSONObject) {
            val message: Message = content.toJavaObject(Message::class.java) as Message
            // Example: with Config(sender = "a", receiver = "b"), content sent by "b" that is
            // non-empty reaches receiveMessage, while anything from "a" or with empty content is
            // skipped.
            if (TextUtils.equals(message.sender, mConfig?.receiver) && message.content != null && !message.content.isEmpty()) {
                mConfig?.receiveMessage(message.content)
            }
        }
    }

    init {
        this.initMessageChannel()
    }

    // Drops receivers left registered under this session name before opening a new channel
    private fun initMessageChannel() {
        val instance: MessageChannelManager = MessageChannelManager.getInstance(context)
        val channelField: Any? = AliReflect.fieldGet(instance.javaClass, instance, "mReceivers")
        if (channelField is HashMap<*, *>) {
            val keySet: Set<*> = channelField.keys
            // If the value read for mReceivers is a HashMap whose entry for sessionName is an
            // ArrayList, that list is emptied before the new channel registers.
            if (keySet.contains(sessionName)) {
                val value = channelField[sessionName]
                if (value is ArrayList<*>) {
                    value.clear()
                }
            }
        }
        this.mMessageChannel = MessageChannel(context, sessionName, messageCallback)
    }

    fun close() {
        if (mMessageChannel != null) {
            mMessageChannel!!.close()
        }
    }


    abstract class Config(val sender: String, val receiver: String) {
        abstract fun receiveMessage(msg: Any?)
    }

    private data class Message(val domain: String,
                               val sender: String,
                               val receiver: String,
                               val content: JSONObject?) {
        /**
         * Round-trips through a fastjson string so the channel receives a JSONObject holding
         * domain, sender, receiver and content.
         */
        fun toJSONObject(): JSONObject {
            val jsonString: String = JSONObject.toJSONString(this)
            return JSONObject.parseObject(jsonString)
        }
    }
}
