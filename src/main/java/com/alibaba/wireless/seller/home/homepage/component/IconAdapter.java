/*
 * A RecyclerView adapter for the tools grid with two cell kinds that share one item layout: a
 * plain icon with a title, an image and an optional link, and a carousel for items that have
 * extensions. getItemViewType picks the kind, onCreateViewHolder makes the matching holder, which
 * reveals its own section of the layout, and onBindViewHolder fills it. getItemCount treats a null
 * list as empty.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.component.model.IconItemType;
import com.alibaba.wireless.seller.home.homepage.component.model.ScrollIconData;
import com.alibaba.wireless.seller.home.homepage.component.widget.AutoCarouselView;
import com.alibaba.wireless.ut.DataTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ScrollIconData> mList;
    /**
     * The image service is looked up once, when the adapter is constructed.
     */
    ImageService imageService = ServiceManager.get(ImageService.class);
    public void setData(List<ScrollIconData> list){
        // Only the reference is stored; the caller must notify the adapter after changing the
        // list.
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        ScrollIconData item = mList.get(position);
        // Non-null, non-empty extensions make a carousel cell; an empty extensions list still
        // gives a normal icon.
        if(item.extensions != null &&  !item.extensions.isEmpty()){
            return IconItemType.EXTENSION.getValue();
        } else {
            return IconItemType.NORMAL.getValue();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_icon, parent, false);
        // Any other view type falls back to a plain icon holder.
        if(viewType == IconItemType.NORMAL.getValue()){
            return new IconViewHolder(view);
        } else if(viewType == IconItemType.EXTENSION.getValue()){
            return new AutoCarouselViewHolder(view);
        } else {
            return new IconViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScrollIconData data = mList.get(position);
        if(holder instanceof IconViewHolder){
            IconViewHolder iconViewHolder = (IconViewHolder)holder;
            iconViewHolder.name.setText(data.mainTitle);
            imageService.bindImage(iconViewHolder.icon, data.imageUrl);
            // A click opens the link and logs a click with "bizId_" plus the item's bizId and its
            // trackInfo.
            if(data.linkUrl != null && !data.linkUrl.isEmpty()){
                holder.itemView.setOnClickListener(v -> {
                    Navn.from().to(Uri.parse(data.linkUrl));
                    Map<String, String> args = new HashMap<>();
                    args.put("trackInfo", data.trackInfo);
                    DataTrack.getInstance().viewClick("home_quick_tools","bizId_"+data.bizId, args);
                });
            } else {
                // Holders are recycled, so an item without a link has its listener cleared rather
                // than keeping the previous item's one.
                holder.itemView.setOnClickListener((View.OnClickListener)null);
            }
        } else if(holder instanceof AutoCarouselViewHolder){
            // repeat the first item at the end so the carousel can loop
            List<ScrollIconData> childList = new ArrayList<>(data.extensions);
            // The copy keeps the appended item out of data.extensions itself; for example, [A, B,
            // C] becomes [A, B, C, A], and an empty list is passed on empty.
            if(!childList.isEmpty()) {
                childList.add(childList.get(0));
            }
            ((AutoCarouselViewHolder) holder).iconList.setItems(childList);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class IconViewHolder  extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public IconViewHolder(View itemView) {
            super(itemView);
            // Each holder unhides only its own section of the shared item layout.
            itemView.findViewById(R.id.item_normal).setVisibility(View.VISIBLE);
            name = itemView.findViewById(R.id.item_icon_main_title);
            icon = itemView.findViewById(R.id.item_icon);
        }
    }

    static class AutoCarouselViewHolder extends RecyclerView.ViewHolder {
        AutoCarouselView iconList;

        public AutoCarouselViewHolder(View view) {
            super(view);
            // The same view is both made visible and kept as the carousel that the adapter fills.
            view.findViewById(R.id.item_auto_carousel).setVisibility(View.VISIBLE);
            iconList = view.findViewById(R.id.item_auto_carousel);
        }
    }
}
