/*
 * Adds to IMtopRequest a getter for the origin video path the request serves.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify;

import com.alibaba.wireless.videoclip.magicwand.common.network.IMtopRequest;

public interface ISpeechRequest extends IMtopRequest {

    String getOriginPath();
}
