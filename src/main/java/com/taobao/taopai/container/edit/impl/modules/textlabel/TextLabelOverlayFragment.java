/*
 * Shows text labels as draggable touch views over the video and keeps them in sync with the
 * session's "type_font" decorations, which store each label's rectangle as 0–1 fractions of the
 * frame. On view creation it collects the session's editors, observes the session and registers
 * the group's addFont callback. After layout it rebuilds views from existing decorations. Playback
 * progress shows or hides each label by its in and out points. Commit writes every view's position
 * back as fresh decorations. The label list is the group's own list, so the panel sees the same
 * models.
 */
package com.taobao.taopai.container.edit.impl.modules.textlabel;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.edit.font.model.FontViewModel;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.taopai.business.view.TPSingleTouchView;
import com.taobao.taopai.container.edit.IObserver;
import com.taobao.taopai.container.edit.control.PlayerController;
import com.taobao.taopai.container.edit.mediaeditor.DecorationEditor;
import com.taobao.taopai.container.edit.mediaeditor.VideoEditor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.stage.text.TextRasterizer;
import com.taobao.tixel.dom.v1.TextTrack;
import com.taobao.tixel.dom.v1.TrackGroup;

import java.util.ArrayList;
import java.util.List;

public final class TextLabelOverlayFragment extends CustomFragment<TextLabelOverlayFragmentModule> implements IObserver {

    /**
     * Renders a label's text, size, colour and typeface into the bitmap each touch view displays.
     */
    private final TextRasterizer textRasterizer = new TextRasterizer();
    private PlayerController mPlayerController;
    private VideoEditor mVideoEditor;
    private DecorationEditor mDecorationEditor;
    private ArrayList<FontViewModel> fontViewModels;
    private ViewGroup mContainerView;
    /**
     * Container size, captured once the posted runnable runs after layout. saveFonts() divides by
     * these, so they must be set before commit.
     */
    private int width;
    private int height;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ly_textlabel_overlay, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContainerView = (ViewGroup) view;
        mVideoEditor = getModule().getEditorSession().getVideoEditor();
        mDecorationEditor = getModule().getEditorSession().getDecorationEditor();
        mPlayerController = getModule().getEditorSession().getPlayController();
        // Shares the group's list rather than copying it, so additions and deletions here are
        // visible through getFontViewModels.
        fontViewModels = getModule().getModuleGroup().getFontViewModels();
        getModule().getEditorSession().addObserver(this);

        // The addFont callback builds a centred view for the group's current model, appends that
        // model, and registers its TextTrack as a new decoration. mCurrentModel must be non-null
        // here.
        getModule().getModuleGroup().registerOverlayInterface(() -> {
            TextTrack textTrack = createView(getModule().getModuleGroup().mCurrentModel);
            fontViewModels.add(getModule().getModuleGroup().mCurrentModel);
            DecorationEditor.Decoration decoration = new DecorationEditor.Decoration();
            decoration.type = "type_font";
            decoration.data = textTrack;
            mDecorationEditor.addDecoration(decoration);
        });

