/*
 * Builds CursorLoaders over the media store's external files table for one bucket or for all
 * buckets, newest first by date taken. newInstance and updateLoaderByBucketId both derive the
 * selection and its arguments together from the bucket id and a runtime switch, so the number of
 * placeholders and the number of arguments stay in step.
 */
package com.taobao.taopai.business.image.album.loader;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.album.entities.MediaAlbums;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.RuntimeConfiguration;

public class ImageCursorLoader extends CursorLoader {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * The only value ever bound to the media_type placeholder.
     */
    private static final int IMAGE_MINE_TYPE_FLAG = 1;

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    private static final String[] PROJECTION = {
        "_id",
        "_data",
        "_display_name",
        "mime_type",
        "width",
        "height",
        "_size"
    };

    private static final String SELECTION = "media_type" + "=? AND " + "_size" + ">0";

    private static final String SELECTION_NO_SIZE = "media_type" + "=?";

    /**
     * The bucket variants add a bucket_id placeholder, so they take two arguments instead of one.
     */
    private static final String SELECTION_BY_BUCKET = "media_type" + "=? AND " + "bucket_id" + "=? AND " + "_size" + ">0";

    private static final String SELECTION_BY_BUCKET_NO_SIZE = "media_type" + "=? AND " + "bucket_id" + "=?";

    private static final String[] SELECTION_ARGS = {String.valueOf(IMAGE_MINE_TYPE_FLAG)};

    private static final String SORT_ORDER_BY = "datetaken" + " DESC";

    /**
     * The all-buckets id gets the shared one-element array; any other id gets the media type flag
     * followed by the id, matching the bucket selections.
     */
    private static String[] getSelectionArgsByBucketId(String bucketId){
        if(MediaAlbums.All_BUCKET_ID.equals(bucketId)){
            return SELECTION_ARGS;
        }
        return  new String[]{String.valueOf(IMAGE_MINE_TYPE_FLAG), bucketId};
    }

    public static String getSelectionByBucket(Context context, String bucketId) {
        // When the switch is on, the size>0 test is dropped and zero-size files are included.
        boolean noSize = OrangeUtil.getBoolean(context, RuntimeConfiguration.KEY_IMAGE_QUERY_NO_SIZE);
        if (MediaAlbums.All_BUCKET_ID.equals(bucketId)) {
            return noSize ? SELECTION_NO_SIZE : SELECTION;
        }
        return noSize ? SELECTION_BY_BUCKET_NO_SIZE : SELECTION_BY_BUCKET;
    }

    public ImageCursorLoader(Context context, String selection, String[] selectionArgs) {
        super(context, QUERY_URI, PROJECTION, selection, selectionArgs, SORT_ORDER_BY);
    }

    /**
     * Changes the query of this existing loader in place; the new selection and arguments apply to
     * its next load.
     */
    public void updateLoaderByBucketId(String bucketId) {
        setSelection(getSelectionByBucket(getContext(),bucketId));
        setSelectionArgs(getSelectionArgsByBucketId(bucketId));
    }

    public static CursorLoader newInstance(Context context, String bucketId) {
        String selection = getSelectionByBucket(context, bucketId);
        String[] selectionArgs = getSelectionArgsByBucketId(bucketId);
        return new ImageCursorLoader(context, selection, selectionArgs);
    }

}
