/*
 * Replacement for fastjson's ObjectDeserializer: a custom reader for one type, registered in
 * ParserConfig.
 */
package com.alibaba.fastjson.parser.deserializer;

import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Type;

public interface ObjectDeserializer {

    <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName);
}
