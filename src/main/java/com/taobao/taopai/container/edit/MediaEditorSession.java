/*
 * Builds a set of media editors and a player controller around one Project for a compositor
 * context, and passes their changes to registered observers as string events. The constructor
 * picks editors by the context's condition: effect and decoration editors for every condition,
 * then video, audio and a player controller for VIDEO; video, audio, camera and record for RECORD;
 * and image for IMAGE. Editor, recorder-model and image property ids become state_data names,
 * player callbacks become state_player events, and plugin commands become command responses.
 * commit and rollback hand either the working project or a clone taken at construction to a
 * data-operation callback, and destroy unregisters the listeners.
 */
package com.taobao.taopai.container.edit;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.image.edit.ImageEditCompat;
import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.container.edit.comprovider.CompositorContext;
import com.taobao.taopai.container.edit.comprovider.ProviderCondition;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.AudioEditor;
import com.taobao.taopai.container.edit.mediaeditor.CameraEditor;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.container.edit.mediaeditor.EffectEditor;
import com.taobao.taopai.container.edit.mediaeditor.IMediaEditor;
import com.taobao.taopai.container.edit.mediaeditor.ImageEditor;
import com.taobao.taopai.container.edit.mediaeditor.RecordEditor;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.edit.util.CloneUtils;
import com.taobao.taopai.container.plugin.IPlugin;
import com.taobao.taopai.container.record.RecorderModelCompat;
import com.taobao.taopai.media.MediaPlayer2;
import com.taobao.tixel.api.media.CompositingPlayer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseObservable, but events go out through the IObserver list rather than through
 * property notifications.
 */
public class MediaEditorSession extends BaseObservable {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    /**
     * Holds the editors created for the current condition, in creation order; commit() walks this
     * list, so an editor that is not added here is never committed, and the player controller is
     * not in it.
     */
    private List<IMediaEditor> mediaEditorList;

    private AudioEditor audioEditor;

    private VideoEditor videoEditor;

    private CameraEditor cameraEditor;

    private RecordEditor recordEditor;

    private ImageEditor imageEditor;

    private DecorationEditor decorationEditor;

    private EffectEditor effectEditor;

    private PlayerController playerController;

    /**
     * Set only under VIDEO, where the compositor is cast to CompositingPlayerWrap; it stays null
     * otherwise, and destroy() uses that to skip unregistering the player callbacks.
     */
    private CompositingPlayerWrap mPlayer;

    // kept so that destroy() removes the same instances that were registered
    private final MediaPlayer2.OnStateChangedCallback onStateChangedCallback =
            (player, playWhenReady, playbackState) -> onPlayerStateChanged(player, playWhenReady, playbackState);

    private final MediaPlayer2.OnCompletionCallback onCompletionCallback =
            player -> onPrimaryCompletion(player);

    private final MediaPlayer2.OnProgressCalback onProgressCallback =
            (player, currentPositionMillis) -> onPlayerProgress(player, currentPositionMillis);

    private CompositorContext mCompositor;

    private Project project;

    /**
     * Object returned by CloneUtils.clone at construction; rollback() passes this one instead of
     * project.
     */
    private Project cloneProject;

    private SessionClient mSessionClient;

    /**
     * Receives every deliver* event; destroy() sets it to null, after which delivery stops and
     * addObserver or removeObserver must not be called.
     */
    private List<IObserver> observerList;

    private List<IPlugin> pluginList;

    /**
     * When null, commit() only commits the editors and rollback() does nothing.
     */
    IDataOperationCallback dataOperationCallback;

    public interface IDataOperationCallback {
        void onDataOperationChange(Project dataSource);
    }

