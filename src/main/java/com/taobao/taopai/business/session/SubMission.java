/*
 * Sub mission names as string constants, the kind SessionClient stores.
 */
package com.taobao.taopai.business.session;

public class SubMission {
    public static String VIDEOMERGE = "videomerge";

    public static String VIDEOEDIT = "videoedit";
}
