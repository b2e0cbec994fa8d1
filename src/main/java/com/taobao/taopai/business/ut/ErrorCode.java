/*
 * Marker annotation with source retention, so it is not kept at runtime.
 */
package com.taobao.taopai.business.ut;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
}
