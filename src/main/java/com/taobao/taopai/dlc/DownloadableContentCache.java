/*
 * Declares a content cache keyed by an int and two strings. getCachedPath answers at once, while
 * adding a file or an archive yields the File later through an RxJava Single.
 */
package com.taobao.taopai.dlc;

import io.reactivex.Single;
import java.io.File;

public interface DownloadableContentCache {
    File getCachedPath(int arg0, String arg1, String arg2);

    Single<File> addFileToCache(int arg0, String arg1, String arg2);

    Single<File> addArchiveToCache(int arg0, String arg1, String arg2);
}
