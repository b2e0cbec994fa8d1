/*
 * Keeps, in one shared instance, the file last picked for sending. uploadMessageFile records its
 * uri, then asks the content resolver for its display name and size, and resetFileUploaderHelper
 * clears all three fields. Nothing here sends the file; the fields only hold what was read.
 */
package com.alibaba.wireless.im.ui.chat.file.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.taobao.message.kit.util.MsgLog;

/**
 * The file the user picked to send in a chat: its name and size are read from the picker's uri
 * and kept until reset.
 */
public class FileUploaderHelper {

    private static final String TAG = "FileUploaderHelper";
    private static final FileUploaderHelper INSTANCE = new FileUploaderHelper();

    private Uri fileUri;
    private String fileName;
    /**
     * -1 means the size is unknown: not read yet, reset, or missing from the provider.
     */
    private long fileSize = -1;

    public static FileUploaderHelper getInstance() {
        return INSTANCE;
    }

    public void uploadMessageFile(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        fileUri = uri;
        // Falls back to the uri's last path segment when the provider gives no display name.
        fileName = uri.getLastPathSegment();
        fileSize = -1;
        // try-with-resources closes the cursor; a failed query is only logged and leaves the
        // fallback name and the -1 size.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) {
                    fileName = cursor.getString(nameIndex);
                }
                if (sizeIndex >= 0) {
                    fileSize = cursor.getLong(sizeIndex);
                }
            }
        } catch (Exception e) {
            MsgLog.e(TAG, "uploadMessageFile: " + e);
        }
        MsgLog.i(TAG, "uploadMessageFile: " + fileName + " (" + fileSize + " bytes)");
    }

    public void resetFileUploaderHelper() {
        fileUri = null;
        fileName = null;
        fileSize = -1;
    }
}