    /**
     * project must be assigned before the clone and the init* calls, because each editor is built
     * from it. getCondition is compared to three distinct values, so at most one branch runs.
     * Example: RECORD gives the list order effect, decoration, video, audio, camera, record, and
     * hooks the recorder model's callback.
     */
    public MediaEditorSession(SessionClient client, Project project, CompositorContext composator, List<IPlugin> plugins) {
        this.mCompositor = composator;
        this.mSessionClient = client;
        this.pluginList = plugins;
        observerList = new ArrayList<>();
        mediaEditorList = new ArrayList<>();
        this.project = project;
        this.cloneProject = CloneUtils.clone(this.project);
        initEffectEditor();
        initDecorationEditor();
        if (this.mCompositor.getCondition() == ProviderCondition.Condition.VIDEO) {
            initVideoEditor();
            initAudioEditor();
            initPlayerController();
        }
        if (mCompositor.getCondition() == ProviderCondition.Condition.RECORD) {
            initVideoEditor();
            initAudioEditor();
            initCameraEditor();
            initRecordEditor();
            ((RecorderModelCompat)mCompositor.getComposotor()).getmRecorderModel().addOnPropertyChangedCallback(onModelPropertyChanged);
        }
        if (mCompositor.getCondition() == ProviderCondition.Condition.IMAGE){
            initImageEditor();
            ((ImageEditCompat)mCompositor.getComposotor()).addOnPropertyChangedCallback(onImagePropertyChanged);
        }

    }

    private void initAudioEditor() {
        audioEditor = new AudioEditor(project, mCompositor);
        mediaEditorList.add(audioEditor);
        audioEditor.addOnPropertyChangedCallback(onPropertyChanged);
    }


    private void initVideoEditor() {
        videoEditor = new VideoEditor(mSessionClient, project, mCompositor);
        mediaEditorList.add(videoEditor);
        videoEditor.addOnPropertyChangedCallback(onPropertyChanged);
    }

    private void initEffectEditor() {
        effectEditor = new EffectEditor(project, mCompositor);
        mediaEditorList.add(effectEditor);
        effectEditor.addOnPropertyChangedCallback(onPropertyChanged);
    }

    private void initDecorationEditor() {
        decorationEditor = new DecorationEditor(project, mCompositor);
        mediaEditorList.add(decorationEditor);
        decorationEditor.addOnPropertyChangedCallback(onPropertyChanged);
    }

    private void initPlayerController() {
        // Assumes the VIDEO compositor is a CompositingPlayerWrap; the callbacks are registered on
        // the wrapper, while the controller is given the inner CompositingPlayer.
        mPlayer = (CompositingPlayerWrap) mCompositor.getComposotor();
        CompositingPlayer player = mPlayer.getPlayer();
        playerController = new PlayerController(player, project);
        mPlayer.addOnStateChangedCallback(onStateChangedCallback);

        mPlayer.addOnCompletionCallback(onCompletionCallback);

        mPlayer.addOnProgressCallback(onProgressCallback);
    }

    /**
     * Camera, record and image editors get no onPropertyChanged hook; their changes arrive through
     * the recorder-model or ImageEditCompat callbacks registered in the constructor.
     */
    private void initCameraEditor() {
        cameraEditor = new CameraEditor(mCompositor);
        mediaEditorList.add(cameraEditor);
    }

    private void initRecordEditor() {
        recordEditor = new RecordEditor(mCompositor);
        mediaEditorList.add(recordEditor);
    }

    private void initImageEditor() {
        imageEditor = new ImageEditor(mCompositor);
        mediaEditorList.add(imageEditor);
    }

    public VideoEditor getVideoEditor() {
        return videoEditor;
    }

    public AudioEditor getAudioEditor() {
        return audioEditor;
    }

    public EffectEditor getEffectEditor() {
        return effectEditor;
    }

    public DecorationEditor getDecorationEditor(){
        return decorationEditor;
    }


    public PlayerController getPlayController() {
        return playerController;
    }

    public CameraEditor getCameraEditor() {
        return cameraEditor;
    }

    public RecordEditor getRecordEditor() {
        return recordEditor;
    }

    public ImageEditor getImageEditor() {
        return imageEditor;
    }

    public void addObserver(IObserver observer) {
        observerList.add(observer);
    }

    public void removeObserver(IObserver observer) {
        observerList.remove(observer);
    }


