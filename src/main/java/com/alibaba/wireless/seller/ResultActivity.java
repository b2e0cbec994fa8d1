/*
 * Makes the base ResultActivity available under this package, unchanged.
 */
package com.alibaba.wireless.seller;

public class ResultActivity extends com.alibaba.wireless.ResultActivity {
}
