package com.alibaba.wireless.livecore.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;

import java.util.List;

/**
 * Base of the live room's goods lists: the offers shown, one row each, and the image service the
 * rows load their pictures with.
 */
public abstract class AGoodsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<LiveOfferData.Offer> mProductList;

    protected ImageService imageService = ServiceManager.get(ImageService.class);

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.size();
    }
}