        // Deferred with post so the container's width and height are read after layout rather than
        // in onViewCreated, when they can still be zero.
        mContainerView.post(new Runnable() {
            @Override
            public void run() {
                reconstructExistFont(mContainerView.getWidth(),mContainerView.getHeight());
                width = mContainerView.getWidth();
                height = mContainerView.getHeight();
            }
        });

    }

    /**
     * Centres a new label and sizes it to the same fraction of the container as of the video.
     * Example: a 200x50 bitmap on 1000x500 video gives widthUNorm 0.2 and heightUNorm 0.1, so left
     * 0.4, right 0.6, top 0.45, bottom 0.55. With an 800px container, uScale is 0.2*800/200 = 0.8,
     * so the bitmap shows 160px wide.
     */
    private TextTrack createView(FontViewModel currentViewModel) {
        TPSingleTouchView touchview = new TPSingleTouchView(getContext());
        Bitmap bmp = textRasterizer.getTextLine(currentViewModel.fontModel.getText(), currentViewModel.fontModel.getFontSize(), currentViewModel.fontModel.getTextColor(), currentViewModel.fontModel.getTypeface());
        touchview.setImageBitmap(bmp);
        touchview.setOnDeleteListener(new FontViewDeleteListenerImpl(touchview));
        touchview.setOnClickListener(new FontViewClickListenerImpl(touchview));
        final int videoWidth = mVideoEditor.getVideoWidth();
        final int videoHeight = mVideoEditor.getVideoHeight();
        final int containerWidth = mContainerView.getWidth();
        float widthUNorm = ((float) bmp.getWidth()) / videoWidth;
        float heightUNorm = ((float) bmp.getHeight()) / videoHeight;
        // This is the model's own TextTrack, so the bounds set below land in the object the
        // decoration later holds.
        TextTrack textTrack = currentViewModel.fontModel;
        ProjectCompat.setLeftUNorm(textTrack, 0.5f - widthUNorm / 2);
        ProjectCompat.setRightUNorm(textTrack, 0.5f + widthUNorm / 2);
        ProjectCompat.setTopUNorm(textTrack, 0.5f - heightUNorm / 2);
        ProjectCompat.setBottomUNorm(textTrack, 0.5f + heightUNorm / 2);

        float uScale = widthUNorm * containerWidth / bmp.getWidth();
        touchview.setCenterPoint(new PointF(containerWidth / 2, mContainerView.getHeight() / 2));
        touchview.setImageScale(uScale);
        currentViewModel.touchView = touchview;
        fontViewCreated(currentViewModel);
        return textTrack;
    }

    /**
     * 重新添加画面中已经存在的字体view
     */
    public void reconstructExistFont(int containerWidth, int containerHeight) {
        mDecorationEditor.setDecorationGroupRenderable("type_font", false);
        List<DecorationEditor.Decoration> decorations = mDecorationEditor.getDecorations("type_font");
        if (decorations == null || decorations.size() == 0) {
            return;
        }
        // Cleared only after decorations are confirmed, so the list ends up with exactly one model
        // per decoration, in decoration order.
        fontViewModels.clear();
        for (DecorationEditor.Decoration decoration : decorations) {
            TextTrack textTrack = (TextTrack) decoration.data;
            TPSingleTouchView touchview = new TPSingleTouchView(getContext());
            Bitmap bmp = textRasterizer.getTextLine(textTrack.getText(), textTrack.getFontSize(), textTrack.getTextColor(), textTrack.getTypeface());
            touchview.setImageBitmap(bmp);

            float ndcWidth = (textTrack.getRightValue() - textTrack.getLeftValue());
            // Uses the same formula as uScale in createView. Example: left 0.4, right 0.6, a 200px
            // bitmap and an 800px container give 0.2/200*800 = 0.8.
            float viewWidth = ndcWidth / bmp.getWidth() * containerWidth;
            touchview.setImageScale(viewWidth);

            // The centre is the midpoint of the stored bounds scaled to container pixels. Example:
            // left 0.4 and right 0.6 with width 800 give x = 400.
            float centerX = (textTrack.getLeftValue() + textTrack.getRightValue()) * containerWidth / 2;
            float centerY = (textTrack.getTopValue() + textTrack.getBottomValue()) * containerHeight / 2;
            touchview.setCenterPoint(new PointF(centerX, centerY));

            FontViewModel viewModel = new FontViewModel();
            viewModel.fontModel = textTrack;
            viewModel.touchView = touchview;
            fontViewModels.add(viewModel);

            touchview.setOnDeleteListener(new FontViewDeleteListenerImpl(touchview));
            touchview.setOnClickListener(new FontViewClickListenerImpl(touchview));

            touchview.setEditable(false);
        }
        // Since one model is added per decoration after the clear, this index is the last rebuilt
        // label, which becomes the current one.
        getModule().getModuleGroup().mCurrentModel = fontViewModels.get(decorations.size() - 1);
        getModule().getModuleGroup().mCurrentModel.touchView.setEditable(true);

        fontAttachViews(fontViewModels);

        // Time ranges are refreshed against the current slices before preViewFonts decides
        // visibility from them.
        updateEffectPoint();

        int currentMs = mPlayerController.getCurrentMs();
        preViewFonts(currentMs);
    }

    /**
     * 用视频所有slice的持续时间和tl的inPoint和outPoint动态计算
     */
    public void updateEffectPoint() {
        TrackGroup track = mVideoEditor.getSlices();
        for (FontViewModel viewModel : fontViewModels) {
            ProjectCompat.readRelativeTimeRange(viewModel.fontModel, track);
        }
    }

    /**
     * Does nothing for null or empty input. Android's addView throws if a view already has a
     * parent, so each model's view must be detached before this runs.
     */
    public void fontAttachViews(ArrayList<FontViewModel> models) {
        if (models == null || models.size() == 0) {
            return;
        }
        for (FontViewModel viewModel : models) {
            mContainerView.addView(viewModel.touchView);
        }
    }

    /**
     * Uses the size cached after layout.
     */
    public void saveFonts() {
        saveFonts(width, height);
    }

    public void saveFonts(int containerWidth, int containerHeight) {

        // Clears and re-adds decorations in list order, so deleted labels disappear and the
        // decorations match fontViewModels one to one.
        mDecorationEditor.clearDecorations("type_font");
        for (FontViewModel viewModel : fontViewModels) {
            TPSingleTouchView touchView = viewModel.touchView;

            // Half the control size is trimmed from each edge so the stored rectangle covers the
            // image, not the handles. Example: left 100 and control width 40 give 120, and 120/800
            // = 0.15.
            int controlLeft = touchView.getLeft() + touchView.getControlWidth() / 2;
            int controlTop = touchView.getTop() + touchView.getControlHeight() / 2;
            int controlRight = touchView.getRight() - touchView.getControlWidth() / 2;
            int controlBottom = touchView.getBottom() - touchView.getControlHeight() / 2;

            TextTrack textTrack = viewModel.fontModel;

            ProjectCompat.setLeftUNorm(textTrack, controlLeft / (float) containerWidth);
            ProjectCompat.setTopUNorm(textTrack, controlTop / (float) containerHeight);
            ProjectCompat.setRightUNorm(viewModel.fontModel, controlRight / (float) containerWidth);
            ProjectCompat.setBottomUNorm(viewModel.fontModel, controlBottom / (float) containerHeight);
            DecorationEditor.Decoration decoration = new DecorationEditor.Decoration();
            decoration.type = "type_font";
            decoration.data = viewModel.fontModel;
            mDecorationEditor.addDecoration(decoration);
        }
    }

    /**
     * Changes the view itself and notifies the panel through the group.
     */
    private void setFontEditable(@NonNull FontViewModel fontViewModel, boolean editable) {
        fontViewModel.touchView.setEditable(editable);
        getModule().getModuleGroup().setFontEditable(fontViewModel, editable);
    }


    /**
     * Only attaches the view. The caller adds the model to fontViewModels.
     */
    public void fontViewCreated(FontViewModel viewModel) {
        mContainerView.addView(viewModel.touchView);
    }

    @Override
    public void onEditorDataChanged(String type) {

    }

    /**
     * Only progress events are handled. The payload is unboxed as an int of milliseconds.
     */
    @Override
    public void onPlayStateChanged(String type, Object data) {
        switch (type) {
            case "state_player_video_progress":
                int currentMs = (int) data;
                preViewFonts(currentMs);
                break;
        }
    }

    /**
     * Uses a half-open range: in 1000 and out 3000 show the label from 1000 up to 2999 and hide it
     * at 3000. Every view that is editable is also made non-editable, including one set editable
     * just before.
     */
    private void preViewFonts(int currentMs) {
        if (fontViewModels == null || fontViewModels.size() == 0) {
            return;
        }
        for (FontViewModel viewModel : fontViewModels) {
            if (ProjectCompat.getInPointMillis(viewModel.fontModel) <= currentMs && currentMs < ProjectCompat.getOutPointMillis(viewModel.fontModel)) {
                viewModel.touchView.setVisibility(View.VISIBLE);
            } else {
                viewModel.touchView.setVisibility(View.GONE);
            }
            if (viewModel.touchView.isEditable()) {
                viewModel.touchView.setEditable(false);
            }
        }
    }

    @Override
    public void onCommandResponse(String commandType, Object data) {

    }

    /**
     * Unregisters so group calls no longer reach this fragment, and stops observing the session.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getModule().getModuleGroup().unRegisterOverlayInterface();
        getModule().getEditorSession().removeObserver(this);
    }

    /**
     * Committing persists each view's current position through saveFonts().
     */
    @Override
    public void commit() {
        super.commit();
        saveFonts();
    }

    /**
     * Pauses playback on a tap and makes only the tapped label editable and current, turning
     * editing off on all the others.
     */
    private class FontViewClickListenerImpl implements View.OnClickListener {
        TPSingleTouchView singleTouchView;

        public FontViewClickListenerImpl(TPSingleTouchView singleTouchView) {
            this.singleTouchView = singleTouchView;
        }

        @Override
        public void onClick(View v) {
            mPlayerController.pause();
            for (FontViewModel viewModel : fontViewModels) {
                if (viewModel.touchView != singleTouchView) {
                    viewModel.touchView.setEditable(false);
                } else {
                    getModule().getModuleGroup().mCurrentModel = viewModel;
                    setFontEditable(viewModel, true);
                }
            }
        }
    }

    /**
     * Removes a label in this order: notify the panel, detach the view, then find its model by
     * reference.
     */
    private class FontViewDeleteListenerImpl implements TPSingleTouchView.OnDeleteListener {
        TPSingleTouchView singleTouchView;

        public FontViewDeleteListenerImpl(TPSingleTouchView singleTouchView) {
            this.singleTouchView = singleTouchView;
        }

        @Override
        public void onDelete() {
            // The model is removed from the shared list, and a new decoration wrapping the same
            // TextTrack is passed to removeDecoration. The loop breaks at once because the list
            // was just changed.
            getModule().getModuleGroup().removeFont();
            ((ViewGroup) this.singleTouchView.getParent()).removeView(this.singleTouchView);
            for (int i = 0; i < fontViewModels.size(); i++) {
                FontViewModel fontViewModel = fontViewModels.get(i);
                if (fontViewModel.touchView == singleTouchView) {
                    fontViewModels.remove(fontViewModel);
                    DecorationEditor.Decoration decoration = new DecorationEditor.Decoration();
                    decoration.type = "type_font";
                    decoration.data = fontViewModel.fontModel;
                    mDecorationEditor.removeDecoration(decoration);
                    break;
                }
            }
        }
    }
}
