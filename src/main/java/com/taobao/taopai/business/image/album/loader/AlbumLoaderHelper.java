/*
 * Connects the album loader to an activity's LoaderManager and passes its results to one callback
 * supplied by the caller. start must run before results can arrive, since it stores the callback
 * and starts loader 1; destory removes that loader and drops the callback. The activity is held
 * weakly, and results are no longer forwarded once it has been collected.
 */
package com.taobao.taopai.business.image.album.loader;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.alibaba.wireless.depdog.Dog;

import java.lang.ref.WeakReference;

public class AlbumLoaderHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final int LOADER_ID = 1;

    private WeakReference<FragmentActivity> mWeakActivity;

    private LoaderManager mLoaderManager;

    private LoaderCallback mLoaderCallback;

    static {
        Dog.watch(178, "androidx.loader:loader");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public AlbumLoaderHelper(FragmentActivity activity) {
        mWeakActivity = new WeakReference<>(activity);
        // The LoaderManager is fetched once here, so it stays bound to the activity given to the
        // constructor.
        mLoaderManager = activity.getSupportLoaderManager();
    }

    public void start(LoaderCallback callback) {
        this.mLoaderCallback = callback;
        mLoaderManager.initLoader(LOADER_ID, null, this);
    }

    public void destory() {
        mLoaderManager.destroyLoader(LOADER_ID);
        mLoaderCallback = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The loader gets the activity itself as its context, read back through the weak
        // reference.
        return new AlbumCursorLoader(mWeakActivity.get());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mWeakActivity.get() == null) {
            return;
        }
        // The cursor is forwarded unchanged, with the all-buckets row in front of the per-bucket
        // rows.
        mLoaderCallback.onLoadFinished(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mWeakActivity.get() == null) {
            return;
        }
        mLoaderCallback.onLoaderReset();
    }

    public interface LoaderCallback {
        void onLoadFinished(Cursor cursor);
        void onLoaderReset();
    }
}
