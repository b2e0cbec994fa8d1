/*
 * Replacement for fastjson's ParserConfig: holds the deserializers registered per type, which the
 * JSON replacement asks before its own binding.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParserConfig {

    private final Map<Type, ObjectDeserializer> deserializers = new ConcurrentHashMap<Type, ObjectDeserializer>();

    public void putDeserializer(Type type, ObjectDeserializer deserializer) {
        deserializers.put(type, deserializer);
    }

    public ObjectDeserializer getDeserializer(Type type) {
        return deserializers.get(type);
    }
}
