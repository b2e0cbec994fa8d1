/*
 * Forwards recording commands to the RecorderModelCompat held as the compositor context's
 * compositor, fetched anew on each call. Only the capture state is also kept here, so isRecording
 * and getRecordState answer from the last value set. The mode is read back from the recorder
 * model. commit does nothing because each setter acts at once.
 */
package com.taobao.taopai.container.edit.mediaeditor;

import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.record.RecorderModelCompat;

/**
 * Drives the recorder: its capture state ("record_cap_start", "record_cap_pause",
 * "record_cap_complate"), mode, maximum time and speed.
 */
public class RecordEditor implements IMediaEditor {

    private final CompositorContext compositor;

    private String recordState;

    public RecordEditor(CompositorContext compositor) {
        this.compositor = compositor;
    }

    private RecorderModelCompat recorder() {
        // Expects the context to have been given a recorder through setSupply; a player compositor
        // would fail this cast.
        return (RecorderModelCompat) compositor.getComposotor();
    }

    @Override
    public String getType() {
        return RecordEditor.class.getName();
    }

    @Override
    public void commit() {
    }

    public void setRecordState(String state) {
        this.recordState = state;
        recorder().responseRecordState(state);
    }

    public String getRecordState() {
        return recordState;
    }

    public boolean isRecording() {
        // Only the start state counts; pause, complete or no state read as false.
        return "record_cap_start".equals(recordState);
    }

    public void setRecordMode(String mode) {
        recorder().responseRecordMode(mode);
    }

    public String getRecordMode() {
        return recorder().getmRecorderModel().getRecordMode();
    }

    public void setMaxRecordTime(int timeMs) {
        recorder().responseMaxTime(timeMs);
    }

    public void setRecordSpeed(int speedLevel) {
        recorder().responseSpeed(speedLevel);
    }
}
