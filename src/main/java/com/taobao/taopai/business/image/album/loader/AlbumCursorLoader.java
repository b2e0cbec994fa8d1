/*
 * Loads the album list from the media store's external files table. A query grouped by bucket
 * returns one row per bucket with that bucket's row count, and loadInBackground puts a synthetic
 * all-buckets row ahead of those rows. The WHERE clause is chosen once, at construction, from a
 * runtime switch that decides whether zero-size files are left out.
 */
package com.taobao.taopai.business.image.album.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.album.entities.MediaAlbums;
import com.taobao.taopai.business.util.OrangeUtil;
import com.taobao.taopai.business.util.RuntimeConfiguration;

public class AlbumCursorLoader extends CursorLoader {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    private static final Uri QUERY_URI = MediaStore.Files.getContentUri("external");

    public static final String COLUMN_COUNT = "count";

    /**
     * Columns of the synthetic row; they match the result names of the projection, so the merged
     * cursor reads the same columns from both parts.
     */
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID,
        "bucket_id", "bucket_display_name", "_data", COLUMN_COUNT};

    private static final String[] PROJECTION = {MediaStore.Images.Media._ID,
        "bucket_id", "bucket_display_name", "_data", "COUNT(*) AS " + COLUMN_COUNT};

    // The closing and opening parentheses wrap the provider's WHERE clause so a GROUP BY can be appended.
    private static final String SELECTION = "media_type" + "=? AND " + "_size" + ">0)"
        + " GROUP BY (" + "bucket_id";

    /**
     * Same parenthesis trick without the size test; once the provider adds its own parentheses the
     * query reads WHERE (media_type=?) GROUP BY (bucket_id).
     */
    private static final String SELECTION_NO_SIZE = "media_type" + "=?)"
        + " GROUP BY (" + "bucket_id";

    private static final String[] SELECTION_ARGS = {
        String.valueOf(1)
    };

    private static final String BUCKET_ORDER_BY = "datetaken" + " DESC";

    public AlbumCursorLoader(Context context) {
        super(context, QUERY_URI, PROJECTION, getSelection(context), SELECTION_ARGS, BUCKET_ORDER_BY);
    }

    private static String getSelection(Context context) {
        String selection ;
        // When the switch is on, files reported with size zero stay in the bucket counts.
        if (OrangeUtil.getBoolean(context, RuntimeConfiguration.KEY_IMAGE_QUERY_NO_SIZE)) {
            selection = SELECTION_NO_SIZE;
        } else{
            selection = SELECTION;
        }
        return selection;
    }

    @Override
    public Cursor loadInBackground() {
        Cursor data = super.loadInBackground();
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        int count = 0;
        String image = null;
        if (data != null) {
            // Adds up the count of every bucket, so buckets of 3 and 5 rows give 8 for the
            // all-buckets row.
            while (data.moveToNext()) {
                count += data.getInt(data.getColumnIndex(COLUMN_COUNT));
            }
            // The path of the first grouped row becomes the cover of the all-buckets row; with no
            // cursor or no rows, the cover stays null and the count stays 0.
            if (data.moveToFirst()) {
                image = data.getString(data.getColumnIndex("_data"));
            }
        }
        // MediaAlbums.All_BUCKET_ID fills both _id and bucket_id, and the count is stored as text
        // like the other values.
        cursor.addRow(new String[]{MediaAlbums.All_BUCKET_ID, MediaAlbums.All_BUCKET_ID, "All", image, String.valueOf(count)});
        MergeCursor mergeCursor = new MergeCursor(new Cursor[]{cursor, data});
        return mergeCursor;
    }

}
