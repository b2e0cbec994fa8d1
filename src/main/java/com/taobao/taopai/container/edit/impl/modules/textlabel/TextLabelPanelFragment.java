/*
 * Drives the text-label editing panel. A thumbnail timeline scrubs the player, and a button opens
 * a text input dialog whose result becomes a new text track shown with a 3000 ms drag overlay.
 * State is shared through the module group: its font view model list and mCurrentModel are reset
 * when the view is created, and dragging the overlay's edges writes in and out points to whichever
 * model is current. The fragment also observes the editor session, moves the timeline as playback
 * progresses, and detaches from the session and the group in onDestroy.
 */
package com.taobao.taopai.container.edit.impl.modules.textlabel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.edit.font.TextInputDialogFragment;
import com.taobao.taopai.business.edit.font.model.FontViewModel;
import com.taobao.taopai.business.edit.view.TPVideoClipAreaView;
import com.taobao.taopai.business.edit.view.TPVideoHorizonScrollView;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.custom.CustomManager;
import com.taobao.tixel.api.android.TimelineThumbnailer;
import com.taobao.tixel.dom.v1.TextTrack;

import java.util.ArrayList;

public final class TextLabelPanelFragment extends CustomFragment<TextLabelPanelFragmentModule> implements IObserver {

    /**
     * Span of video each timeline thumbnail covers; it is passed to fontSeekBar.init together with
     * the total duration.
     */
    public static final int DURATION_PER_IMG = 1000;
    /**
     * Length of the drag overlay shown for a newly added label; showInputPanel likewise requires
     * 3000 ms to remain after the playhead.
     */
    public static final int K_INIT_OVERLAY_DURATION = 3000;

    /**
     * Code the input dialog reports back with through setTargetFragment; onActivityResult routes
     * only this code to onTextInputResult.
     */
    private static final int REQUEST_CODE_TEXT_INPUT = 0x100;
    /**
     * Same list instance the module group holds, so labels the group adds appear here and count
     * toward K_MAX_LIMIT.
     */
    private ArrayList<FontViewModel> fontViewModels;
    private TPVideoHorizonScrollView fontSeekBar;
    private TextView tvEditFont;

