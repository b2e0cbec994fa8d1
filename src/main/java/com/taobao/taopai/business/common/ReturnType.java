/*
 * Holds the string code "edit" for the edit return type in a public, non-final static field.
 */
package com.taobao.taopai.business.common;

public class ReturnType {
    public static String EDIT = "edit";
}
