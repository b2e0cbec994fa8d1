/*
 * An empty class that declares no fields or methods at all.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

public class TaobaoSvideoManageVideoResponseData {
}
