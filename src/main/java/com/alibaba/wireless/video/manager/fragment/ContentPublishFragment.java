/*
 * Shows two buttons that publish without an offer, and a list of recommended offers fetched from
 * VideoRequestApi one page at a time. onCreateView wires the buttons, attaches OfferAdapter and a
 * scroll listener, and requests page 0; each later page is requested when the list is scrolled to
 * its bottom while fewer items are held than the server's total. Responses append into the list
 * the adapter reads and update pageNo, totalNum and the empty hint. Every button, including each
 * row's, ends in publish, which hands off to the hosting PublishManagerActivity.
 */
package com.alibaba.wireless.video.manager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.util.V5RequestListener;
import com.alibaba.wireless.video.manager.PublishManagerActivity;
import com.alibaba.wireless.video.manager.mtop.SVRecommendOfferListResponse;
import com.alibaba.wireless.video.manager.view.TagLinearLayout;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;
import com.alibaba.wireless.video.shortvideo.R;
import com.alibaba.wireless.video.shortvideo.mtop.VideoRequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The content publishing tab: publish a video of one's own, or have one generated, either for no
 * offer or for one of the recommended offers listed page by page below.
 */
public class ContentPublishFragment extends Fragment {
    private Context context;
    /**
     * Backs OfferAdapter; page 0 replaces its content and each later page appends to it.
     */
    private final List<SVRecommendOfferListResponse.OfferDesc> list = new ArrayList<>();
    private final OfferAdapter adapter = new OfferAdapter();
    private TextView emptyTv;
    /**
     * Number of the last page that arrived with data; a failed response leaves it unchanged, so
     * the next scroll asks for the same page again.
     */
    private long pageNo = 0;
    /**
     * Total offer count reported by the last response; it is 0 until page 0 arrives, so the scroll
     * listener cannot request more before then.
     */
    private int totalNum;
    /**
     * Set while a request is out so that a second load call, e.g. from repeated scroll events,
     * returns without sending another.
     */
    private boolean loading;

    public void setContext(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content_publish, container, false);
        root.findViewById(R.id.publish_upload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish(null, false);
            }
        });
        root.findViewById(R.id.publish_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish(null, true);
            }
        });
        emptyTv = root.findViewById(R.id.publish_empty);
        RecyclerView recyclerView = root.findViewById(R.id.publish_offer_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads more only when scrolling down, the list cannot move further down and items
                // remain, e.g. 20 held of totalNum 45 requests pageNo + 1.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && list.size() < totalNum) {
                    load(pageNo + 1);
                }
            }
        });
        load(0);
        return root;
    }

    /**
     * A generated video first goes through the check of the seller's video service, which may offer
     * the trial package or the purchase instead.
     */
    private void publish(final SVRecommendOfferListResponse.OfferDesc offer, boolean auto) {
        final Activity activity = getActivity();
        // Clicks do nothing unless the host activity is a PublishManagerActivity, since both
        // publish paths call into it.
        if (!(activity instanceof PublishManagerActivity)) {
            return;
        }
        // An own upload goes straight to the activity; offer is null for the top button and the
        // row's offer otherwise.
        if (!auto) {
            ((PublishManagerActivity) activity).publishVideoOffer(offer);
            return;
        }
        // The generated publish is not called directly; it runs only inside the Runnable handed to
        // chooseOfferWithCheck.
        TaopaiCenter.chooseOfferWithCheck(activity, new Runnable() {
            @Override
            public void run() {
                ((PublishManagerActivity) activity).publishVideoOfferAuto(offer);
            }
        });
    }

    private void load(final long page) {
        if (loading) {
            return;
        }
        loading = true;
        VideoRequestApi.svRecommendOfferList(page, new V5RequestListener<SVRecommendOfferListResponse.Data>() {
            @Override
            public void onUIDataArrive(Object userObject, SVRecommendOfferListResponse.Data data) {
                // Cleared before the view check so that a response arriving after the view is gone
                // still allows a later load.
                loading = false;
                // Without a view the empty hint and adapter are not touched.
                if (getView() == null) {
                    return;
                }
                if (data != null) {
                    // A first-page answer replaces the list; later pages append after what is
                    // already held.
                    if (page == 0) {
                        list.clear();
                    }
                    if (data.list != null) {
                        list.addAll(data.list);
                    }
                    pageNo = page;
                    totalNum = data.totalNum;
                    adapter.notifyDataSetChanged();
                }
                // A null response shows the failure text, otherwise the no-offers text; either
                // shows only when the list is empty, so a failed later page leaves loaded rows
                // visible and no hint.
                emptyTv.setText(data == null ? "加载失败，请稍后再试" : "暂无推荐商品");
                emptyTv.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onUIProgress(Object userObject, String type, int progress, int total) {
            }
        });
    }

    private class OfferAdapter extends RecyclerView.Adapter<OfferHolder> {
        /**
         * Fetched once per adapter and reused for every row's picture.
         */
        private final ImageService imageService = ServiceManager.get(ImageService.class);

        @NonNull
        @Override
        public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OfferHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_offer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
            // Captured as final so the click listeners below publish the offer bound at this
            // position.
            final SVRecommendOfferListResponse.OfferDesc offer = list.get(position);
            imageService.bindImage(holder.pic, offer.mainPic);
            holder.title.setText(offer.offerTitle);
            holder.price.setText("¥" + offer.price);
            holder.sale.setText("已售" + offer.saleAmount);
            holder.tags.setTagUrls(offer.tagsUrl);
            holder.upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publish(offer, false);
                }
            });
            // Offers that cannot be generated hide the generate button; its listener is still set
            // and only reachable when visible.
            holder.auto.setVisibility(offer.canIntelligentGenerate ? View.VISIBLE : View.GONE);
            holder.auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publish(offer, true);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Looks up each row's views once so binding only sets their content.
     */
    private static class OfferHolder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView title;
        final TextView price;
        final TextView sale;
        final TagLinearLayout tags;
        final View upload;
        final View auto;

        OfferHolder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.offer_pic);
            title = itemView.findViewById(R.id.offer_title);
            price = itemView.findViewById(R.id.offer_price);
            sale = itemView.findViewById(R.id.offer_sale);
            tags = itemView.findViewById(R.id.offer_tags);
            upload = itemView.findViewById(R.id.offer_upload);
            auto = itemView.findViewById(R.id.offer_auto);
        }
    }
}
