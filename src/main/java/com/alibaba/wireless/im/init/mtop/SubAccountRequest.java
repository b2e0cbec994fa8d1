package com.alibaba.wireless.im.init.mtop;

import com.alibaba.wireless.imvideo.model.mtop.SubAccountInfoRequest;

/**
 * Asks which account of a shop takes a chat with it (the shop's sub-account dispatch): the same
 * widget-service call as the video chat's sub-account request.
 */
public class SubAccountRequest extends SubAccountInfoRequest {
}
