/*
 * Declares file storage for content: it resolves three strings to a content File, gives a
 * temporary File for a File and a string, and returns a maintenance job as an RxJava Completable.
 */
package com.taobao.taopai.dlc;

import io.reactivex.Completable;
import java.io.File;

public interface CacheStorage {
    File resolveContentPath(String arg0, String arg1, String arg2);

    File getTemporaryContentPath(File arg0, String arg1);

    Completable createMaintenanceJob();
}
