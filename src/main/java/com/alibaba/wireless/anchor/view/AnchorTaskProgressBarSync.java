/*
 * Ties nine view-model attributes to AnchorTaskProgressBar setters: progress, max and progress
 * drawable for each of the two bars, plus visibility of the three level labels. Each binding reads
 * its attribute, checks the value's type, and calls the matching setter. Values of the wrong type
 * or null are ignored, and any throwable is swallowed. Progress and max arrive through separate
 * bindings, so when a progress exceeds the old max, ProgressBar's clamping makes the shown value
 * depend on which update is applied first.
 */
package com.alibaba.wireless.anchor.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.binding.ISyncToView;
import com.alibaba.wireless.mvvm.event.AttributeEvent;
import com.alibaba.wireless.mvvm.support.BindContext;
import com.alibaba.wireless.mvvm.sync.AttributeUtil;
import com.alibaba.wireless.mvvm.sync.ViewSync;

public class AnchorTaskProgressBarSync extends ViewSync {

    @Override
    public void onCreateView(AttributeEvent attributeEvent, BindContext context) {
        super.onCreateView(attributeEvent, context);
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        // Integer progress for the first bar, clamped by that bar to its current max.
        bind("progress1", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                // The cast is outside the try, so binding this sync to any other view type throws.
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    // Only a boxed Integer is accepted; a Long or a numeric String is ignored, not
                    // converted.
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setProgress1((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Max for the first bar; a lower max also clamps its current progress.
        bind("progressMax1", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setProgressMax1((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Drawable for the first bar; other types, such as a resource id Integer, are ignored.
        bind("progressDrawable1", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Drawable) {
                        anchorTaskProgressBar.setProgressDrawable1((Drawable) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Same rules as progress1, for the second bar.
        bind("progress2", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setProgress2((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Same rules as progressMax1, for the second bar.
        bind("progressMax2", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setProgressMax2((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Same rules as progressDrawable1, for the second bar.
        bind("progressDrawable2", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Drawable) {
                        anchorTaskProgressBar.setProgressDrawable2((Drawable) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Visibility constant for the first level label; a null value leaves the current
        // visibility unchanged.
        bind("anchorLevelVisibility1", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setAnchorLevelVisibility1((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Visibility constant for the second level label, with the same rules.
        bind("anchorLevelVisibility2", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setAnchorLevelVisibility2((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });

        // Visibility constant for the third level label, with the same rules.
        bind("anchorLevelVisibility3", new ISyncToView() {
            @Override
            public void syncToView(View view, String key, IViewModel viewModel, Object context) {
                AnchorTaskProgressBar anchorTaskProgressBar = (AnchorTaskProgressBar) view;
                Object value = AttributeUtil.getAttrValue(key, viewModel);
                try {
                    if (value instanceof Integer) {
                        anchorTaskProgressBar.setAnchorLevelVisibility3((Integer) value);
                    }
                } catch (Throwable t) {

                }
            }
        });
    }
}
