/*
 * Copies a MediaStore video, looked up by its id, into the project's video output file on a
 * background thread, then hands the copied file's absolute path to the callback given at
 * construction. The output file is chosen before the task starts, and each copyForAndroidQ call
 * runs one copy and one callback.
 */
package com.taobao.taopai.business;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.util.FileUtil;
import com.taobao.taopai.logging.Log;

import java.io.File;

class TPMergeManager {

    private OnTPMergeManagerCallback mCallback;

    TPMergeManager(OnTPMergeManagerCallback callback) {
        mCallback = callback;
    }

    public interface OnTPMergeManagerCallback {
        void onAndroidQCopyComplete(String path);
    }

    void copyForAndroidQ(Context context, Project project, long videoId) {
        File outputFile = ProjectCompat.createVideoOutputPath(context, project);

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... args) {
                try {
                    // The id is appended as a path segment, so id 42 gives the external video
                    // content URI ending in /42, which is then opened read-only.
                    Uri outPutUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(videoId)).build();
                    ParcelFileDescriptor pfd = context.getContentResolver()
                            .openFileDescriptor(outPutUri, "r");
                    FileUtil.copy(pfd, outputFile);
                    return outputFile.getAbsolutePath();
                } catch (Exception e) {
                    Log.e("TPMergeManager", "", e);
                    e.printStackTrace();
                    // Any failure yields null, so the callback receives null instead of a path.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String outputPath) {
                super.onPostExecute(outputPath);
                // onPostExecute runs on the main thread; with a null callback the result is
                // dropped.
                if (mCallback != null) {
                    mCallback.onAndroidQCopyComplete(outputPath);
                }
            }
        }.execute();
    }

}
