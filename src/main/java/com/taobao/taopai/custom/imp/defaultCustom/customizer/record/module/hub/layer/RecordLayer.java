package com.taobao.taopai.custom.imp.defaultCustom.customizer.record.module.hub.layer;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;

import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;
import com.taobao.taopai.container.edit.mediaeditor.RecordEditor;

/**
 * The default hub's record page layer over the hub's view: it binds the business layer (filter,
 * sticker and music buttons, side entrance) and the record and done buttons, hands it the page's
 * results, and closes the page on Back.
 */
public class RecordLayer extends BasicViewLayer {

    private final Fragment mFragment;
    private final RecordBusinessLayer mBusinessLayer;

    public RecordLayer(View contentView, Fragment fragment, TaopaiParams taopaiParams, RecorderModel recorderModel,
                       MediaEditorSession editorSession) {
        super(contentView.getContext(), contentView);
        this.mFragment = fragment;
        this.mBusinessLayer = new RecordBusinessLayer(contentView, fragment, taopaiParams, recorderModel, editorSession);
        // the record button starts and pauses a clip; done completes the recording
        final RecordEditor recordEditor = editorSession.getRecordEditor();
        contentView.findViewById(R.id.btn_record).setOnClickListener(v -> {
            recordEditor.setRecordState(recordEditor.isRecording() ? "record_cap_pause" : "record_cap_start");
            ((CheckedTextView) v).setChecked(recordEditor.isRecording());
        });
        contentView.findViewById(R.id.taopai_record_done).setOnClickListener(v -> {
            recordEditor.setRecordState("record_cap_pause");
            recordEditor.setRecordState("record_cap_complate");
        });
    }

    /** Back on the record page: the page closes. */
    public void processBack() {
        if (mFragment.getActivity() != null) {
            mFragment.getActivity().finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mBusinessLayer.onActivityResult(requestCode, resultCode, data);
    }

    /** The layer holds nothing that runs while the page is paused. */
    public void onPause() {
    }

    public void onDestroy() {
        mBusinessLayer.onDestory();
    }
}
