/*
 * Replacement for fastjson's SerializerFeature: the writing options the code passes to
 * JSON.toJSONString, honoured by the JSON replacement.
 */
package com.alibaba.fastjson.serializer;

public enum SerializerFeature {
    /** Cycles are always cut by the replacement; accepted for compatibility of calls. */
    DisableCircularReferenceDetect,
    PrettyFormat,
    WriteClassName,
    WriteMapNullValue,
    /** Keys are always written as strings by the replacement. */
    WriteNonStringKeyAsString
}
