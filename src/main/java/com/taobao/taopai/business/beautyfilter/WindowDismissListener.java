/*
 * Callback with one method, called when a window is dismissed.
 */
package com.taobao.taopai.business.beautyfilter;

public interface WindowDismissListener {
    void windowDismiss();
}
