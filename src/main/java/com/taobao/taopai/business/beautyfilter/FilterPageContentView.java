/*
 * The constructor does all the work: it reads the type string at the given position and builds
 * exactly one view for it. The beauty and face pages write straight into the shared
 * FaceTemplateManager, and the filter page into the RecorderModel, so a choice takes effect at
 * once and this class has no separate save step. Only the filter page creates a tracking helper.
 * After construction, callers read view and may call startExposureTrack.
 */
package com.taobao.taopai.business.beautyfilter;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.business.util.TrackRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the record page's beauty/filter panel, by its type: "filter" lists the filters (a
 * chosen filter goes to the recorder model), "beauty" sets the skin smoothing of the beauty
 * settings, "face" lists the face templates (a chosen one becomes the current template). Not a
 * view itself: {@link #view} is the page.
 */
public class FilterPageContentView {

    public View view;

    private TrackRecyclerViewHelper trackHelper;

    public FilterPageContentView(ViewGroup container, int position, RecorderModel recorderModel, List<BeautyFilterType> types,
                                 FaceTemplateManager faceTemplateManager, FilterManager filterManager, TaopaiParams params) {
        Context context = container.getContext();
        // Any type other than "beauty" or "face", including an unknown one, falls through to the
        // filter list.
        String type = types.get(position).type;
        if ("beauty".equals(type)) {
            SeekBar seekBar = new SeekBar(context);
            seekBar.setMax(100);
            // The slider runs from 0 to 100 and starts at the current skin smoothing; the int cast
            // drops any fraction.
            seekBar.setProgress((int) faceTemplateManager.getCurrentBeauty().skinBeauty);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Every move, whether by touch or by code, writes the value straight into the
                    // current beauty object.
                    faceTemplateManager.getCurrentBeauty().skinBeauty = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            view = seekBar;
            return;
        }

        // The face and filter pages share this horizontal list; only its adapter differs.
        RecyclerView list = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        view = list;
        if ("face".equals(type)) {
            List<FaceTemplateManager.TPFaceInfo> faceInfos = faceTemplateManager.getFaceInfos();
            FaceBeautyAdapter faceAdapter = new FaceBeautyAdapter(context, faceInfos);
            faceAdapter.setFilterInterface(index -> {
                for (int i = 0; i < faceInfos.size(); i++) {
                    // Exactly one template is marked as chosen: for index 2 of 4 the chooseCount
                    // values become 0, 0, 1, 0.
                    faceInfos.get(i).chooseCount = i == index ? 1 : 0;
                }
                faceTemplateManager.updateFaceInfo(faceInfos.get(index));
                // The whole list is redrawn, because the previously chosen item must lose its mark
                // as well.
                faceAdapter.notifyDataSetChanged();
            });
            list.setAdapter(faceAdapter);
            return;
        }

        // The adapter and the click handler use the same filters list, so an index from the
        // adapter picks the matching filter.
        ArrayList<FilterRes1> filters = filterManager.initBeautyFilterRes(filterManager.getResArrayList());
        FilterBeautyAdapter filterAdapter = new FilterBeautyAdapter(context, filterManager, filters,
                context.getResources().getDisplayMetrics().widthPixels, null, FilterBeautyAdapter.TYPE_RECORD);
        filterAdapter.setFilterInterface(index -> recorderModel.setFilter(filters.get(index)));
        list.setAdapter(filterAdapter);
        // The helper is set only here, so startExposureTrack does nothing on the beauty and face
        // pages.
        trackHelper = new TrackRecyclerViewHelper(filterAdapter, layoutManager, list);
    }

    /** Reports the filters in view (the filter page only). */
    public void startExposureTrack() {
        if (trackHelper != null) {
            // The helper is told the data is ready, then reports exposure once scrolling is idle.
            trackHelper.setDataPrepared(true);
            trackHelper.trackExposureOfItemWhenIDLE();
        }
    }
}