    /**
     * Removes each listener the constructor added, using the same callback instances; the null
     * checks skip editors that were not created for this condition. mediaEditorList and the
     * editors themselves are kept.
     */
    public void destroy() {
        if (observerList != null) {
            observerList.clear();
            observerList = null;
        }
        if (onPropertyChanged != null && videoEditor != null) {
            videoEditor.removeOnPropertyChangedCallback(onPropertyChanged);
        }
        if (onPropertyChanged != null && audioEditor != null) {
            audioEditor.removeOnPropertyChangedCallback(onPropertyChanged);
        }
        if (onPropertyChanged != null && decorationEditor != null) {
            decorationEditor.removeOnPropertyChangedCallback(onPropertyChanged);
        }
        if (onPropertyChanged != null && effectEditor != null) {
            effectEditor.removeOnPropertyChangedCallback(onPropertyChanged);
        }
        // The condition is read again here rather than stored, so it must still match the value
        // seen at construction for the right listener to be removed.
        if (mCompositor.getCondition() == ProviderCondition.Condition.RECORD) {
            ((RecorderModelCompat)mCompositor.getComposotor()).getmRecorderModel().removeOnPropertyChangedCallback(onModelPropertyChanged);
        }

        if (mCompositor.getCondition() == ProviderCondition.Condition.IMAGE){
            ((ImageEditCompat)mCompositor.getComposotor()).removeOnPropertyChangedCallback(onImagePropertyChanged);
        }

        if (mPlayer != null) {
            mPlayer.removeOnStateChangedCallback(onStateChangedCallback);

            mPlayer.removeOnCompletionCallback(onCompletionCallback);

            mPlayer.removeOnProgressCallback(onProgressCallback);
        }
    }

