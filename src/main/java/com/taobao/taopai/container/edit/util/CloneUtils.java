/*
 * Deep-copies a serializable object by writing it to an in-memory byte stream and reading a new
 * object back from those bytes.
 */
package com.taobao.taopai.container.edit.util;

import com.alibaba.wireless.depdog.Dog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CloneUtils {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Every object reachable from obj must be serializable too; any exception while writing or
     * reading is rethrown as an unchecked RuntimeException, so callers never get null back because
     * of a failure.
     */
    public static <T extends Serializable> T clone(T obj){
        T cloneObj = null;
        try {
            //写入字节流
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ObjectOutputStream obs = new ObjectOutputStream(out);
            obs.writeObject(obj);
            obs.close();
            //分配内存，写入原始对象，生成新对象
            ByteArrayInputStream ios = new ByteArrayInputStream(out.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(ios);
            //返回生成的新对象
            cloneObj = (T)ois.readObject();
            ois.close();
        } catch (Exception e) {
            throw new RuntimeException("deep copy failed", e);
        }
        return cloneObj;
    }
}
