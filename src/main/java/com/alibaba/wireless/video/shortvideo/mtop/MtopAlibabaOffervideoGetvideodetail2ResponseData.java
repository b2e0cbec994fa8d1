/*
 * An empty class; it carries no fields or methods of its own.
 */
package com.alibaba.wireless.video.shortvideo.mtop;

public class MtopAlibabaOffervideoGetvideodetail2ResponseData {
}
