package com.alibaba.wireless.mvvm.sync;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.wireless.mvvm.IViewModel;
import com.alibaba.wireless.mvvm.MVVM;
import com.alibaba.wireless.mvvm.binding.ISyncToView;

/**
 * Synchroniser of image views: besides the common attributes, "src" binds an image URL through
 * the image service, or a drawable resource id.
 */
public class ImageViewSync extends ViewSync {

    @Override
    protected Class viewType() {
        return ImageView.class;
    }

    @Override
    public void buildSyncs() {
        super.buildSyncs();
        bind("src", new ISyncToView() {
            @Override
            public void syncToView(View view, String attrName, IViewModel viewModel, Object changeInfo) {
                Object value = AttributeUtil.getAttrValue(attrName, viewModel);
                if (value instanceof Integer) {
                    ((ImageView) view).setImageResource((Integer) value);
                } else if (value != null) {
                    MVVM.instance().getImageService().bindImage((ImageView) view, value.toString());
                }
            }
        });
    }
}
