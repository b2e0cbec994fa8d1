/*
 * Both build overloads end in the three-argument one. It fills in a missing context and ttid
 * before calling the protected constructor, so callers go through build rather than new.
 */
package com.taobao.message.kit.apmmonitor.business.base.net;

import android.content.Context;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

/**
 * The message modules' gateway request: a RemoteBusiness on the default Mtop instance, built from
 * a request object.
 */
public class CMRemoteBusiness extends RemoteBusiness {

    protected CMRemoteBusiness(Mtop mtop, Object inputDo, String ttid) {
        super(mtop, inputDo, ttid);
    }

    public static CMRemoteBusiness build(IMTOPDataObject inputDo, String ttid) {
        return build(null, inputDo, ttid);
    }

    public static CMRemoteBusiness build(Context context, IMTOPDataObject inputDo, String ttid) {
        // When no context is passed, as with the one-argument build, the Mtop SDK's global context
        // is used.
        Mtop mtop = Mtop.instance(Mtop.DEFAULT_INSTANCE_ID,
                context != null ? context : SDKConfig.getInstance().getGlobalContext());
        // A null ttid takes the Mtop instance's own ttid.
        return new CMRemoteBusiness(mtop, inputDo, ttid != null ? ttid : mtop.getTtid());
    }
}
