/*
 * Cybertron page fragment that by default gives its RecyclerView a transparent background and
 * swaps the last item decoration for an AnchorGridItemDec. It handles two component events: one
 * re-renders the components, the other refreshes the whole instance.
 */
package com.alibaba.wireless.anchor.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.cybertron.CTSDKInstance;
import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;
import com.alibaba.wireless.roc.event.ComponentEvent;
import com.alibaba.wireless.seller.R;

public class CyberTransparentFragment extends CyberDataTrackFragment {

    private boolean mTransparent = true;

    @Override
    protected void setupRecyclerViewStyle() {
        super.setupRecyclerViewStyle();
        // The flag is read only here, so configureTransparent has to be called before this runs.
        // With false, the superclass style is kept.
        if (mTransparent) {
            getRecyclerView().setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onViewCreated(CTSDKInstance instance, View root) {
        super.onViewCreated(instance, root);
        // Removes the decoration added last after super.onViewCreated and puts the anchor grid
        // decoration in its place.
        RecyclerView.ItemDecoration itemDecorationAt = mRecyclerView.getItemDecorationAt(mRecyclerView.getItemDecorationCount() - 1);
        mRecyclerView.removeItemDecoration(itemDecorationAt);
        mRecyclerView.addItemDecoration(new AnchorGridItemDec(instance.getContext()));
    }

    public void configureTransparent(boolean transparent) {
        mTransparent = transparent;
    }

    @Override
    public void onEvent(ComponentEvent event) {
        super.onEvent(event);
        String eventName = event.getEventName();
        // Both events do nothing while the instance or its renderer is null.
        if("refreshComponent".equals(eventName)){
            if(mInstance!=null && mInstance.getRenderer()!=null){
                mInstance.getRenderer().refreshComponents();
            }
        }else if("refreshComponentExtraCard".equals(eventName)){
            if(mInstance!=null && mInstance.getRenderer()!=null){
                mInstance.refresh(true);
            }
        }
    }
}
