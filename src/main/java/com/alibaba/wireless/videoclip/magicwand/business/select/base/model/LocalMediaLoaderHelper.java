/*
 * Queries the MediaStore for video and image folders and for paged lists of media items, and turns
 * each cursor row into a FolderBean or a media bean. Paging is keyed on the last bean of the
 * previous page. The selection builders and the argument builders must agree on placeholder order.
 * Rows with width, height or (for video) duration missing are repaired. updateVideoPath points the
 * shared sMetaRetriever at the file, the create methods read the values from it, and any recovered
 * values are written back to MediaStore. The folder queries also supply the per-folder count.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.BaseLocalMediaBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.FolderBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalImageBean;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.model.bean.LocalVideoBean;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.MediaQueryConst;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.taobao.taopai.media.android.MediaMetadataSupport;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaLoaderHelper {

    /**
     * Page size used when no base bean is given, that is, for the first page.
     */
    public static final int FIRST_LOAD_COUNT = 18;
    /**
     * Page size for each following page, chosen in getSortAndLimit when a base bean is passed.
     */
    public static final int NORMAL_LOAD_COUNT = 36;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * Shared by every row-building call. The setDataSource in updateVideoPath and the
     * getInteger/getLong reads that follow form one sequence on this single instance, so they must
     * run in that order with nothing else switching its source in between.
     */
    private static final MediaMetadataRetriever sMetaRetriever = new MediaMetadataRetriever();

    public static List<FolderBean> getVideoFolderBean() {
        List<FolderBean> folderList = new ArrayList<>();
        // The selection closes its own parenthesis and opens "GROUP BY (" without closing it. This
        // relies on the provider wrapping the selection in parentheses, so that the trailing ")"
        // completes the GROUP BY and gives one row per bucket display name.
        String selection = MediaStore.MediaColumns.SIZE + " >= ? "
                + ")"
                + " GROUP BY (" + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME;

        // The single "?" (minimum size) is filled from VIDEO_FOLDER_ARGS. Newest modification
        // first decides the order of the folders.
        try (Cursor cursor = AppUtil.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaQueryConst.VIDEO_FOLDER_COLUMNS,
                selection,
                MediaQueryConst.VIDEO_FOLDER_ARGS,
                MediaStore.MediaColumns.DATE_MODIFIED + " desc")) {

            // A null cursor or no rows yields an empty list, never null. try-with-resources closes
            // the cursor even when a row throws.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FolderBean folderBean = createVideoFolderBean(cursor);
                    // Rows without a bucket name give null and are left out.
                    if (folderBean != null) {
                        folderList.add(folderBean);
                    }

                } while (cursor.moveToNext());
            }
        }
        return folderList;
    }

    public static List<FolderBean> getImageFolderBean() {
        List<FolderBean> folderList = new ArrayList<>();
        // Same grouped selection as for video, run against the images table.
        String selection = MediaStore.MediaColumns.SIZE + " >= ? "
                + ")"
                + " GROUP BY (" + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME;

        // The placeholder is filled from IMAGE_FOLDER_ARGS. The ordering rules are the same as for
        // video folders.
        try (Cursor cursor = AppUtil.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaQueryConst.IMAGE_FOLDER_COLUMNS,
                selection,
                MediaQueryConst.IMAGE_FOLDER_ARGS,
                MediaStore.MediaColumns.DATE_MODIFIED + " desc")) {

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FolderBean folderBean = createImageFolderBean(cursor);
                    if (folderBean != null) {
                        folderList.add(folderBean);
                    }
                } while (cursor.moveToNext());
            }
        }
        return folderList;
    }

    /**
     * Paged query. With a null base bean it loads the newest FIRST_LOAD_COUNT rows. Otherwise it
     * loads up to NORMAL_LOAD_COUNT rows that follow the base bean in (DATE_MODIFIED, _ID) order.
     * For example, a base time of 500 and id 7 returns rows with DATE_MODIFIED < 500, or with
     * DATE_MODIFIED = 500 and _ID < 7. A non-null folder limits the result to that bucket.
     */
    public static List<LocalVideoBean> getVideoBeanList(FolderBean folderBean, BaseLocalMediaBean baseVideoBean) {
        List<LocalVideoBean> videoBeanList = new ArrayList<>();

        // Selection, arguments and the sort/limit clause are each built from the same two
        // parameters, so they stay consistent for each of the four folder/base combinations.
        try (Cursor cursor = AppUtil.getApplication().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaQueryConst.VIDEO_BEAN_COLUMNS,
                getVideoBeanSelection(folderBean, baseVideoBean),
                getVideoSelectionArgs(folderBean, baseVideoBean),
                getSortAndLimit(true, baseVideoBean))) {

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LocalVideoBean videoBean = createVideoBean(cursor);

                    // Rows whose file no longer exists give null and are skipped. A page can
                    // therefore hold fewer beans than the limit even when more rows exist.
                    if (videoBean != null) {
                        videoBeanList.add(videoBean);
                    }

                } while (cursor.moveToNext());
            }
        }

        return videoBeanList;
    }

    public static List<LocalImageBean> getImageBeanList(FolderBean folderBean, BaseLocalMediaBean baseImageBean) {
        List<LocalImageBean> localImageBeanList = new ArrayList<>();

        try (Cursor cursor = AppUtil.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                     MediaQueryConst.IMAGE_BEAN_COLUMNS,
                     getImageBeanSelection(folderBean, baseImageBean),
                     getImageSelectionArgs(folderBean, baseImageBean),
                     getSortAndLimit(false, baseImageBean))) {

            // A null cursor or an empty result gives an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    LocalImageBean localImageBean = createImageBean(cursor);

                    // No null check is needed because createImageBean returns a bean for every
                    // row, including rows whose file is gone.
                    localImageBeanList.add(localImageBean);

                } while (cursor.moveToNext());
            }
        }
        return localImageBeanList;
    }

    private static FolderBean createVideoFolderBean(Cursor cursor) {
        String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
        if (TextUtils.isEmpty(folderName)) {
            return null;
        }
        // The count is read from a column named COLUMN_NAME_COUNT, which the folder projection has
        // to supply. If it is missing, getColumnIndex returns -1.
        int count = cursor.getInt(cursor.getColumnIndex("COLUMN_NAME_COUNT"));
        // With GROUP BY, this path comes from one file of the group and serves as the folder's
        // sample path.
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

        FolderBean folderBean = new FolderBean();
        folderBean.bucketName = folderName;
        folderBean.count = count;
        folderBean.path = path;
        return folderBean;
    }

    private static FolderBean createImageFolderBean(Cursor cursor) {
        String folderName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
        if (TextUtils.isEmpty(folderName)) {
            return null;
        }
        int count = cursor.getInt(cursor.getColumnIndex("COLUMN_NAME_COUNT"));
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

        FolderBean folderBean = new FolderBean();
        folderBean.bucketName = folderName;
        folderBean.count = count;
        folderBean.path = path;
        return folderBean;
    }

    /**
     * Returns null only when the file at DATA is missing. Otherwise it always returns a bean, even
     * when the metadata repair fails.
     */
    private static LocalVideoBean createVideoBean(Cursor cursor) {
        String url = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        if (!FileUtil.isFileExist(url)) {
            return null;
        }

        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DURATION));
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH));
        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT));
        long lastModifyTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
        String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
        // The repair is attempted when any of width, height or duration is not positive. Rows with
        // all three set skip the file access entirely.
        if ((width <= 0 || height <= 0 || duration <= 0)) {
            // Loads the file into sMetaRetriever. The reads below are only meaningful after this
            // returns true.
            boolean updateResult = updateVideoPath(id, url);
            if (updateResult) {
                ContentValues values = new ContentValues();
                if (width <= 0) {
                    // The default 0 keeps the width non-positive when the key is absent, so it is
                    // not queued for write-back.
                    width = MediaMetadataSupport.getInteger(sMetaRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 0);
                    if (width > 0) {
                        values.put(MediaStore.Video.VideoColumns.WIDTH, width);
                    }
                }

                if (height <= 0) {
                    height = MediaMetadataSupport.getInteger(sMetaRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 0);
                    if (height > 0) {
                        values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
                    }
                }

                if (duration <= 0) {
                    // MediaMetadataRetriever reports the duration in milliseconds. It is only
                    // queued for the update if it is positive.
                    duration = MediaMetadataSupport.getLong(
                            sMetaRetriever,
                            MediaMetadataRetriever.METADATA_KEY_DURATION, 0);
                    if (duration > 0) {
                        values.put(MediaStore.Video.VideoColumns.DURATION, duration);
                    }
                }

                // Only values that were actually recovered are written back, so later queries read
                // them straight from MediaStore and skip this repair.
                if (values.size() > 0) {
                    ContentResolver cr = AppUtil.getApplication().getContentResolver();
                    // The update is matched by _ID alone. Example: id 42 binds "42" to "_id = ?"
                    // and updates exactly that row.
                    cr.update(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            values,
                            MediaStore.Video.VideoColumns._ID + " = ? ",
                            new String[]{String.valueOf(id)}
                    );
                }
            }
        }
        // The bean is built from the repaired values. Any value that stayed at 0 or below is kept
        // as it is.
        LocalVideoBean localVideoBean = new LocalVideoBean();
        localVideoBean.id = id;
        localVideoBean.name = name;
        localVideoBean.size = size;
        localVideoBean.mediaPath = url;
        // The content URI is the table URI plus the id, for example …/video/media plus "42" for id
        // 42.
        localVideoBean.mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                .buildUpon()
                .appendEncodedPath(String.valueOf(id))
                .build();
        localVideoBean.width = width;
        localVideoBean.height = height;
        localVideoBean.lastModifyTime = lastModifyTime;
        localVideoBean.duration = duration;

        return localVideoBean;
    }

    /**
     * Unlike createVideoBean, no existence check is made, so every row gives a bean.
     */
    private static LocalImageBean createImageBean(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        String url = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
        String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH));
        long modifyTime = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT));

        // Images have no duration, so only width and height trigger the repair through the shared
        // retriever.
        if ((width <= 0 || height <= 0)) {
            boolean updateResult = updateVideoPath(id, url);
            if (updateResult) {
                ContentValues values = new ContentValues();
                if (width <= 0) {
                    width = MediaMetadataSupport.getInteger(sMetaRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 0);
                    if (width > 0) {
                        values.put(MediaStore.Video.VideoColumns.WIDTH, width);
                    }
                }

                if (height <= 0) {
                    height = MediaMetadataSupport.getInteger(sMetaRetriever, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 0);
                    if (height > 0) {
                        values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
                    }
                }

                // Recovered sizes are written to the images table, again matched by _ID.
                if (values.size() > 0) {
                    ContentResolver cr = AppUtil.getApplication().getContentResolver();
                    cr.update(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values,
                            MediaStore.Video.VideoColumns._ID + " = ? ",
                            new String[]{String.valueOf(id)}
                    );
                }
            }
        }

        LocalImageBean localImageBean = new LocalImageBean();
        localImageBean.id = id;
        localImageBean.name = name;
        localImageBean.size = size;
        localImageBean.mediaPath = url;
        localImageBean.mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                .buildUpon()
                .appendEncodedPath(String.valueOf(id))
                .build();
        // The image file itself serves as its thumbnail path.
        localImageBean.thumbnailPath = localImageBean.mediaPath;
        localImageBean.width = width;
        localImageBean.height = height;
        localImageBean.lastModifyTime = modifyTime;
        return localImageBean;
    }


    /**
     * Placeholder order (mime, two path patterns, date, bucket, date, id) must match the argument
     * arrays built in getVideoSelectionArgs. Changing one without the other shifts every value.
     */
    private static String getVideoBeanSelection(FolderBean folderBean, BaseLocalMediaBean baseVideoBean) {
        // The first four placeholders are always present: MIME pattern, two excluded path
        // patterns, then the upper date bound.
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ? "
                //过滤 .开头，/LOST.DIR 路径
                + " AND (" + MediaStore.MediaColumns.DATA + " NOT LIKE ? AND "
                + MediaStore.MediaColumns.DATA + " NOT LIKE ?) "
                + " AND " + MediaStore.MediaColumns.DATE_MODIFIED + " <= ? ";

        // Adds the fifth placeholder, the bucket name, ahead of the paging pair.
        if (folderBean != null) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ? ";
        }

        // With the base date also used as the "<=" bound, the OR pair excludes the base row itself
        // and every newer row.
        if (baseVideoBean != null) {
            selection += " AND (" + MediaStore.MediaColumns.DATE_MODIFIED + " < ? OR "
                    + MediaStore.MediaColumns._ID + " < ?) ";
        }
        return selection;
    }

    private static String[] getVideoSelectionArgs(FolderBean folderBean, BaseLocalMediaBean baseVideoBean) {
        // Argument counts per case: no folder and no base gives 4, folder only gives 5, base only
        // gives 6, both give 7. Each matches the placeholders added by getVideoBeanSelection.
        String[] selectionArgs = null;
        // Without a base bean the date bound is Integer.MAX_VALUE, so the "<=" test passes for any
        // stored time in seconds.
        if (folderBean == null && baseVideoBean == null) {
            // The two path patterns drop paths containing "/." (hidden files and folders) and
            // paths containing "/LOST.DIR".
            selectionArgs = new String[]{
                    "video/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(Integer.MAX_VALUE)};

        } else if (folderBean != null && baseVideoBean == null) {
            selectionArgs = new String[]{
                    "video/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(Integer.MAX_VALUE),
                    folderBean.bucketName};

        } else if (folderBean == null && baseVideoBean != null) {
            // Next page across all folders: rows older than the base bean, or of its time with a
            // smaller id.
            selectionArgs = new String[]{
                    "video/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(baseVideoBean.lastModifyTime),
                    String.valueOf(baseVideoBean.lastModifyTime),
                    String.valueOf(baseVideoBean.id)};

        } else {
            // Next page inside one folder. The bucket name comes before the time and id, as in
            // the selection.
            selectionArgs = new String[]{
                    "video/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(baseVideoBean.lastModifyTime),
                    folderBean.bucketName,
                    String.valueOf(baseVideoBean.lastModifyTime),
                    String.valueOf(baseVideoBean.id)};

        }
        return selectionArgs;
    }

    private static String[] getImageSelectionArgs(FolderBean folderBean, BaseLocalMediaBean baseImageBean) {
        String[] selectionArgs = null;
        // Same four cases and order as the video version, but matched against
        // getImageBeanSelection with an "image/%" MIME pattern.
        if (folderBean == null && baseImageBean == null) {
            selectionArgs = new String[]{
                    "image/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(Integer.MAX_VALUE)};

        } else if (folderBean != null && baseImageBean == null) {
            selectionArgs = new String[]{
                    "image/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(Integer.MAX_VALUE),
                    folderBean.bucketName};

        } else if (folderBean == null && baseImageBean != null) {
            selectionArgs = new String[]{
                    "image/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(baseImageBean.lastModifyTime),
                    String.valueOf(baseImageBean.lastModifyTime),
                    String.valueOf(baseImageBean.id)};

        } else {
            selectionArgs = new String[]{
                    "image/%",
                    "%/.%",
                    "%/LOST.DIR%",
                    String.valueOf(baseImageBean.lastModifyTime),
                    folderBean.bucketName,
                    String.valueOf(baseImageBean.lastModifyTime),
                    String.valueOf(baseImageBean.id)};

        }
        return selectionArgs;
    }

    /**
     * First tries the file path. If that throws, it retries with the video content URI built from
     * the id, and returns false only when both fail. On true, sMetaRetriever stays pointed at that
     * source for the caller's reads. createImageBean calls it too.
     */
    private static boolean updateVideoPath(long id, String url) {
        boolean updateResult = true;
        try {
            sMetaRetriever.setDataSource(url);

        } catch (Exception e) {
            try {
                sMetaRetriever.setDataSource(AppUtil.getApplication(),
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI.buildUpon()
                                .appendPath(String.valueOf(id)).build());
            } catch (Exception e1) {
                updateResult = false;
            }
        }
        return updateResult;
    }

    /**
     * Same shape and placeholder order as getVideoBeanSelection; getImageSelectionArgs must follow
     * it.
     */
    private static String getImageBeanSelection(FolderBean folderBean, BaseLocalMediaBean baseImageBean) {
        String selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ? "
                //过滤 .开头，/LOST.DIR 路径
                + " AND (" + MediaStore.MediaColumns.DATA + " NOT LIKE ? AND "
                + MediaStore.MediaColumns.DATA + " NOT LIKE ?) "
                + " AND " + MediaStore.MediaColumns.DATE_MODIFIED + " <= ? ";

        if (folderBean != null) {
            selection += " AND " + MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + " = ? ";
        }

        if (baseImageBean != null) {
            selection += " AND (" + MediaStore.MediaColumns.DATE_MODIFIED + " < ? OR "
                    + MediaStore.MediaColumns._ID + " < ?) ";
        }
        return selection;
    }

    /**
     * The LIMIT is appended to the sort order. Example: a null bean gives "date_modified DESC, _id
     * DESC LIMIT 18". The _id tie-break matches the paging clause, so pages neither skip nor
     * repeat rows that share a time.
     */
    private static String getSortAndLimit(boolean isVideo, BaseLocalMediaBean bean) {
        int loadCount = bean == null ? FIRST_LOAD_COUNT : NORMAL_LOAD_COUNT;
        return MediaStore.MediaColumns.DATE_MODIFIED + " DESC, " + MediaStore.MediaColumns._ID + " DESC LIMIT " + loadCount;
    }

}
