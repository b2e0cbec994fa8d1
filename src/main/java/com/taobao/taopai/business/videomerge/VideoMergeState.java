/*
 * Marker annotation without members, kept only in source, not at runtime.
 */
package com.taobao.taopai.business.videomerge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoMergeState {
}