    /**
     * Maximum number of labels; showInputPanel refuses a new one when the list holds exactly this
     * many.
     */
    public static final int K_MAX_LIMIT = 4;
    private DecorationEditor mDecorationEditor;
    private PlayerController mPlayerController;
    private VideoEditor mVideoEditor;
    private TextInputDialogFragment textInputDialogFragment;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ly_textlabel_panel, null);
        return view;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears group state left by an earlier panel before the references are taken, so the list
        // and the current model start empty.
        getModule().getModuleGroup().getFontViewModels().clear();
        getModule().getModuleGroup().mCurrentModel = null;
        mVideoEditor = getModule().getEditorSession().getVideoEditor();
        mDecorationEditor = getModule().getEditorSession().getDecorationEditor();
        mPlayerController = getModule().getEditorSession().getPlayController();
        fontViewModels = getModule().getModuleGroup().getFontViewModels();
        getModule().getEditorSession().addObserver(this);
        // The group calls back here to hide the overlay, or to show it over an editable label's
        // own in and out points in milliseconds.
        getModule().getModuleGroup().registerPanelInterface(new TextLabelModuleGroup.IPanelInterface() {
            @Override
            public void removeFont() {
                fontSeekBar.hideDragOverlay();
            }

            @Override
            public void fontEditable(FontViewModel fontModel, boolean bEditable) {
                if (bEditable) {
                    fontSeekBar.showDragOverlayRange(ProjectCompat.getInPointMillis(fontModel.fontModel),
                            ProjectCompat.getOutPointMillis(fontModel.fontModel));
                } else {
                    fontSeekBar.hideDragOverlay();
                }
            }
        });
        // Optional background colour, given by resource name in the arguments; a missing or empty
        // name keeps the layout's background.
        if (getArguments() != null) {
            String bgColorName = getArguments().getString("key_module_bgcolor");
            if (bgColorName != null && !"".equals(bgColorName)) {
                CustomManager manager = CustomManager.getInstance();
                int colorId = manager.getResourceId(bgColorName);
                if (colorId != 0x80000000) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
                }
            }
        }
        fontSeekBar = view.findViewById(R.id.tp_edit_font_seekbar);
        TimelineThumbnailer timelineThumbnailer = mVideoEditor.createTimelineThumbnailer();
        int duration = (int) mVideoEditor.getDurationMs();
        fontSeekBar.init(timelineThumbnailer, duration, DURATION_PER_IMG, new TPVideoClipAreaView.VideoClipAreaChangedListener() {
            // Moving the overlay's start edge sets the in point of the label being edited, then
            // recomputes its time range relative to the video slices; with no current model the
            // drag changes nothing.
            @Override
            public void onClipStartChanged(long startMS) {
                FontViewModel fontViewModel = getModule().getModuleGroup().mCurrentModel;
                if (fontViewModel != null) {
                    TextTrack fontModel = fontViewModel.fontModel;
                    ProjectCompat.setInPointMillis(fontModel, (int) startMS);
                    ProjectCompat.writeRelativeTimeRange(fontModel, mVideoEditor.getSlices());
                }
            }

            // Same as the start edge, but for the out point.
            @Override
            public void onClipEndChanged(long endMS) {
                FontViewModel fontViewModel = getModule().getModuleGroup().mCurrentModel;
                if (fontViewModel != null) {
                    TextTrack fontModel = fontViewModel.fontModel;
                    ProjectCompat.setOutPointMillis(fontModel, (int) endMS);
                    ProjectCompat.writeRelativeTimeRange(fontModel, mVideoEditor.getSlices());
                }
            }

            // While an overlay edge is dragged, the scroll view stops intercepting touches so the
            // drag is not taken as a timeline scroll; onDragEnd restores it.
            @Override
            public void onDragStart() {
                fontSeekBar.disableInterceptTouchEvent();
            }

            @Override
            public void onDragEnd() {
                fontSeekBar.enableInterceptTouchEvent();
            }
        });
        // The overlay stays hidden until a label is added or made editable.
        fontSeekBar.hideDragOverlay();
        fontSeekBar.setScrollListener(new TPVideoHorizonScrollView.IHorizonScrollListener() {
            @Override
            public void onScrollChanged(float offset) {
                // offset is a fraction of the timeline; for example, 0.4 of a 15000 ms video seeks
                // to 6000 ms.
                int time = (int) (mPlayerController.getDurationMs() * offset);
                mPlayerController.seekToTime(time);
            }

            @Override
            public void onVideoClipTouched() {
                mPlayerController.pause();
            }
        });

        tvEditFont = view.findViewById(R.id.tev_edit_font);
        tvEditFont.setOnClickListener(tv -> showInputPanel(-1));
    }

    /**
     * The checks run in order. First, at least 3000 ms must remain after the playhead: at 13000 ms
     * of 15000 only 2000 remain, so a toast is shown and nothing else happens. Then the player
     * pauses, and the K_MAX_LIMIT check runs. Only when both pass are existing labels made
     * non-editable and a new dialog shown.
     */
    private void showInputPanel(int textStyle) {
        int currentMs = mPlayerController.getCurrentMs();
        if (mPlayerController.getDurationMs() - currentMs < 3000) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.tp_edit_font_not_enough_time_left), Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayerController.pause();
        if (fontViewModels.size() == K_MAX_LIMIT) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.tp_edit_font_max_tips), Toast.LENGTH_SHORT).show();
            return;
        }
        hideCurrentFontStyle();
        // Clears the previous dialog's target so it can no longer deliver a result to this
        // fragment.
        if (null != textInputDialogFragment) {
            textInputDialogFragment.setTargetFragment(null, 0);
        }
        textInputDialogFragment = new TextInputDialogFragment.Builder()
            .setTypeface(textStyle)
            .get(null, -1);
        textInputDialogFragment.setTargetFragment(this, REQUEST_CODE_TEXT_INPUT);
        textInputDialogFragment.show(getActivity().getSupportFragmentManager(), "text-input");
    }

    /**
     * Makes every label's touch view non-editable and hides the overlay, so no earlier label is
     * still being edited while new text is entered.
     */
    private void hideCurrentFontStyle() {
        for (FontViewModel vm : fontViewModels) {
            vm.touchView.setEditable(false);
        }
        fontSeekBar.hideDragOverlay();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_TEXT_INPUT:
                onTextInputResult(resultCode, data);
                break;
            // Request codes other than the text input one go to the default handling.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void onTextInputResult(int resultCode, Intent data) {
        // A cancelled or other non-OK result adds no label.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        String text = TextInputDialogFragment.getText(data);
        int typeface = TextInputDialogFragment.getTypeface(data);
        int textColor = TextInputDialogFragment.getTextColor(data);
        float size = TextInputDialogFragment.getTextSize(data);
        onTextInputResult(text, size, textColor, typeface);
    }

    /**
     * Builds a text track from the dialog's values, makes it the group's current model, and asks
     * the group to add it with addFont. The 3000 ms overlay then lets the user adjust its range.
     */
    public void onTextInputResult(String text, float fontSize, int textColor, int typeface) {
        TextTrack textTrack = mDecorationEditor.createTextTrack();
        textTrack.setFontSize(fontSize);
        textTrack.setTextColor(textColor);
        textTrack.setText(text);
        textTrack.setTypeface(typeface);
        getModule().getModuleGroup().mCurrentModel = new FontViewModel();
        getModule().getModuleGroup().mCurrentModel.fontModel = textTrack;
        getModule().getModuleGroup().addFont();
        fontSeekBar.showInitDragOverlay(K_INIT_OVERLAY_DURATION);
    }

    @Override
    public void onDestroy() {
        // Detaches from the session and the group so their later events no longer reach this
        // destroyed fragment.
        super.onDestroy();
        getModule().getEditorSession().removeObserver(this);
        getModule().getModuleGroup().unRegisterPanelInterface();
    }

    @Override
    public void onEditorDataChanged(String dataType) {

    }

    @Override
    public void onPlayStateChanged(String playStateType, Object object) {
        // Only progress events are handled. pos is the playhead in ms, turned into a fraction of
        // the duration (6000 of 15000 gives 0.4), and the overlay is hidden while playback moves.
        switch (playStateType) {
            case "state_player_video_progress":
                Integer pos = (Integer) object;
                fontSeekBar.slideViewTo(pos * 1.0f / mPlayerController.getDurationMs());
                fontSeekBar.hideDragOverlay();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCommandResponse(String type, Object object) {

    }
}
