/*
 * Holds selections, arguments and projections for MediaStore queries that list media folders and
 * files. Fragments starting with " AND " extend a base selection, and each "?" takes one argument,
 * in order.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

import android.provider.MediaStore;

/**
 * 媒体文件查询相关的配置常量
 *
 */
public interface MediaQueryConst {

    /**
     * Alias for COUNT(*) in the folder projections, so the per-folder count is read from the
     * cursor by this name.
     */
    String COLUMN_NAME_COUNT = "COLUMN_NAME_COUNT";

    /**
     * {@link android.provider.MediaStore.MediaColumns#MIME_TYPE}可以使用通配符，
     *  {@link android.provider.MediaStore.Images.Media}
     */
    String VIDEO_MIME_SELECTION = "video/%";
    String VIDEO_BUCKET_NAME_SELECTION = " AND bucket_display_name = ? ";
    String VIDEO_ID_SELECTION = " AND _id != ? ";
    /**
     * The unbalanced ")" and "(" rely on the provider wrapping the selection in parentheses,
     * giving (size >= ?) GROUP BY (bucket_display_name), one row per folder.
     */
    String VIDEO_FOLDER_SELECTION = MediaStore.Video.Media.SIZE + " >= ? )" + " GROUP BY (" + MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
    /**
     * 用于查询文件夹内
     */
    String[] VIDEO_FOLDER_COLUMNS = new String[]{MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DATA, "COUNT(*) AS " + COLUMN_NAME_COUNT};
    /**
     * 用于查询文件夹内
     */
    String[] VIDEO_FOLDER_ARGS = new String[]{"1024"};
    String IMAGE_MIME_SELECTION = "image/%";
    String IMAGE_BUCKET_NAME_SELECTION = " AND bucket_display_name = ? ";
    String IMAGE_ID_SELECTION = " AND _id != ? ";
    String IMAGE_FOLDER_SELECTION = MediaStore.Images.Media.SIZE + " >= ? )" + " GROUP BY (" + MediaStore.Images.Media.BUCKET_DISPLAY_NAME;
    /**
     * Per folder: its name, DATA from one row of the group, and the count under COLUMN_NAME_COUNT.
     */
    String[] IMAGE_FOLDER_COLUMNS = new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA, "COUNT(*) AS " + COLUMN_NAME_COUNT};
    /**
     * The argument 1024 keeps files of at least 1024 bytes: a folder with files of 500, 2048 and
     * 5000 bytes counts 2.
     */
    String[] IMAGE_FOLDER_ARGS = new String[]{"1024"};
    /**
     * Includes DURATION, which IMAGE_BEAN_COLUMNS lacks; cursor columns follow this order.
     */
    String[] VIDEO_BEAN_COLUMNS = new String[]{
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT};
    /**
     * Takes four arguments in order: a MIME pattern such as IMAGE_MIME_SELECTION, two DATA
     * patterns to exclude, and a DATE_MODIFIED bound in seconds. Only rows strictly older than the
     * bound match.
     */
    String IMAGE_BEAN_SELECTION = MediaStore.MediaColumns.MIME_TYPE + " LIKE ? "
            + " AND (" + MediaStore.MediaColumns.DATA + " NOT LIKE ? AND " + MediaStore.MediaColumns.DATA + " NOT LIKE ?) "
            + " AND " + MediaStore.MediaColumns.DATE_MODIFIED + " < ? ";
    String VIDEO_BEAN_SELECTION = MediaStore.MediaColumns.MIME_TYPE + " LIKE ? "
            + " AND (" + MediaStore.MediaColumns.DATA + " NOT LIKE ? AND " + MediaStore.MediaColumns.DATA + " NOT LIKE ?) "
            + " AND " + MediaStore.MediaColumns.DATE_MODIFIED + " < ? ";
    String[] IMAGE_BEAN_COLUMNS = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT};
    String UPDATE_IMAGE_ID_SELECTION = MediaStore.Images.Media._ID + " = ? ";
    String UPDATE_VIDEO_ID_SELECTION = MediaStore.Video.Media._ID + " = ? ";
}
