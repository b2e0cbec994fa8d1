/*
 * An empty class with no fields, usable only as a type.
 */
package com.alibaba.wireless.video.shortvideo.event;

public class RefreshEvent {
}
