/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.api.media.task;

import android.content.Context;
import com.taobao.tixel.api.media.OnProgressCallback;
import io.reactivex.Single;
import java.io.File;

public class MediaJoinTaskBuilder {
    private File outputPath;

    public void add(MediaClipCreateInfo arg0) {
    }

    public Single toSingle(OnProgressCallback<Object> arg0) {
        return null;
    }

    public MediaJoinTaskBuilder setContext(Context arg0) {
        return null;
    }

    public void fitRectLength(MediaClipCreateInfo arg0, Object arg1) {
    }

    public void setOutputPath(File arg0) {
        this.outputPath = arg0;
    }
}
