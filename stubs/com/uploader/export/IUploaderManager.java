// Stand-in for the file upload SDK's manager.
package com.uploader.export;

import android.content.Context;
import android.os.Handler;

public interface IUploaderManager {

    boolean isInitialized();

    boolean initialize(Context context, IUploaderDependency dependency);

    boolean uploadAsync(IUploaderTask task, ITaskListener listener, Handler handler);

    boolean cancelAsync(IUploaderTask task);
}
