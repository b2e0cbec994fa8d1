/*
 * Builds the face page of FilterPageContentView4 from a template source that serves two fixed
 * templates and two edit items. It binds rows of the page's two lists by hand and clicks them. The
 * order is: pick template 0, click the item at position 2, then position 0, then switch to
 * template 1. After the switch, the item at position 2 must not show its chosen cover.
 */
package com.alibaba.wireless.anchor.media.beauty;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.media.beauty.business.face.ShapeData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The face page's detail editor marks the item that its slider edits.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterPageContentView4Test {

    /** Two templates with two shape items each, in place of the asset files. */
    static class TwoTemplates extends FaceTemplateManager {
        TwoTemplates(Context context) {
            super(context);
        }

        /**
         * Two templates named t0 and t1, whose filterIndex equals their position. Each gets its
         * own fresh default and current shape, so the page has separate data to edit per template.
         */
        @Override
        public List<TPFaceInfo> getAliBeautyFaceInfos() {
            List<TPFaceInfo> infos = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                TPFaceInfo info = new TPFaceInfo();
                info.name = "t" + i;
                info.filterIndex = i;
                info.defaultBShape = new ShapeData();
                info.currentBShape = new ShapeData();
                infos.add(info);
            }
            return infos;
        }

        /**
         * Adds two edit items to the list the caller passes in; the argument values are used as
         * they stand.
         */
        @Override
        public void getAliBeautyitemInfos(ArrayList<FaceDetailEditAdapter.EditInfo> items) {
            items.add(new FaceDetailEditAdapter.EditInfo("瘦脸", 0, 100, 0, 2));
            items.add(new FaceDetailEditAdapter.EditInfo("大眼", 0, 100, 0, 8));
        }
    }

    /**
     * Creates and binds one row directly through the adapter, without a layout pass. Each call
     * makes a new holder, so the returned view shows the adapter's state at the moment of that
     * bind.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The page's lists have no layout manager, so rows are made in a plain parent.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(list.getContext()), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void anotherTemplateDoesNotMarkTheItemEditedInThePreviousOne() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BeautyFilterType face = new BeautyFilterType();
        face.type = "face";
        // The page gets a single type, face, at index 0, which is the index passed here. The other
        // constructor arguments are null.
        FilterPageContentView4 page = new FilterPageContentView4(new FrameLayout(activity), 0, null,
                Collections.singletonList(face), null, new TwoTemplates(activity));
        RecyclerView templates = page.view.findViewById(R.id.kb_record_face_pop_list);
        RecyclerView items = page.view.findViewById(R.id.kb_record_face_detail_list);

        // A template row takes its click on the inner image view, but an item row takes it on the
        // whole row.
        bind(templates, 0).findViewById(R.id.filter_imageview).performClick();
        bind(items, 2).performClick();
        bind(items, 0).performClick();
        bind(templates, 1).findViewById(R.id.filter_imageview).performClick();

        // Item 2 is rebound after the switch so its view reflects the current state. Its chosen
        // cover must be INVISIBLE rather than still marked from template 0.
        assertEquals(View.INVISIBLE, bind(items, 2).findViewById(R.id.filter_choose_coverview).getVisibility());
    }
}
