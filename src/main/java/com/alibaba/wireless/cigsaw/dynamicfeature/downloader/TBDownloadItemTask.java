/*
 * Downloads a single file through the xdownloader request queue and turns the request's lifecycle
 * events into BaseDownloadItemTask listener calls. onExecute builds a request from the task's url,
 * directory and file name, attaches innerListener and enqueues it. innerListener forwards each
 * event to the inherited mListener, with this task as the source. cancel stops the pending request
 * and removes it from the queue.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.cigsaw.dynamicfeature.log.DFLog;
import com.taobao.xdownloader.api.DLFactory;
import com.taobao.xdownloader.api.Request;
import com.taobao.xdownloader.impl.DefaultEnLoaderListener;
import com.taobao.xdownloader.impl.DefaultRetryPolicy;

public class TBDownloadItemTask extends BaseDownloadItemTask{


    /**
     * The request currently enqueued; null before onExecute and after cancel.
     */
    private Request mRequest;

    private DefaultEnLoaderListener innerListener = new DefaultEnLoaderListener(){
        @Override
        public void onStart() {
            // Each callback first runs the default listener's own handling, then forwards the
            // event, skipping the forward when no listener is set.
            super.onStart();
            if (mListener != null) {
                mListener.onStart(TBDownloadItemTask.this);
            }
        }

        @Override
        public void onProgress(long finished, long total) {
            super.onProgress(finished, total);
            if (mListener != null) {
                mListener.onProgress(TBDownloadItemTask.this, finished, total);
            }
        }

        @Override
        public void onPaused(boolean inLowNetwork) {
            super.onPaused(inLowNetwork);
            if (mListener != null) {
                mListener.onPaused(TBDownloadItemTask.this, inLowNetwork);
            }
        }

        @Override
        public void onCompleted(boolean isFromCache, long elapsedTime, String filePath) {
            super.onCompleted(isFromCache, elapsedTime, filePath);
            if (mListener != null) {
                mListener.onCompleted(TBDownloadItemTask.this, isFromCache, elapsedTime, filePath);
            }
        }

        @Override
        public void onCanceled() {
            super.onCanceled();
                if (mListener != null) {
                    mListener.onCanceled(TBDownloadItemTask.this);
                }
        }

        @Override
        public void onError(int errorCode, String msg) {
            super.onError(errorCode, msg);
            if (mListener != null) {
                mListener.onError(TBDownloadItemTask.this, errorCode, msg);
            }
        }
    };


    public TBDownloadItemTask(DownloadParams taobaoDownloadParams) {
        super(taobaoDownloadParams);
    }



    @Override
    public void cancel() {
        if(mRequest != null) {
            mRequest.stop();
            DLFactory.getInstance().getRequestQueue().cancel(mRequest);
            // Clearing the reference makes a second cancel, or a cancel before onExecute, do
            // nothing.
            mRequest = null;
        }
    }

    @Override
    public void onExecute(DownloadItemListener listener) {
        DFLog.d("DownloadItemTask", "mUrl: " + getUrl() + "  mParentPath: " + getFileDir() + "  mFileName: " +
                getFilename());
        // The factory is initialized with the installer's application only when it has no request
        // queue yet, so the first task to run sets it up.
        if(DLFactory.getInstance().getRequestQueue() == null) {
            DLFactory.getInstance().init(CigsawInstaller.INSTANCE.getApplication(), null);
        }
        // Cache path and name come from the task's directory and file name; priority is always
        // HIGH and the default retry policy is used.
        mRequest = new Request.Build()
                .setRetryPolicy(new DefaultRetryPolicy())
                .setUrl(getUrl())
                .setPriority(Request.Priority.HIGH)
                .setCachePath(getFileDir())
                .setName(getFilename())
                .setNetwork(Request.Network.NONE)
                .setListener(innerListener)
                .build();
        DLFactory.getInstance().getRequestQueue().add(mRequest);
    }


    @Override
    public String name() {
        // The group downloader logs this value as the downloader type and passes it to the
        // reporter on every start, success, failure and cancel.
        return "tb";
    }
}
