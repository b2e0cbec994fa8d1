/*
 * Binds offers from the inherited mProductList into rows of anchor_pop_goods_item. Each row shows
 * the image, index, subject with an optional speed tag label, price, a mark/cancel-explain toggle
 * and an optional tag icon. Taps on the row, the record button and the topping button go to one
 * ClickListener, along with the offer and the position it was bound at. topping(position) moves an
 * offer to index 0 and refreshes every row. Recycled holders are fully reset on each bind, so
 * visibility and text never carry over from a previous offer.
 */
package com.alibaba.wireless.anchor.assistant.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.livecore.adapter.AGoodsAdapter;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.livecore.util.TagsUtil;
import com.alibaba.wireless.livecore.view.SpeedOfferLeadingMarginSpan2;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import java.util.List;

public class AnchorGoodsAdapter extends AGoodsAdapter<AnchorGoodsAdapter.AnchorGoodsHolder> {

    /**
     * When null, taps are ignored, except the topping tap on row 0, which still shows its toast.
     */
    private ClickListener clickListener;

    public interface ClickListener {
        void itemClick(LiveOfferData.Offer item, View v, int position);

        void recordVideo(LiveOfferData.Offer item, View v, int position);

        void toppingClick(LiveOfferData.Offer item, View v, int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AnchorGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.anchor_pop_goods_item, parent, false);
        return new AnchorGoodsHolder(v);
    }

    @Override
    public void onBindViewHolder(final AnchorGoodsHolder holder, final int position) {
        final LiveOfferData.Offer item = mProductList.get(position);
        imageService.bindImage(holder.imageView, item.image);
        holder.index.setText(item.index);

        // Only the first parsed tag is shown, in speed_offer.
        String[] tagStr = TagsUtil.parseLiveTags(item.offerTags);
        boolean hasTags = null != tagStr && tagStr.length > 0;
        // Reset to GONE first so a recycled holder doesn't keep a previous row's tag when this
        // offer has none or has an empty subject.
        holder.speed_offer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.subject)) {
            if (hasTags) {
                SpannableStringBuilder builder = new SpannableStringBuilder(item.subject);
                // A leading-margin span 50dp wide, converted to pixels, covers the whole subject,
                // so the text makes room for the speed_offer label shown below it.
                int width = AndroidUtils.dipToPixel(50.0F);
                SpeedOfferLeadingMarginSpan2 speedOfferLeadingMarginSpan2 = new SpeedOfferLeadingMarginSpan2(1, width);
                builder.setSpan(speedOfferLeadingMarginSpan2, 0, item.subject.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.des.setText(builder);

                holder.speed_offer.setVisibility(View.VISIBLE);
                holder.speed_offer.setText(tagStr[0]);
            } else {
                holder.des.setText(item.subject);
            }
        } else {
            holder.des.setText("");
        }

        if (!TextUtils.isEmpty(item.minPrice)) {
            // e.g. a minPrice of "12.50" is shown as "¥12.50"; an empty or null price clears the
            // text.
            holder.price.setText(String.format("¥%s", item.minPrice));
        } else {
            holder.price.setText("");
        }

        // The handlers capture the position at bind time; topping() calls notifyDataSetChanged, so
        // every row is rebound and its captured position stays current after a move.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.itemClick(item, v, position);
                }
            }
        });

        holder.send.setVisibility(View.VISIBLE);
        holder.record.setVisibility(View.VISIBLE);
        holder.topping.setVisibility(View.VISIBLE);

        // The offer counts as explained only when its selection's liveId, turned into a string,
        // equals LiveDataManager's current id, e.g. liveId 123 matches "123"; getId() must not
        // return null here.
        if (item.selection != null && LiveDataManager.getInstance().getId().equals(item.selection.liveId + "")) {
            holder.record.setText("取消讲解");
            holder.record.setSelected(true);
        } else {
            holder.record.setText("标记讲解");
            holder.record.setSelected(false);
        }

        holder.record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.recordVideo(item, v, position);
                }
            }
        });

        holder.topping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 is already at the top, so it only shows a toast and makes no callback.
                if (position == 0) {
                    ToastUtil.showToast("已在顶部");
                    return;
                } else {
                    if (clickListener != null) {
                        clickListener.toppingClick(item, v, position);
                    }
                }

            }
        });

        // Without an icon URL the view is hidden, so a recycled row doesn't keep an old icon.
        if (!TextUtils.isEmpty(item.tagIconUrl)) {
            imageService.bindImage(holder.tagImageView, item.tagIconUrl);
            holder.tagImageView.setVisibility(View.VISIBLE);
        } else {
            holder.tagImageView.setVisibility(View.GONE);
        }

    }

    /**
     * A null list or a position at or past the end is ignored; e.g. position 3 in a 5-item list
     * moves that offer to index 0 and shifts items 0–2 down by one.
     */
    public void topping(int position) {
        List<LiveOfferData.Offer> mProductList = this.mProductList;
        if (mProductList != null && position < mProductList.size()) {
            LiveOfferData.Offer offer = mProductList.remove(position);
            mProductList.add(0, offer);
            notifyDataSetChanged();
        }
    }


    /**
     * Caches each row's child views, looked up once when the row is inflated, so binding doesn't
     * repeat the findViewById calls.
     */
    static class AnchorGoodsHolder extends RecyclerView.ViewHolder {
        public AlibabaImageView imageView;
        public TextView des;
        public TextView price;
        public TextView index;
        public TextView send;
        public TextView record;
        public TextView speed_offer;
        public TextView topping;
        public ImageView tagImageView;

        AnchorGoodsHolder(View itemView) {
            super(itemView);

            imageView = (AlibabaImageView) itemView.findViewById(R.id.live_goods_img);
            des = (TextView) itemView.findViewById(R.id.live_goods_des);
            price = (TextView) itemView.findViewById(R.id.live_goods_price);
            index = (TextView) itemView.findViewById(R.id.live_goods_index);
            send = (TextView) itemView.findViewById(R.id.live_goods_send);
            record = (TextView) itemView.findViewById(R.id.record_video_tv);
            speed_offer = (TextView) itemView.findViewById(R.id.speed_offer);
            topping = (TextView) itemView.findViewById(R.id.topping);
            tagImageView = (ImageView) itemView.findViewById(R.id.tag);
        }
    }
}
