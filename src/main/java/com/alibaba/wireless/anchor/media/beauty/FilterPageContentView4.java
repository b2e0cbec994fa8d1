/*
 * Builds one page of a live-stream beauty panel, choosing one of three layouts by the type at
 * `position` in `types`: a filter strip with category tags and an intensity bar, four beauty
 * sliders, or face-shape templates with a per-feature detail editor. Slider and list events push
 * values to the push center's live push instance and save them in shared preferences, under keys
 * that end with the logged-in user id, so the next inflate restores them. The filter page
 * registers a callback on the FilterManager, which then drives adapter refreshes and scrolling.
 * Listeners and adapters share the chosen filter, the current face template and the current
 * feature index. init runs only from the constructor, so fields that belong to the other page
 * kinds stay null.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.media.IAliLivePushCenter;
import com.alibaba.wireless.anchor.media.beauty.business.face.ShapeData;
import com.alibaba.wireless.anchor.media.beauty.business.face.SimpleFaceInfo;
import com.alibaba.wireless.anchor.media.beauty.model.KBFilterRes1;
import com.alibaba.wireless.anchor.media.beauty.model.KBFilterTag;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.seller.R;
import com.taobao.living.api.TBConstants;
import com.taobao.login4android.Login;
import com.taobao.monitor.impl.util.DeviceUtils;
import com.taobao.taopai.business.filter.FilterItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPageContentView4 implements View.OnClickListener{
    public Context context;
    public View view;
    private RecyclerView filterScrollView;
    private SeekBar filterAlphaProcess;
    /**
     * Filter entries shared with the FilterManager; when the manager's list is empty it is
     * replaced by the list initBeautyFilterRes returns, and the adapter is built on that list.
     */
    private ArrayList<KBFilterRes1> resArrayList;

    private FilterBeautyAdapter filterAdapter;
    private LinearLayoutManager layoutManager;
    private SeekBar faceBeautyProcess;
    private SeekBar skinBeautyProcess;
    private SeekBar sharpenBeautyProcess;
    private SeekBar sharpenRealBeautyProcess;

    private FilterTagAdapter filterTagAdapter;
    private LinearLayoutManager layoutManagerTag;
    private RecyclerView filterTagRecycleView;
    private ArrayList<KBFilterTag> tagArrayList;

    /**
     * May be null, and so may its live push instance; every push below checks both, and when
     * either is missing the value is neither applied nor saved.
     */
    IAliLivePushCenter mAliPushCenter;
    private SeekBar mSeekBar;
    /**
     * Filter last reported by the filter adapter; it stays null until a choice arrives, and until
     * then the intensity bar changes nothing.
     */
    private KBFilterRes1 mCurFilter;

    private LinearLayout beautyDetail;
    private RelativeLayout resetProcess;
    private TextView resetButton;
    private FaceDetailEditAdapter faceDetailEditAdapter;
    private RecyclerView beautyDtailScrollView;
    private RecyclerView beautyScrollView;
    private FaceBeautyAdapter faceBeautyAdapter;
    private SimpleFaceInfo simpleFaceInfo;
    /**
     * Index into faceFilterList of the template being edited; it starts at 0 and changes on a
     * template choice or a saved-id match.
     */
    private int currentFaceTemplate = 0;
    /**
     * Index into faceDetailEditAdapter.itemInfos; with useAlimeda it is mapped to a type position
     * first, otherwise it is used directly as the ShapeData index.
     */
    private int currentFaceTypePos = 1;
    /**
     * Template whose currentBShape the reset button, the seek bar and the template choice read and
     * write; it stays null when the template list is empty.
     */
    private FaceTemplateManager.TPFaceInfo currentFaceInfo;
    private List<FaceTemplateManager.TPFaceInfo> faceFilterList;

    private final List<BeautyFilterType> types;
    /**
     * Set on the FilterManager in init before initFilter creates the adapters, so each method
     * checks for a null adapter before forwarding.
     */
    private final FilterManager.MaterialCallback materialCallback = new FilterManager.MaterialCallback() {
        // 滤镜列表更新响应
        @Override
        public void onFilterUpdate(ArrayList<KBFilterRes1> resArrayList) {
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
                filterAdapter.updateChooseStatus();
            }
        }

        @Override
        public void onFaceUpdate() {

        }

        @Override
        public void onFilterTagUpdate(List<KBFilterTag> filterTagList) {
            if (filterTagAdapter != null) {
                filterTagAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void updateFilterItemStatus(String categoryId) {
            if (filterAdapter != null) {
                filterAdapter.updateFilterItemStatus(categoryId);
            }
        }

        @Override
        public void onItemOnClick(KBFilterRes1 res, int currentIndex) {
            if (filterAdapter != null) {
                filterAdapter.onItemOnClick(res, currentIndex);
                filterScroll(currentIndex);
            }
        }
    };
    /**
     * Index into types that selects which page this instance inflates.
     */
    private int position;
    private final FilterManager filterManger;
    private final FaceTemplateManager faceTemplateManager;
    /**
     * init runs inside the constructor while this is still true, so initFace has already taken
     * getAliBeautyFaceInfos; a later change only switches which ShapeData accessors the reset
     * button, seek bar and editor listener use.
     */
    public boolean useAlimeda = true;

    /**
     * Parent is used only for its context and as the inflate parent with attach false, so the
     * caller must add `view` itself; `view` stays null when the type is unknown or out of range.
     */
    public FilterPageContentView4(ViewGroup parent, int position, IAliLivePushCenter aliPushCenter, List<BeautyFilterType> types, FilterManager filterManger, FaceTemplateManager faceTemplateManager) {
        this.context = parent.getContext();
        this.position = position;
        this.mAliPushCenter = aliPushCenter;
        this.types = types;
        this.filterManger = filterManger;
        this.faceTemplateManager = faceTemplateManager;
        init(parent);
    }

    /**
     * Entry width 96 dp plus an extra amount: for index 2 that is 18 dp, giving 114 dp, and the
     * strip scrolls to item 0 moved left by half of 114 dp in pixels; for index 5 it is 7 dp,
     * giving 103 dp, and item 3 starts half of that left of the edge. Indexes 0 and 1 scroll to
     * the start. The cast needs the layout manager set in initFilter.
     */
    private void filterScroll(int currentIndex) {
        int scrollItemSize = 18 + 78;
        int num = currentIndex == 2? 1:0;
        int sizeOff = num == 1? 18 :7;
        if (currentIndex >= 2) {
            int offset =  DeviceUtils.dip2px(scrollItemSize + sizeOff);
            ((LinearLayoutManager) filterScrollView.getLayoutManager()).scrollToPositionWithOffset(currentIndex - 2, -offset / 2);
        } else {
            ((LinearLayoutManager) filterScrollView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void init(ViewGroup parent) {
        // A null list or an out-of-range position inflates nothing, and every later call that uses
        // a view field then finds it null.
        if(types == null || types.size() <= position){
            return;
        }
        String type = types.get(position).type;
        // Any type string other than the three below leaves the page empty.
        if (TextUtils.equals(type,"filter")) {
            this.filterManger.setMaterialCallback(this.materialCallback);
            this.tagArrayList = this.filterManger.gettagArrayList();
            this.resArrayList = this.filterManger.getResArrayList();
            initFilter(parent);
        } else if (TextUtils.equals(type,"beauty")) {
            initBeauty(parent);
        } else if (TextUtils.equals(type,"face")) {
            initFace(parent);
        }
    }

    private void initFilter(ViewGroup parent) {
        // Reads the last applied filter id and intensity; the intensity defaults to 80 when
        // nothing is saved.
        String savedFilterId = SharedPreferencesHelper.getString(context, "kb_filter_id_" + Login.getUserId());
        int savedAlpha = SharedPreferencesHelper.getInt(context, "kb_filter_alpha_" + Login.getUserId(), 80);
        view = LayoutInflater.from(context).inflate(R.layout.kb_filter, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 会被点击事件消费，不会传送到底层
            }
        });
        filterAlphaProcess = view.findViewById(R.id.kb_filter_alpha);
        // The saved value is set before the listener is attached, and that listener also ignores
        // non-user changes, so restoring pushes nothing.
        filterAlphaProcess.setProgress(savedAlpha);
        filterAlphaProcess.setOnSeekBarChangeListener(filterAlphaListener);

        filterScrollView = (RecyclerView) view.findViewById(R.id.kb_filter_pop_list);
        filterTagRecycleView = view.findViewById(R.id.kb_filter_tag_list);
        FilterItemDecoration decoration = new FilterItemDecoration(context);
        filterScrollView.addItemDecoration(decoration);
        filterTagRecycleView.addItemDecoration(new FilterItemDecoration(context));
        // Creates each layout manager only when none exists; startExposureTrack relies on the same
        // null check.
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            filterScrollView.setLayoutManager(layoutManager);
        }
        if (layoutManagerTag == null) {
            layoutManagerTag = new LinearLayoutManager(context);
            layoutManagerTag.setOrientation(RecyclerView.HORIZONTAL);
            filterTagRecycleView.setLayoutManager(layoutManagerTag);
        }
        // The filled list replaces the field, so the tag adapter and the tag callback below work
        // on the new list.
        if (tagArrayList.isEmpty()) {
            tagArrayList = filterManger.initBeautyTagRes(tagArrayList);
        }
        filterTagAdapter = new FilterTagAdapter(context, tagArrayList);
        filterTagAdapter.setFilterTagInterface(new FilterTagAdapter.FilterTagInterface() {
            @Override
            public void onItemChoosed(int oldSelectIndex, int currentSelectIndex) {
                // Choosing the tag already selected does nothing; otherwise the enable flags are
                // swapped and materials are requested for the new category, which come back
                // through materialCallback.
                if (oldSelectIndex != currentSelectIndex) {
                    tagArrayList.get(currentSelectIndex).enable = true;
                    tagArrayList.get(oldSelectIndex).enable = false;
                    filterManger.requestMaterial(tagArrayList.get(currentSelectIndex).categoryId);
                    filterTagAdapter.notifyDataSetChanged();
                }
            }
        });

        if (resArrayList.isEmpty()) {
            resArrayList = filterManger.initBeautyFilterRes(resArrayList);
        }
        filterTagRecycleView.setAdapter(filterTagAdapter);
        // Receives the saved id and intensity, presumably so that it can mark the restored filter.
        filterAdapter = new FilterBeautyAdapter(context, filterManger, resArrayList, savedFilterId, savedAlpha);
        filterAdapter.setFilterInterface(new FilterBeautyAdapter.FilterInterface() {
            @Override
            public void onItemChoosed(int currentSelectIndex) {
                // Ignores indexes past the end of the list.
                if (currentSelectIndex >= resArrayList.size()) {
                    return;
                }
                // Stores the list position in the entry, so filterIndex follows the index the
                // adapter reported.
                mCurFilter = resArrayList.get(currentSelectIndex);
                if (mCurFilter != null) {
                    mCurFilter.filterIndex = currentSelectIndex;
                    if (mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null) {
                        // An entry with a path is applied with the enable flag true, and its id
                        // and intensity are saved, e.g. alpha 80 is sent as 0.8f; an entry without
                        // a path is sent with the flag false and is not saved, so the stored id
                        // still names the earlier filter.
                        if (!TextUtils.isEmpty(mCurFilter.filterPath)) {
                            filterAlphaProcess.setProgress(mCurFilter.alpha);
                            mAliPushCenter.getLivePushInstance().setFilter(mCurFilter.filterPath, true, mCurFilter.alpha / 100.0f);
                            SharedPreferencesHelper.setString(context, "kb_filter_id_" + Login.getUserId(), mCurFilter.tid);
                            SharedPreferencesHelper.setInt(context, "kb_filter_alpha_" + Login.getUserId(), mCurFilter.alpha);
                            startClickTrack("filter_CLK", mCurFilter.key, mCurFilter.alpha);
                        } else {
                            filterAlphaProcess.setProgress(mCurFilter.alpha);
                            mAliPushCenter.getLivePushInstance().setFilter(mCurFilter.filterPath, false, mCurFilter.alpha / 100.0f);
                        }
                    }
                }
            }
        });
        filterScrollView.setAdapter(filterAdapter);

        // Scrolls to the first entry marked chosen; if no entry is marked, the strip stays at its
        // start.
        for (KBFilterRes1 res : resArrayList) {
            if (res.choosed) {
                filterScroll(resArrayList.indexOf(res));
                break;
            }
        }
    }

    private void initBeauty(ViewGroup parent) {
        view = LayoutInflater.from(context).inflate(R.layout.kb_pop_beauty, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 会被点击事件消费，不会传送到底层
            }
        });
        faceBeautyProcess = view.findViewById(R.id.kb_face_beauty);
        // Defaults are 30, 60, 5 and 5 when nothing is saved; each value is set before its
        // listener is attached, so inflating does not push it.
        faceBeautyProcess.setProgress(SharedPreferencesHelper.getInt(context, "kb_skin_whiten_" + Login.getUserId(), 30));
        faceBeautyProcess.setOnSeekBarChangeListener(faceBeautyListener);
        skinBeautyProcess = view.findViewById(R.id.kb_skin_beauty);
        skinBeautyProcess.setProgress(SharedPreferencesHelper.getInt(context, "kb_skin_buff_" + Login.getUserId(), 60));
        skinBeautyProcess.setOnSeekBarChangeListener(skinBeautyListener);
        sharpenBeautyProcess = view.findViewById(R.id.kb_resolution_beauty);
        sharpenBeautyProcess.setProgress(SharedPreferencesHelper.getInt(context, "kb_skin_sharpen_" + Login.getUserId(), 5));
        sharpenBeautyProcess.setOnSeekBarChangeListener(sharpenBeautyListener);
        sharpenRealBeautyProcess = view.findViewById(R.id.kb_sharpen_beauty);
        sharpenRealBeautyProcess.setProgress(SharedPreferencesHelper.getInt(context, "kb_skin_sharpen_real_" + Login.getUserId(), 5));
        sharpenRealBeautyProcess.setOnSeekBarChangeListener(sharpenRealBeautyListener);
    }

    private void initFace(ViewGroup parent) {
        // The saved template index, or -1 when none is saved; the loop below selects a template
        // only when one's filterIndex equals it.
        int savedFaceId = SharedPreferencesHelper.getInt(context, "kb_shape_id_" + Login.getUserId(), -1);
        view = LayoutInflater.from(context).inflate(R.layout.kb_face, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 会被点击事件消费，不会传送到底层
            }
        });
        mSeekBar = view.findViewById(R.id.kb_face_process);
        mSeekBar.setOnSeekBarChangeListener(editFaceListener);
        resetButton = view.findViewById(R.id.kb_face_reset_textview);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without useAlimeda the feature index is used directly, and with it the index is
                // mapped through itemInfos to a type position; either way the default value is
                // copied into currentBShape, which is then stored, pushed and shown on the seek
                // bar.
                if (currentFaceInfo != null) {
                    if(!useAlimeda){
                        float defaultValue = currentFaceInfo.defaultBShape.getRateValueByIndex(currentFaceTypePos);
                        currentFaceInfo.currentBShape.setValueByIndex(defaultValue, currentFaceTypePos);
                    }else{
                        int typePosition = faceDetailEditAdapter.itemInfos.get(currentFaceTypePos).getTypePosition();
                        float defaultValue = currentFaceInfo.defaultBShape.getAMValueByIndex(typePosition);
                        currentFaceInfo.currentBShape.setAMValueByIndex(defaultValue, typePosition);
                    }
                    faceTemplateManager.updateFaceInfo(currentFaceInfo);
                    setFaceShaper(currentFaceInfo.currentBShape);
                    updateSeekBar();
                }
            }
        });
        beautyScrollView = (RecyclerView) view.findViewById(R.id.kb_record_face_pop_list);
        if(useAlimeda){
            faceFilterList = faceTemplateManager.getAliBeautyFaceInfos();
        }else{
            faceFilterList = faceTemplateManager.getFaceInfos();
        }
        if (faceFilterList != null && faceFilterList.size() > 0) {
            // currentFaceTemplate is still 0 here, so editing starts on the first template.
            currentFaceInfo = faceFilterList.get(currentFaceTemplate);
        }
        FilterItemDecoration faceDecoration = new FilterItemDecoration(context);
        beautyScrollView.addItemDecoration(faceDecoration);
        // Must run before the template adapter's callback can fire, since that callback uses
        // faceDetailEditAdapter, beautyDetail and resetProcess.
        initFaceDetail(view,useAlimeda);

        // The saved value is a list position written by the template callback, and
        // updateFaceTypeStatus uses filterIndex as a list index, so the match depends on each
        // template's filterIndex equal to its position.
        for (FaceTemplateManager.TPFaceInfo TPFaceInfo : faceFilterList) {
            if (TPFaceInfo.filterIndex == savedFaceId) {
                updateFaceTypeStatus(TPFaceInfo.filterIndex);
                currentFaceTemplate = TPFaceInfo.filterIndex;
                break;
            }
        }
        faceBeautyAdapter = new FaceBeautyAdapter(context, faceFilterList);
        // On a template choice it opens the detail pane with reset hidden, stores, pushes and
        // saves the template's shape, marks the template chosen, redraws the old and new rows and
        // records the template id and name.
        faceBeautyAdapter.setFilterInterface(new FaceBeautyAdapter.FilterInterface() {
            @Override
            public void onItemChoosed(int currentSelectIndex) {
                // Another template starts at item 0, as currentFaceTypePos is reset below.
                faceDetailEditAdapter.setFilterInfo(faceFilterList.get(currentSelectIndex), currentSelectIndex,currentFaceTemplate != currentSelectIndex ? 0 : currentFaceTypePos);
                beautyScrollView.setVisibility(View.GONE);
                beautyDetail.setVisibility(View.VISIBLE);
                resetProcess.setVisibility(View.INVISIBLE);
                if (faceFilterList != null && faceFilterList.size() > 0) {
                    currentFaceInfo = faceFilterList.get(currentSelectIndex);
                    faceTemplateManager.updateFaceInfo(currentFaceInfo);
                    setFaceShaper(currentFaceInfo.currentBShape);
                    SharedPreferencesHelper.setInt(context, "kb_shape_id_" + Login.getUserId(), currentSelectIndex);
                }
                updateFaceTypeStatus(currentSelectIndex);
                // Runs before currentFaceTemplate is overwritten, so the row of the previous
                // template is redrawn as well.
                faceBeautyAdapter.notifyItemChanged(currentFaceTemplate);
                if (currentFaceTemplate != currentSelectIndex) {
                    currentFaceTypePos = 0;
                }
                faceBeautyAdapter.notifyItemChanged(currentSelectIndex);
                currentFaceTemplate = currentSelectIndex;

                // Created on first use and only written here, with the chosen template's id and
                // name.
                if(simpleFaceInfo == null){
                    simpleFaceInfo = new SimpleFaceInfo();
                }
                FaceTemplateManager.TPFaceInfo info = faceFilterList.get(currentSelectIndex);
                simpleFaceInfo.templateID = info.templateID;
                simpleFaceInfo.name = info.name;
            }
        });
        beautyScrollView.setAdapter(faceBeautyAdapter);

    }

    /**
     * Wires the detail editor: one callback returns to the template list, the other changes which
     * feature the seek bar edits.
     */
    private void initFaceDetail(View view,boolean useAlimeda) {
        beautyDetail = view.findViewById(R.id.kb_face_detail);
        resetProcess = view.findViewById(R.id.kb_face_reset_process);
        beautyDtailScrollView = (RecyclerView) view.findViewById(R.id.kb_record_face_detail_list);
        faceDetailEditAdapter = new FaceDetailEditAdapter(context, faceTemplateManager,useAlimeda);

        faceDetailEditAdapter.setFilterInterface(new FaceDetailEditAdapter.FaceDetailEditInterface() {
            @Override
            public void onCallback(int index) {
                updateFaceChooseStatus(index);
                faceTemplateManager.saveShapeInfo();
                faceBeautyAdapter.notifyDataSetChanged();
                beautyScrollView.setVisibility(View.VISIBLE);
                beautyDetail.setVisibility(View.GONE);
            }
        });
        faceDetailEditAdapter.setOnItemLitener(new FaceDetailEditAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                currentFaceTypePos = pos;
                updateSeekBar();
                if (pos > 0) {
                    resetProcess.setVisibility(View.VISIBLE);
                } else {
                    resetProcess.setVisibility(View.INVISIBLE);
                }
            }
        });

        beautyDtailScrollView.setAdapter(faceDetailEditAdapter);
    }

    /**
     * The maximum is the current entry's rate count and the progress is read from currentBShape,
     * truncated toward zero, so 37.8 shows as 37; it needs currentFaceInfo to be set.
     */
    private void updateSeekBar(){
        FaceDetailEditAdapter.EditInfo typePosition = faceDetailEditAdapter.getTypePosition(currentFaceTypePos);
        mSeekBar.setMax(typePosition.getRateCount());
        if(!useAlimeda){
            mSeekBar.setProgress((int)currentFaceInfo.currentBShape.getRateValueByIndex(currentFaceTypePos));
        }else{
            int typePosition1 = faceDetailEditAdapter.itemInfos.get(currentFaceTypePos).getTypePosition();
            mSeekBar.setProgress((int)currentFaceInfo.currentBShape.getAMValueByIndex(typePosition1));
        }
    }

    /**
     * Leaves chooseCount 1 on the template at position and 0 on all others; position must be a
     * valid index.
     */
    private void updateFaceTypeStatus(int position) {
        if (faceFilterList != null) {
            faceFilterList.get(position).chooseCount = 1;

            for (int j = 0; j < faceFilterList.size(); j++) {
                if (j != position) {
                    faceFilterList.get(j).chooseCount = 0;
                }
            }
        }
    }

    /**
     * Same exclusive marking as updateFaceTypeStatus, but on the choosed flag; it is synchronized
     * on this instance.
     */
    private synchronized void updateFaceChooseStatus(int index) {
        if (faceFilterList != null) {
            faceFilterList.get(index).choosed = true;

            for (int j = 0; j < faceFilterList.size(); j++) {
                if (j != index) {
                    faceFilterList.get(j).choosed = false;
                }
            }
        }
    }

    /**
     * Only user drags are pushed, so the setProgress call made when a filter is chosen does not
     * push the filter a second time; e.g. progress 45 is sent as 0.45f and also kept in
     * mCurFilter.alpha.
     */
    private final SeekBar.OnSeekBarChangeListener filterAlphaListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (mCurFilter != null) {
                    mCurFilter.alpha = progress;
                    if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null){
                        mAliPushCenter.getLivePushInstance().setFilter(mCurFilter.filterPath, true, (float) progress / 100.0f);
                    }
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        // Saves the intensity once the drag ends, not on every step.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SharedPreferencesHelper.setInt(context, "kb_filter_alpha_" + Login.getUserId(), seekBar.getProgress());
            if (mCurFilter != null) {
                startClickTrack("filter_CLK", mCurFilter.key, seekBar.getProgress());
            }
        }
    };

    /**
     * Pushes on every progress change, programmatic ones included; the value is saved only when
     * the drag ends. The next three listeners work the same way for their own beauty type and key.
     */
    private final SeekBar.OnSeekBarChangeListener faceBeautyListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null){
                mAliPushCenter.getLivePushInstance().setFaceBeautyParams(TBConstants.BeautyType.SKIN_WHITEN, true, (float) progress / 100.0f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SharedPreferencesHelper.setInt(context, "kb_skin_whiten_" + Login.getUserId(), seekBar.getProgress());
            startClickTrack("beauty_CLK", "meibai", seekBar.getProgress());
        }
    };

    private final SeekBar.OnSeekBarChangeListener skinBeautyListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null){
                mAliPushCenter.getLivePushInstance().setFaceBeautyParams(TBConstants.BeautyType.SKIN_BUFF, true, (float) progress / 100.0f);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SharedPreferencesHelper.setInt(context, "kb_skin_buff_" + Login.getUserId(), seekBar.getProgress());
            startClickTrack("beauty_CLK", "mopi", seekBar.getProgress());
        }
    };

    private final SeekBar.OnSeekBarChangeListener sharpenBeautyListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null){
                mAliPushCenter.getLivePushInstance().setFaceBeautyParams(TBConstants.BeautyType.SKIN_RESOLUTION, true, (float) progress / 100.0f);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SharedPreferencesHelper.setInt(context, "kb_skin_sharpen_" + Login.getUserId(), seekBar.getProgress());
            startClickTrack("beauty_CLK", "ruihua", seekBar.getProgress());
        }
    };

    private final SeekBar.OnSeekBarChangeListener sharpenRealBeautyListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null){
                mAliPushCenter.getLivePushInstance().setFaceBeautyParams(TBConstants.BeautyType.SKIN_SHARPEN, true, (float) progress / 100.0f);

            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            SharedPreferencesHelper.setInt(context, "kb_skin_sharpen_real_" + Login.getUserId(), seekBar.getProgress());
            startClickTrack("beauty_CLK", "ruihua", seekBar.getProgress());
        }
    };

    private void updateBeautydata(int type, int newValue) {
    }

    private void updateBeautyPocess(int newProcess) {
    }


    /**
     * Also fires on the setProgress call in updateSeekBar, which writes the value just shown back
     * into currentBShape and pushes the whole shape again.
     */
    private final SeekBar.OnSeekBarChangeListener editFaceListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(!useAlimeda){
                currentFaceInfo.currentBShape.setValueByIndex(progress, currentFaceTypePos);
            }else{
                // With useAlimeda the feature index is first mapped through itemInfos to the type
                // position that the AM accessors expect.
                int typePosition = faceDetailEditAdapter.itemInfos.get(currentFaceTypePos).getTypePosition();
                currentFaceInfo.currentBShape.setAMValueByIndex(progress, typePosition);
            }
            faceTemplateManager.updateFaceInfo(currentFaceInfo);
            setFaceShaper(currentFaceInfo.currentBShape);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * Only acts on the filter page, when no layout manager is set yet; on the other pages
     * filterScrollView is null and nothing happens.
     */
    public void startExposureTrack() {
        if (filterScrollView != null) {
            if (filterScrollView != null && layoutManager == null) {
                layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                filterScrollView.setLayoutManager(layoutManager);
            }
        }
    }

    /**
     * Each shape field is divided by 100 to make a factor, e.g. bigEye 50 becomes 0.5f; all six
     * are pushed as one map and saved under per-user keys, and nothing is saved when there is no
     * push instance.
     */
    public void setFaceShaper(ShapeData mShapeBean) {
        if (mAliPushCenter != null && mAliPushCenter.getLivePushInstance() != null) {
            Map<TBConstants.ShapeType, Float> map = new HashMap<>();
            map.put(TBConstants.ShapeType.I_EYE_SIZE_FACTOR, mShapeBean.bigEye / 100.0f);
            map.put(TBConstants.ShapeType.I_FACE_HEIGHT_FACTOR, mShapeBean.littleFace / 100.0f);
            map.put(TBConstants.ShapeType.I_CHEEK_WIDTH_FACTOR, mShapeBean.shavedFace / 100.0f);
            map.put(TBConstants.ShapeType.I_JAW_WIDTH_FACTOR, mShapeBean.thinFace / 100.0f);
            map.put(TBConstants.ShapeType.I_CHIN_HEIGHT_FACTOR, mShapeBean.chin / 100.0f);
            map.put(TBConstants.ShapeType.I_MOUTH_WIDTH_FACTOR, mShapeBean.mouth / 100.0f);
            mAliPushCenter.getLivePushInstance().setShape(map, true);
            SharedPreferencesHelper.setFloat(context, "kb_shape_eye_" + Login.getUserId(), mShapeBean.bigEye / 100.0f);
            SharedPreferencesHelper.setFloat(context, "kb_shape_face_" + Login.getUserId(), mShapeBean.littleFace / 100.0f);
            SharedPreferencesHelper.setFloat(context, "kb_shape_cheek_" + Login.getUserId(), mShapeBean.shavedFace / 100.0f);
            SharedPreferencesHelper.setFloat(context, "kb_shape_jaw_" + Login.getUserId(), mShapeBean.thinFace / 100.0f);
            SharedPreferencesHelper.setFloat(context, "kb_shape_chin_" + Login.getUserId(), mShapeBean.chin / 100.0f);
            SharedPreferencesHelper.setFloat(context, "kb_shape_mouth_" + Login.getUserId(), mShapeBean.mouth / 100.0f);
        }
    }

    /**
     * Called by the filter and beauty listeners with an event name, an item key and the slider
     * value; the value is turned into a string, e.g. 80 becomes "80".
     */
    public void startClickTrack(String eventName, String type, int degree) {
        if (mAliPushCenter != null) {
            Map<String, String> args2 = new HashMap<>();
            args2.put("type", type);
            args2.put("account_id", Login.getUserId());
            args2.put("degree", String.valueOf(degree));
        }
    }
}
