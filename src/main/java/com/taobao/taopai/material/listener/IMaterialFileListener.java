/*
 * MaterialFileBusiness reports tid with folder path, percent progress, or failure.
 */
package com.taobao.taopai.material.listener;

public interface IMaterialFileListener {
    void onSuccess(String arg0, String arg1);

    void onProgress(String arg0, int arg1);

    void onFail(String arg0, String arg1, String arg2);
}
