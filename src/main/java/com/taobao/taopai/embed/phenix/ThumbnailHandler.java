/*
 * Supplies MediaStore image and video thumbnails to the phenix loader through URIs with scheme
 * taopai-thumb, whose first path segment is a media-type code, whose second is the media id, and
 * whose kind query parameter picks the thumbnail size. The static builders create such URIs,
 * isSupported claims them by scheme, and handleScheme returns their bytes via readThumbnail.
 * readThumbnail prefers a stored thumbnail file found by querying the thumbnail table below
 * Android Q. It otherwise asks MediaStore to generate one and returns either the stored file or a
 * JPEG encoding of the bitmap.
 */
package com.taobao.taopai.embed.phenix;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.loader.LocalSchemeHandler;
import com.taobao.taopai.android.os.BuildCompat;
import com.taobao.taopai.business.util.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ThumbnailHandler implements LocalSchemeHandler {

    private static final String QUERY_PARAM_KIND = "kind";

    public static final String SCHEME = "taopai-thumb";

    /**
     * Sentinel for no known thumbnail row; findThumbnail returns it when its query matches
     * nothing.
     */
    private static final long NO_ID = Long.MIN_VALUE;

    private static final String[] PROJECTION = {
            BaseColumns._ID,
    };

    /**
     * These codes become the first path segment; readThumbnail switches on them.
     */
    private static final int MEDIA_TYPE_VIDEO = 1;

    private static final int MEDIA_TYPE_IMAGE = 2;

    private final Context context;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ThumbnailHandler(Context context) {
        this.context = context;
    }

    /**
     * For example, imageId 123 with kind 1 builds a URI with path segments 2 and 123 and kind=1.
     */
    public static Uri getImageThumbnailUri(long imageId, int kind) {
        return new Uri.Builder()
                .scheme(SCHEME)
                .appendPath("" + MEDIA_TYPE_IMAGE)
                .appendPath("" + imageId)
                .appendQueryParameter(QUERY_PARAM_KIND, "" + kind)
                .build();
    }

    public static Uri getVideoThumbnailUri(long videoId, int kind) {
        return new Uri.Builder()
                .scheme(SCHEME)
                .appendPath("" + MEDIA_TYPE_VIDEO)
                .appendPath("" + videoId)
                .appendQueryParameter(QUERY_PARAM_KIND, "" + kind)
                .build();
    }

    @Override
    public boolean isSupported(String uri) {
        try {
            // Input that cannot be parsed gives false instead of an exception.
            String scheme = Uri.parse(uri).getScheme();
            return SCHEME.equals(scheme);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public ResponseData handleScheme(String uri) throws IOException {
        byte[] array;
        // Non-I/O failures, such as a bad number in a segment or an unknown media type, are
        // wrapped so callers only see IOException.
        try {
            array = readThumbnail(uri);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
        return new ResponseData(array, 0, array.length);
    }

    private byte[] readThumbnail(String path) throws Exception {
        Uri uri = Uri.parse(path);
        List<String> segments = uri.getPathSegments();
        // A URI with fewer than two path segments throws here; handleScheme wraps that failure.
        long imageId = Long.parseLong(segments.get(1));
        int mediaType = Integer.parseInt(segments.get(0));

        Uri baseUri;
        String mediaIdColumn;
        switch (mediaType) {
        case MEDIA_TYPE_VIDEO:
            baseUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            mediaIdColumn = "video_id";
            break;
        case MEDIA_TYPE_IMAGE:
            baseUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            mediaIdColumn = "image_id";
            break;
        default:
            throw new IllegalArgumentException("invalid media type: " + mediaType);
        }

        String kindString = uri.getQueryParameter(QUERY_PARAM_KIND);
        // A missing kind parameter falls back to MINI_KIND.
        int kind = kindString != null ? Integer.parseInt(kindString) : MediaStore.Images.Thumbnails.MINI_KIND;

        ContentResolver resolver = context.getContentResolver();
        long thumbId;
        // From Android Q the thumbnail table is not queried, so only the generation path below is
        // used.
        if (!BuildCompat.isAtLeastQ()) {
            thumbId = findThumbnail(resolver, baseUri, mediaIdColumn, imageId);
        } else {
            thumbId = NO_ID;
        }

        if (NO_ID != thumbId) {
            Uri thumbUri = ContentUris.withAppendedId(baseUri, thumbId);
            // if the stored thumbnail cannot be read, a new one is requested below
            thumbId = NO_ID;
            try {
                InputStream in = resolver.openInputStream(thumbUri);
                try {
                    return IOUtil.toByteArray(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                }
            } catch (IOException ignored) {
            }
        }

        Bitmap bitmap = null;
        // Thumbnail generation may create a table row, so below Q the table is queried again to
        // prefer the stored file over re-encoding the bitmap.
        if (NO_ID == thumbId) {
            bitmap = requestThumbnail(resolver, mediaType, kind, imageId);
            if (bitmap != null) {
                if (!BuildCompat.isAtLeastQ()) {
                    thumbId = findThumbnail(resolver, baseUri, mediaIdColumn, imageId);
                }
            }
        }

        // Unlike the first attempt, an IOException while reading this file is not swallowed and
        // propagates to the caller.
        if (NO_ID != thumbId) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            InputStream in = resolver.openInputStream(ContentUris.withAppendedId(baseUri, thumbId));
            try {
                return IOUtil.toByteArray(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        }

        // Neither a stored file nor a generated bitmap is available.
        if (bitmap == null) {
            throw new FileNotFoundException();
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The bitmap is encoded as JPEG at quality 100, and recycled in the finally block even
            // if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            return baos.toByteArray();
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Returns the _ID of the first row whose media-id column equals mediaId, or NO_ID if there is
     * no such row; the id is bound as a selection argument.
     */
    private static long findThumbnail(ContentResolver resolver, Uri baseUri, String mediaIdColumn, long mediaId) {
        String selection = mediaIdColumn + " = ?";
        String[] selectionArgs = {"" + mediaId};
        Cursor cursor = resolver.query(baseUri, PROJECTION, selection, selectionArgs, null);
        try {
            int idIndex = cursor.getColumnIndexOrThrow(BaseColumns._ID);

            if (cursor.moveToNext()) {
                return cursor.getLong(idIndex);
            } else {
                return NO_ID;
            }
        } finally {
            cursor.close();
        }
    }

    private static Bitmap requestThumbnail(ContentResolver resolver, int mediaType, int kind, long mediaId) {
        switch (mediaType) {
        case MEDIA_TYPE_VIDEO:
            return MediaStore.Video.Thumbnails.getThumbnail(
                    resolver,
                    mediaId,
                    kind,
                    null);
        case MEDIA_TYPE_IMAGE: {
            return MediaStore.Images.Thumbnails.getThumbnail(
                    resolver,
                    mediaId,
                    kind,
                    null);
        }
        // readThumbnail rejects unknown types before calling this method, so this branch is not
        // reached from there.
        default:
            return null;
        }
    }
}
