/*
 * Maps one row of the album query to a bucket id, display name, cover file path and image count,
 * reading each column by its name.
 */
package com.taobao.taopai.business.image.album.entities;

import android.content.Context;
import android.database.Cursor;

import com.taobao.taopai.business.image.album.loader.AlbumCursorLoader;

/** One album (media bucket) of the album list, read from a row of the album query. */
public class MediaAlbums {

    /** Bucket id of the row that stands for all images. */
    public static String All_BUCKET_ID = "-1";

    private String bucketId;

    private String displayName;

    private String coverPath;

    private int count;

    public static MediaAlbums valueOf(Cursor cursor) {
        MediaAlbums albums = new MediaAlbums();
        albums.bucketId = string(cursor, "bucket_id");
        albums.displayName = string(cursor, "bucket_display_name");
        albums.coverPath = string(cursor, "_data");
        // The count is read as a string and parsed; a missing column or a non-numeric value gives
        // 0 instead of throwing.
        String count = string(cursor, AlbumCursorLoader.COLUMN_COUNT);
        try {
            albums.count = count == null ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            albums.count = 0;
        }
        return albums;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Returns null when the cursor lacks the column, so a query without one of these columns
        // still yields an object.
        return index < 0 ? null : cursor.getString(index);
    }

    public String getBucketDisplayName(Context context) {
        return displayName;
    }

    public int getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getBucketId() {
        return bucketId;
    }
}
