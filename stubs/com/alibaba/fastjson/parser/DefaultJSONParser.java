/*
 * Replacement for fastjson's DefaultJSONParser as a custom deserializer sees it: it holds the
 * value being read and binds it to the class the deserializer asks for.
 */
package com.alibaba.fastjson.parser;

import com.alibaba.fastjson.JSON;

public class DefaultJSONParser {

    private final Object value;
    private final ParserConfig config;

    public DefaultJSONParser(Object value, ParserConfig config) {
        this.value = value;
        this.config = config;
    }

    public <T> T parseObject(Class<T> clazz) {
        return JSON.parseObject(JSON.toJSONString(value), clazz, config, JSON.DEFAULT_PARSER_FEATURE);
    }
}
