/*
 * Callback contract for MTOP remote-business requests that also lets a caller cancel them.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;

public interface IMtopRequest extends IRemoteBaseListener {

    void cancel();
}
