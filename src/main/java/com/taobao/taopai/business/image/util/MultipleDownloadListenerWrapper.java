/*
 * Collects the results of several text downloads that may finish in any order and hands them to
 * one listener as a single list ordered like the input URLs. Each finished download is tagged with
 * its URL's position in the list. When the finish count reaches the URL count, the tags are sorted
 * and the texts are forwarded.
 */
package com.taobao.taopai.business.image.util;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class MultipleDownloadListenerWrapper implements TextDownloader.TextDownloadListener {

    private List<String> mUrls;
    private MultipleTextListener mListener;
    private int mFinishCount;
    private List<TextSortBean> mTextSortBeans = new ArrayList<>();

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public MultipleDownloadListenerWrapper(List<String> urls,
                                           MultipleTextListener listener) {
        this.mUrls = urls;
        this.mListener = listener;
    }

    @Override
    public void onFinish(String url, String filePath) {
        TextSortBean bean = new TextSortBean();
        bean.text = filePath;
        // indexOf returns the first position, so repeated URLs share a seq, and the stable sort
        // keeps them in arrival order. A URL not in the list gets -1 and sorts first.
        bean.seq = mUrls.indexOf(url);
        mTextSortBeans.add(bean);

        mFinishCount++;
        // Failures are not counted, so once any download calls onFail this never fires. It also
        // never fires for an empty URL list.
        if (mFinishCount == mUrls.size()) {
            java.util.Collections.sort(mTextSortBeans);
            List<String> list = new ArrayList<>();
            for (TextSortBean textSortBean : mTextSortBeans) {
                list.add(textSortBean.text);
            }
            mListener.onFinish(list);
        }
    }

    @Override
    public void onFail(String errorMsg) {
        mListener.onFail(errorMsg);
    }

    public static class TextSortBean implements Comparable<TextSortBean> {
        public int seq;
        public String text;

        static {
            Dog.watch(264, "com.taobao.android:taopai_business");
        }

        @Override
        public int compareTo(@NonNull TextSortBean o) {
            return seq - o.seq;
        }
    }

    public interface MultipleTextListener {
        void onFinish(List<String> list);

        void onFail(String errorMsg);
    }
}
