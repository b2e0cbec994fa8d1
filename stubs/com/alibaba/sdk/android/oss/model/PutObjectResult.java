/*
 * Stand-in for the OSS object storage SDK: the answer of an upload.
 */
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
