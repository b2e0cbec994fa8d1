package com.alibaba.wireless.privatedomain.utils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

/**
 * Writes a value into card data at a key path: keys joined by "." ("like.count"); on an array a
 * key is the element's index ("images.0.url"). The objects and arrays along the path are copied
 * before they change, so data that shares them with other cards stays as it was; a missing
 * object on the way is created. A path through a plain value or past an array's end is skipped.
 */
class KeyPathParseUtil {

    companion object {

        fun parseKeyPath(keyPath: String?, value: Any?, data: JSONObject?) {
            if (keyPath.isNullOrEmpty() || data == null) {
                return
            }
            val keys = keyPath.split(".")
            var node: Any = data
            for (i in 0 until keys.size - 1) {
                val next = copyOf(getChild(node, keys[i]) ?: if (node is JSONObject) JSONObject() else return) ?: return
                if (!setChild(node, keys[i], next)) {
                    return
                }
                node = next
            }
            setChild(node, keys[keys.size - 1], value)
        }

        private fun getChild(node: Any, key: String): Any? {
            return when (node) {
                is JSONObject -> node[key]
                is JSONArray -> key.toIntOrNull()?.takeIf { it >= 0 && it < node.size }?.let { node[it] }
                else -> null
            }
        }

        private fun setChild(node: Any, key: String, value: Any?): Boolean {
            when (node) {
                is JSONObject -> node[key] = value
                is JSONArray -> {
                    val index = key.toIntOrNull() ?: return false
                    if (index < 0 || index >= node.size) {
                        return false
                    }
                    node[index] = value
                }
                else -> return false
            }
            return true
        }

        private fun copyOf(child: Any): Any? {
            return when (child) {
                is JSONObject -> JSONObject().apply { putAll(child) }
                is Map<*, *> -> JSONObject().apply { child.forEach { (k, v) -> put(k.toString(), v) } }
                is JSONArray -> JSONArray().apply { addAll(child) }
                is List<*> -> JSONArray().apply { addAll(child) }
                else -> null
            }
        }
    }
}
