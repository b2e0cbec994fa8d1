/*
 * An empty class with no fields or methods of its own.
 */
package com.alibaba.wireless.video.shortvideo.model;

public class VideoDetailModel {
}
