/*
 * Drives the recording timeline by polling the module's recorder model on the UI poster. Each tick
 * reports a frame and the elapsed time to the callback, then either signals completion once the
 * maximum duration is reached or schedules itself again. onRecordStart begins the loop and
 * onRecordStop cancels any pending tick.
 */
package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.picasso;

import com.taobao.taopai.thread.UIPoster;

class RecordProgressHelper {


    interface IRecordProgressCallBack {
        void onRecordDurationChange(long curDuration);

        void onRecordComplete();
    }

    private final PicassoModule mModule;
    private IRecordProgressCallBack mCallBack;

    RecordProgressHelper(PicassoModule module, IRecordProgressCallBack callBack) {
        this.mModule = module;
        mCallBack = callBack;
    }


    private Runnable mUpdateTimelineTask = new Runnable() {
        @Override
        public void run() {
            mModule.recorderModel.onRecordFrame(mModule.recorderModel.getRecordingTimeMillis());
            mCallBack.onRecordDurationChange(mModule.recorderModel.getRecordingTimeMillis());

            if (mModule.recorderModel.isMaxDurationReached()) {
                // 到了最大时长
                mCallBack.onRecordComplete();
            } else {
                // The task reposts itself after a short delay (25). Once the maximum is reached it
                // stops reposting, so the loop also ends without onRecordStop.
                UIPoster.postDelayed(this, 25);
            }
        }
    };

    void onRecordStart() {
        UIPoster.post(mUpdateTimelineTask);
    }

    void onRecordStop() {
        UIPoster.removeCallbacks(mUpdateTimelineTask);
    }

}
