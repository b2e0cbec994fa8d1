/*
 * A response data type that has no fields and no methods.
 */
package com.alibaba.wireless.imvideo.model.mtop;

public class VideoChatOffInfoData {
}
