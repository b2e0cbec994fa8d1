/*
 * Source-only int annotation marking values that hold a publication job state.
 */
package com.taobao.taopai.api.publish;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface JobState {
}
