/*
 * Declares a single callback for recording a button click with extra string arguments.
 */
package com.taobao.taopai.business.image.adaptive.stat;

public interface Statistic {
    void buttonClicked(String arg0, String arg1, String... arg2);
}
