// Stand-in for the file upload SDK's globals: the app context and the environment settings by environment.
package com.uploader.export;

import android.content.Context;
import android.util.SparseArray;

public class UploaderGlobal {

    private static volatile Context context;
    private static final SparseArray<IUploaderDependency> dependencies = new SparseArray<>();

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }


    public static synchronized IUploaderDependency getDependency(int env) {
        return dependencies.get(env);
    }
}
