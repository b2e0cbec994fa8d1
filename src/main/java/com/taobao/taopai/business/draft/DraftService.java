package com.taobao.taopai.business.draft;

import android.content.Context;

import java.io.File;

/**
 * The saved drafts of the recording and editing pages, one file or folder per draft key in the
 * app's draft folder.
 */
public class DraftService {

    private static final String DRAFT_DIR = "taopai_draft";

    /** Deletes the draft saved under the key, off the calling thread. */
    public static void runDeleteDraft(Context context, String draftKey) {
        final File draft = new File(context.getDir(DRAFT_DIR, Context.MODE_PRIVATE), draftKey);
        new Thread(() -> delete(draft), "DeleteDraft").start();
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
