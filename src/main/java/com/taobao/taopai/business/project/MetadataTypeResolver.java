/*
 * fastjson deserializer that ignores the requested type and field name and always parses the
 * current JSON value as Metadata1. ProjectBuilder1.loadProject registers it for the Metadata
 * interface, so metadata read back from a project file is a Metadata1.
 */
package com.taobao.taopai.business.project;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.project.json.Metadata1;

import java.lang.reflect.Type;

public class MetadataTypeResolver implements ObjectDeserializer {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
        Dog.watch(317, "com.alibaba:fastjson");
    }

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // The unchecked cast means a caller expecting any T other than a Metadata1 type gets a
        // ClassCastException where the result is used.
        return (T) parser.parseObject(Metadata1.class);
    }
}