    // property ids are data-binding BR ids
    private Observable.OnPropertyChangedCallback onPropertyChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int prop) {
            // Only the listed ids produce events; any other id is ignored. Example: an editor
            // notifying id 8 sends state_data_videocut to every observer.
            switch (prop) {
                case 1:
                    deliverEditorDataChange("state_data_externalsource");
                    break;
                case 8:
                    deliverEditorDataChange("state_data_videocut");
                    break;
                case 6:
                    deliverEditorDataChange("state_data_internalvolume");
                    break;
                case 7:
                    deliverEditorDataChange("state_data_externalvolume");
                    break;
                case 35:
                    deliverEditorDataChange("state_data_beautychange");
                    break;
                case 36:
                    deliverEditorDataChange("state_data_beautyshapechange");
                    break;
                case 9:
                    deliverEditorDataChange("state_data_filterchange");
                    break;

                case 14:
                    deliverEditorDataChange("state_data_stickerchange");
                    break;
                case 11:
                    deliverEditorDataChange("state_data_fontchange");
                    break;
                case 10:
                    deliverEditorDataChange("state_data_speffectchange");
                    break;
                case 12:
                    deliverEditorDataChange("state_data_imagechange");
                    break;
            }
        }
    };

    private Observable.OnPropertyChangedCallback onModelPropertyChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int prop) {
            // Same mapping pattern for the recorder model used under RECORD; unlisted ids are
            // dropped.
            switch (prop) {
                case 16:
                    deliverEditorDataChange("state_data_videoSpeedChange");
                    break;
                case 18:
                    deliverEditorDataChange("state_data_videoAspectratiochange");
                    break;
                case 30:
                    deliverEditorDataChange("state_data_recordStateChange");
                    break;
                case 32:
                    deliverEditorDataChange("state_data_recordListChange");
                    break;
                case 31:
                    deliverEditorDataChange("state_data_recordMaxTimeChange");
                    break;
                case 29:
                    deliverEditorDataChange("state_data_recordModeChange");
                    break;
                case 33:
                    deliverEditorDataChange("state_data_cameraStateChange");
                    break;
                case 25:
                    deliverEditorDataChange("state_data_cameraFacingChange");
                    break;
                case 22:
                    deliverEditorDataChange("state_data_flashlightStateChange");
                    break;
                case 23:
                    deliverEditorDataChange("state_data_flashlightEnableChange");
                    break;
                case 27:
                    deliverEditorDataChange("state_data_timerModeChange");
                    break;
                case 26:
                    deliverEditorDataChange("state_data_hasFontCameraFacing");
                    break;
            }
        }
    };

    private Observable.OnPropertyChangedCallback onImagePropertyChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int prop) {
            // Only these two ImageEditCompat ids map to events; any other id is dropped.
            switch (prop) {
                case 43:
                    deliverEditorDataChange("state_data_image_state_change");
                    break;
                case 42:
                    deliverEditorDataChange("state_data_image_page_change");
                    break;
            }
        }
    };

    /**
     * Editors commit in list order, and the callback runs only after every editor's commit has
     * returned, receiving the working project.
     */
    public void commit() {
        for (IMediaEditor mediaEditor : mediaEditorList) {
            mediaEditor.commit();
        }
        if (dataOperationCallback != null) {
            dataOperationCallback.onDataOperationChange(project);
        }
    }

    /**
     * Leaves the editors and project untouched and only passes the construction-time clone to the
     * callback; without a callback it has no effect.
     */
    public void rollback() {
        if (dataOperationCallback != null) {
            dataOperationCallback.onDataOperationChange(cloneProject);
        }

    }




    /**
     * 透传命令
     *
     * @param command  命令名称
     */
    public void postCommand(final String command, Object commandData) {
        // The plugin runs on an io thread, and each non-null result is emitted and delivered to
        // observers on the main thread. A plugin that calls back several times yields one response
        // per call. Null results are filtered because RxJava 2 rejects null in onNext. An unknown
        // command does nothing.
        IPlugin plugin = checkPlugin(command);
        if (plugin != null) {
            io.reactivex.Observable.create(emitter -> plugin.excute(commandData, o -> {
                        if (o != null) {
                            emitter.onNext(o);
                        }
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) {
                            deliverCommandResponse(command, o);
                        }
                    });
        }
    }


    /**
     * 执行命令
     *
     * @param command  命令名称
     */
    public void runCommand(final String command, Object commandData) {
        // Counterpart of postCommand without thread switching: the plugin runs on the caller's
        // thread, and responses are delivered on whichever thread the plugin calls back from. Null
        // results are skipped.
        IPlugin plugin = checkPlugin(command);
        if (plugin != null) {
            plugin.excute(commandData, new IPlugin.PluginCallback() {
                @Override
                public void callback(Object o) {
                    if (o != null) {
                        deliverCommandResponse(command, o);
                    }
                }
            });
        }
    }

    /**
     * 查看插件列表中是否有
     *
     * @param command  命令名称
     */
    private IPlugin checkPlugin(String command) {
        // The scan has no early exit, so when several plugins share a name the last one in the
        // list wins; returns null when none match. pluginList must be non-null.
        IPlugin plugin = null;
        for (IPlugin item : pluginList) {
            if (item.getName().equals(command)) {
                plugin = item;
            }
        }
        return plugin;
    }


    /**
     * 播放器状态发生改变回调
     */
    private void onPlayerStateChanged(MediaPlayer2 player, int playWhenReady, int playbackState) {
        // playWhenReady and playbackState are not used; the event depends only on isPlaying() at
        // callback time, so each state change yields either play or pause.
        deliverPlayerStateChange(player.isPlaying() ? "state_player_play" : "state_player_pause", null);
    }

    private void onPrimaryCompletion(MediaPlayer2 player) {
        // Completion of the primary playback is reported as state_player_prepare with no payload.
        deliverPlayerStateChange("state_player_prepare", null);
    }

    private void onPlayerProgress(MediaPlayer2 player, long currentPositionMillis) {
        // Assumes the callback source is a CompositingPlayer. currentPositionMillis is not used;
        // instead two events follow, with getCurrentTimeMillis(0) sent as video progress and
        // getCurrentTimeMillis(1) sent as audio progress.
        CompositingPlayer compositingPlayer = (CompositingPlayer) player;
        deliverPlayerStateChange("state_player_video_progress",compositingPlayer.getCurrentTimeMillis(0));
        deliverPlayerStateChange("state_player_audio_progress",compositingPlayer.getCurrentTimeMillis(1));
    }





    /**
     * The three deliver methods share one guard: nothing is sent after destroy() or while the list
     * is empty. Observers are called in registration order on the caller's thread and must not add
     * or remove observers during delivery, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    private void deliverCommandResponse(String commandName, Object resposne) {
        if (observerList != null && observerList.size() > 0) {
            for (IObserver observer : observerList) {
                observer.onCommandResponse(commandName, resposne);
            }
        }
    }

    private void deliverPlayerStateChange(String stateName, Object resposne) {
        if (observerList != null && observerList.size() > 0) {
            for (IObserver observer : observerList) {
                observer.onPlayStateChanged(stateName, resposne);
            }
        }
    }

    private void deliverEditorDataChange(String dataName) {
        if (observerList != null && observerList.size() > 0) {
            for (IObserver observer : observerList) {
                observer.onEditorDataChanged(dataName);
            }
        }
    }

    /**
     * Replaces any earlier callback; null turns off reporting from commit() and rollback().
     */
    public void setDataOperationCallback(IDataOperationCallback dataOperationCallback) {
        this.dataOperationCallback = dataOperationCallback;
    }
}
