/*
 * All three overloads pass their arguments unchanged to the matching AlinnApiConst.apiDefine, so
 * the version and flag defaults of the shorter forms are decided there.
 */
package com.alibaba.wireless.livecore.common;

import com.alibaba.wireless.livecore.alinn.AlinnApiConst;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;

/**
 * Factory for the MtopApi descriptors of the live-room calls; hands on to AlinnApiConst.
 */
public class LiveRoomApiConst {

    public static MtopApi apiDefine(String name) {
        return AlinnApiConst.apiDefine(name);
    }

    public static MtopApi apiDefine(String name, boolean needEcode, boolean needSession) {
        return AlinnApiConst.apiDefine(name, needEcode, needSession);
    }

    public static MtopApi apiDefine(String name, String version, boolean needEcode, boolean needSession) {
        return AlinnApiConst.apiDefine(name, version, needEcode, needSession);
    }
}
