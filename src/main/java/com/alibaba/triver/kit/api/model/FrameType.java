/*
 * Converts between frame-type strings and the Type enum. Each category (private area, public area,
 * private tool, default) has two enum variants, and the isTrans flag picks between them. The
 * string predicates compare against fixed literals and are null-safe, because the literal's equals
 * is called.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class FrameType {
    /**
     * Each category has two values; the ones without the "2" suffix are returned when isTrans is
     * true.
     */
    public enum Type {
        PriArea,
        PriArea2,
        PubArea,
        PubArea2,
        Default,
        Default2,
        PriTool,
        PriTool2
    }

    // desc：小程序权益面板 or 迷你工具
    public static final String PRIAREA = "priArea";
    // desc：公众号权益面板
    public static final String PUBAREA = "pubArea";

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * For example, str2Type("pubArea", false) returns PubArea2. Any other string, including null
     * or "default", falls through to Default or Default2.
     */
    public static Type str2Type(String str, boolean isTrans){
        Type type;
        if(PRIAREA.equals(str)){
            type = isTrans? Type.PriArea : Type.PriArea2;
        }else if(PUBAREA.equals(str)){
            type = isTrans? Type.PubArea : Type.PubArea2;
        }else if("priTool".equals(str)) {
            type = isTrans ? Type.PriTool : Type.PriTool2;
        }else{
            type = isTrans? Type.Default : Type.Default2;
        }

        return type;
    }

    /**
     * Counts both the area variants and the tool variants as private.
     */
    public static boolean isPri(Type type) {
        return type == Type.PriArea
                || type == Type.PriTool
                || type == Type.PriArea2
                || type == Type.PriTool2;
    }

    /**
     * Unlike isPri(Type), this returns true only for "priArea" and false for "priTool"; isTool
     * checks that one.
     */
    public static boolean isPri(String frameType) {
        if (FrameType.PRIAREA.equals(frameType)){
            return true;
        }
            return false;
    }

    public static boolean isPub(String frameType) {
        if (FrameType.PUBAREA.equals(frameType)){
            return true;
        }
        return false;
    }

    public static boolean isTool(String frameType) {
        if ("priTool".equals(frameType)){
            return true;
        }
        return false;
    }

    /**
     * Both variants of a category map to the same string, so isTrans cannot be recovered:
     * type2Str(PubArea2) returns "pubArea". A null type returns "default".
     */
    public static String type2Str(Type type) {
        String str;
        if (Type.PriArea == type || Type.PriArea2 == type) {
            str = PRIAREA;
        }else if (Type.PubArea == type || Type.PubArea2 == type) {
            str = PUBAREA;
        }else if (Type.PriTool == type || Type.PriTool2 == type) {
            str = "priTool";
        }else{
            str = "default";
        }

        return str;
    }
}
