/*
 * Loads the image rows of one album bucket through a LoaderManager and hands them to a callback as
 * MediaImage objects. The bucket comes from an "ALBUM" parcelable in the Bundle and falls back to
 * the all-buckets id; onCreateLoader records it so that restart can tell whether a new query is
 * needed. setMaxImageSize can cap the results, and existFilter separately drops entries whose
 * files can no longer be opened. The activity is held weakly, and results are not delivered once
 * it is gone.
 */
package com.taobao.taopai.business.image.album.loader;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.album.entities.MediaAlbums;
import com.taobao.taopai.business.image.edit.entities.MediaImage;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageCursorHelper implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Value for setMaxImageSize that switches the cap off; it is also the starting value.
     */
    public static final int IMAGE_SIZE_NO_LIMIT = -1;
    public static final int IMAGE_LOADER_ID = 201;
    private static final String TAG = "ImageCursor";

    private WeakReference<Activity> mWeakActivity;

    private LoaderCallback mLoaderCallback;

    private LoaderManager mLoaderManager;

    /**
     * Bucket of the most recently created loader, which restart compares against.
     */
    private String mCurrentBucketId;

    private int mMaxImageSize;

    static {
        Dog.watch(178, "androidx.loader:loader");
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ImageCursorHelper(FragmentActivity activity, LoaderCallback loaderCallback) {
        mMaxImageSize = IMAGE_SIZE_NO_LIMIT;
        mWeakActivity = new WeakReference<Activity>(activity);
        this.mLoaderCallback = loaderCallback;

        mLoaderManager = activity.getSupportLoaderManager();
    }

    public void setMaxImageSize(int maxImageSize) {
        this.mMaxImageSize = maxImageSize;
    }

    public void start(Bundle data) {
        start(data, IMAGE_LOADER_ID);
    }

    /**
     * initLoader reuses a loader that already exists under this id, along with its first Bundle,
     * so a new album only takes effect through restart.
     */
    public void start(Bundle data, int loaderId) {
        mLoaderManager.initLoader(loaderId, data, this);
    }

    public void restart(Bundle data) {
        String bucketId = getBucketId(data);
        // Reloads when the new bucket id is empty or differs from the current one, ignoring case;
        // picking the same album again does nothing.
        if (TextUtils.isEmpty(bucketId) || !bucketId.equalsIgnoreCase(mCurrentBucketId)) {
            // Expects a loader already registered under IMAGE_LOADER_ID, so start(Bundle) with the
            // default id has to run first. It points that loader at the new bucket, and
            // restartLoader then builds a fresh loader through onCreateLoader, which updates
            // mCurrentBucketId.
            ImageCursorLoader loader = (ImageCursorLoader) mLoaderManager.<Cursor>getLoader(IMAGE_LOADER_ID);
            loader.updateLoaderByBucketId(bucketId);
            mLoaderManager.restartLoader(IMAGE_LOADER_ID, data, this);
        }
    }

    public void destory() {
        destory(IMAGE_LOADER_ID);
    }

    public void destory(int loaderId) {
        // After this, onLoadFinished no longer passes results on, because the callback is null.
        mLoaderManager.destroyLoader(loaderId);
        mLoaderCallback = null;
    }

    private String getBucketId(Bundle bundle) {
        if (bundle == null) {
            return MediaAlbums.All_BUCKET_ID;
        }
        MediaAlbums album = bundle.getParcelable("ALBUM");
        if (album == null) {
            return MediaAlbums.All_BUCKET_ID;
        } else {
            return album.getBucketId();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        mCurrentBucketId = getBucketId(bundle);
        return ImageCursorLoader.newInstance(mWeakActivity.get(), mCurrentBucketId);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (mWeakActivity.get() == null || cursor == null) {
            return;
        }
        // Rewinds before reading, because the same cursor can be delivered again after it has
        // already been read to the end.
        cursor.moveToPosition(-1);
        List<MediaImage> mediaImages = new ArrayList<MediaImage>();

        int imageSize = 0;
        // Stops at the end of the cursor or at the cap; with a cap of 2 and five rows, two images
        // are built.
        while (cursor.moveToNext() && !hasReachedMaxImageSize(imageSize)) {
            mediaImages.add(MediaImage.valueOf(cursor));
            imageSize++;
        }
        if (mLoaderCallback != null) {
            mLoaderCallback.onLoadFinished(mediaImages);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (mWeakActivity.get() == null) {
            return;
        }
        mLoaderCallback.onLoaderReset();
    }

    private boolean hasReachedMaxImageSize(int imageSize) {
        if (mMaxImageSize == IMAGE_SIZE_NO_LIMIT) {
            return false;
        }
        return imageSize >= mMaxImageSize;
    }

    /**
     * Removes from the list, in place, every entry whose regular path cannot be opened for reading
     * through the ContentResolver, then returns the same list; with a null context the list comes
     * back unchanged.
     */
    public List<MediaImage> existFilter(Context context, List<MediaImage> medias) {
        if (context == null) {
            return medias;
        }
        ContentResolver resolver = context.getContentResolver();
        Iterator<MediaImage> iterator = medias.iterator();
        while (iterator.hasNext()) {
            MediaImage mediaImage = iterator.next();
            try {
                Uri uri = Uri.parse(mediaImage.getRegularPath());
                AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
                // A null descriptor and a FileNotFoundException both count as missing; an opened
                // descriptor is closed right away, since only the ability to open it is checked.
                if (fd == null) {
                    iterator.remove();
                } else {
                    try {
                        fd.close();
                    } catch (IOException e) {}
                }
            } catch (FileNotFoundException e) {
                iterator.remove();
            }
        }
        return medias;
    }

    public interface LoaderCallback {
        void onLoadFinished(List<MediaImage> data);
        void onLoaderReset();
    }

}
