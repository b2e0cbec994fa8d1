/*
 * Exports a Marvel Project through DraftExporter to marvel.json and turns the exporter's
 * asynchronous callback into a blocking result. doAction starts the export, then waits on lock for
 * up to three seconds. The wait ends when a callback posted through ThreadManager.post(2, ...)
 * sets mMarvelCallback and notifies. It runs last among the draft actions (priority 2), on the
 * thread running saveDraft's task.
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import com.alibaba.marvel.Project;
import com.alibaba.marvel.exporter.DraftExporter;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;

public class MarvelDraftAction extends DraftAction {
    private final Object lock = new Object();
    private Project mProject;
    private boolean mResult = true;

    /**
     * volatile so the flag set by the callback task is seen by the waiting thread.
     */
    private volatile boolean mMarvelCallback = false;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MarvelDraftAction(String draftId) {
        super(draftId);
    }

    public MarvelDraftAction project(Project project) {
        mProject = project;
        return this;
    }

    @Override
    public boolean doAction() {
        if (mProject == null) {
            return false;
        }
        // Both flags are reset so that a reused action does not report a previous export.
        mResult = true;
        mMarvelCallback = false;
        exportDraft(mProject, getAbsolutePath(), result -> {
            mResult = result;
            synchronized (lock) {
                lock.notifyAll();
            }
        });

        // 等待导出回调，最多3秒
        if (!mMarvelCallback) {
            // The wait is skipped when the callback has already arrived. Otherwise wait returns on
            // notifyAll or after 3000 ms, and a timeout leaves mMarvelCallback false, so the
            // action fails.
            synchronized (lock) {
                try {
                    lock.wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // True only when a callback arrived and it reported completion rather than an error or a
        // cancel.
        return mMarvelCallback && mResult;
    }

    public void exportDraft(Project mProject,
                            String path,
                            DraftManager.IDraftExportListener listener) {
        DraftExporter draftExporter = new DraftExporter();
        draftExporter.setOutputPath(path);
        // Completion maps to true, and error and cancel map to false. Each sets mMarvelCallback
        // before calling the listener, so doAction can tell that a callback came.
        draftExporter.setOnCompleteListener(() -> ThreadManager.post(2, () -> {
            mMarvelCallback = true;
            if (listener != null) {
                listener.onDraftExportComplete(true);
            }
        }));

        draftExporter.setOnErrorListener((type, code, level, errorMessage) -> ThreadManager.post(2, () -> {
            mMarvelCallback = true;
            if (listener != null) {
                listener.onDraftExportComplete(false);
            }
        }));

        draftExporter.setOnCancelListener(() -> ThreadManager.post(2, () -> {
            mMarvelCallback = true;
            if (listener != null) {
                listener.onDraftExportComplete(false);
            }
        }));

        mProject.export(draftExporter);
    }

    @Override
    protected String configFileName() {
        return "marvel.json";
    }

    @Override
    public int priority() {
        return 2;
    }
}
