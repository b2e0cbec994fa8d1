/*
 * Compresses a list of picked media in parallel with CompressTask and shows a progress dialog
 * while they run. Each task's result is added to a shared list under a lock as it completes. When
 * the list size reaches the input size, the list is sorted and handed to the listener. The dialog
 * is then dismissed if the Activity is still live.
 */
package com.taobao.taopai.business.image.task;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.edit.view.ProgressDialog;
import com.taobao.taopai.business.image.external.Image;
import com.taobao.taopai.business.image.util.Collections;

import java.util.ArrayList;
import java.util.List;

public class CompressTaskManager {
    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private Context mContext;
    private ProgressDialog mProgressDialog;

    public interface OnCompressListener {
        void onComplete(List<Image> images);
    }

    public CompressTaskManager(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(context);
    }

    /**
     * Guards the shared result list, because several task completions add to it.
     */
    private Object mLockObj = new Object();

    public void startCompress(List<MediaImage> mediaList, final OnCompressListener onCompressListener) {
        // When Collections.isEmpty reports the list empty, no dialog is shown and the listener is
        // never called.
        if (Collections.isEmpty(mediaList)) return;
        final List<Image> compressed = new ArrayList<>();
        mProgressDialog.show();
        final int sourceCount = mediaList.size();
        for (int i = 0; i < mediaList.size(); i ++) {
            MediaImage m = mediaList.get(i);
            // Each item's index becomes its sequence, which the result Image copies, so results
            // can be matched to input positions even though tasks finish out of order.
            m.setSequence(i);

            CompressTask compressTask = new CompressTask(mContext) {
                @Override
                protected void onPostExecute(Image image) {
                    super.onPostExecute(image);
                    synchronized (mLockObj) {
                        compressed.add(image);
                        // The listener fires only after every task has added a result, including
                        // results that kept their source path.
                        if (compressed.size() == sourceCount) {
                            //order again
                            java.util.Collections.sort(compressed);
                            onCompressListener.onComplete(compressed);
                            // The dialog stays up when the context is not an Activity or when the
                            // Activity is finishing.
                            if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
                                dismissProgressDialog();
                            }
                        }
                    }
                }
            };
            // The thread pool executor lets compressions run in parallel rather than one after
            // another.
            compressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, m);
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
