/*
 * Wires one audio-recording chat component from a model, view and presenter, each created lazily
 * on first use and cached in its field. The presenter is built from the other two through their
 * getters, so all three share the same instances. On mount the presenter receives the runtime
 * identifier and parameter bundle. Bubble events go to the base component first and reach the
 * presenter only if not consumed.
 */
package com.taobao.message.chat.component.audioinput;

import com.taobao.message.chat.api.component.audioinput.AudioRecordContract;
import com.taobao.message.chat.component.audioinput.base.IAudioRecordModel;
import com.taobao.message.chat.component.audioinput.model.AudioRecordModel;
import com.taobao.message.chat.component.audioinput.presenter.AudioRecordPresenter;
import com.taobao.message.chat.component.audioinput.view.AudioRecordView;
import com.taobao.message.container.common.component.BaseComponent;
import com.taobao.message.container.common.event.BubbleEvent;
import com.taobao.message.container.common.mvp.BaseState;

public class AudioRecordComponent extends BaseComponent<Object, BaseState, AudioRecordView, AudioRecordPresenter, IAudioRecordModel>
        implements AudioRecordContract.IAudioInput {

    private static final String TAG = "AudioRecordComponent";
    public static final String NAME = "component.message.chat.audioRecord";
    private AudioRecordPresenter audioRecordPresenter;
    private AudioRecordView audioRecordView;
    private AudioRecordModel audioRecordModel;

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public void componentWillMount(Object param) {
        super.componentWillMount(param);
        // This reads the field directly, so the presenter must already exist through
        // getPresenterImpl before mount; otherwise this line throws NullPointerException.
        audioRecordPresenter.setParams(getRuntimeContext().getIdentifier(), getRuntimeContext().getParam());
    }

    @Override
    protected AudioRecordView getViewImpl() {
        if (audioRecordView == null) {
            audioRecordView = new AudioRecordView();
        }
        return audioRecordView;
    }

    @Override
    protected AudioRecordPresenter getPresenterImpl() {
        if (audioRecordPresenter == null) {
            // Going through the model and view getters means a presenter built first still gets
            // the same cached model and view that the component later returns.
            audioRecordPresenter = new AudioRecordPresenter(getModelImpl(), getViewImpl());
        }
        return audioRecordPresenter;
    }

    @Override
    protected IAudioRecordModel getModelImpl() {
        if (audioRecordModel == null) {
            audioRecordModel = new AudioRecordModel();
        }
        return audioRecordModel;
    }

    @Override
    public boolean handleEvent(BubbleEvent<?> bubbleEvent) {
        // Because of the short-circuit, the presenter never sees an event the base component
        // already handled; otherwise the getter creates the presenter if needed and forwards the
        // event.
        return super.handleEvent(bubbleEvent) || getPresenterImpl() != null
                && getPresenterImpl().handleEvent(bubbleEvent);
    }

    @Override
    public void componentWillUnmount() {
        super.componentWillUnmount();
        // The presenter may never have been created. destroy() detaches the recorder listener
        // and cancels any recording in progress.
        if (audioRecordPresenter != null) {
            audioRecordPresenter.destroy();
        }
    }
}
