/*
 * Provides the rows of the order marquee. Each row shows one order's status, image and payment
 * countdown, and tapping a row opens that order's detail page. The container calls onCreateView to
 * inflate a row, whose RowViewHolder is stored as the view's tag. It then calls onUpdateView with
 * a position, which gets the holder back from the tag, picks an item by position modulo the list
 * size and binds it.
 */
package com.alibaba.wireless.workbench.component2021.user;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.workbench.util.DxMeasureUtils;
import com.alibaba.wireless.workbench.widget.countdown.MyOrderCountDownViewV2;

import java.util.List;

public class OrderMarqueeAdapter implements MarqueeAdapter {
    private List<MarqueeItemModel> mData;
    /**
     * Starts at 0 and changes only through setMarqueeTime; getMarqueeTime returns it.
     */
    private int time = 0;

    /**
     * Stores the caller's list reference, so onUpdateView reads whatever that list holds when it
     * runs.
     */
    public void setData(List<MarqueeItemModel> data) {
        mData = data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.order_buyer_card_marquee_content, parent, false);
        RowViewHolder.create(view);
        return view;
    }

    @Override
    public void onUpdateView(View convertView, final int position) {
        // Returns early when the view carries no RowViewHolder tag, for example a view not created
        // by onCreateView.
        final RowViewHolder row = getTagObj(convertView,RowViewHolder.class);
        if(row == null) {
            return;
        }
        List<MarqueeItemModel> data = mData;
        if (convertView != null && data != null && data.size() != 0) {
            final MarqueeItemModel currentItem;
            // The modulo wraps positions past the end: with 3 items, position 4 shows item 1.
            currentItem = data.get(position % data.size());

            long remainTimeMills = 0l;
            if (currentItem != null && currentItem.timeJson != null) {
                // Remaining time is the day, hour, min and sec values summed in milliseconds,
                // minus 3000 ms per position. Missing keys count as 0. For example, min 1 and sec
                // 10 at position 2 gives 70000 - 6000 = 64000 ms.
                remainTimeMills =
                        currentItem.timeJson.getLongValue("day") * 24 * 60 * 60 * 1000 + currentItem.timeJson.getLongValue("hour") * 60 * 60 * 1000 +
                                currentItem.timeJson.getLongValue("min") * 60 * 1000 + currentItem.timeJson.getLongValue("sec") * 1000
                        -position*3000;
            }

            if (currentItem == null) {
                return;
            }
            row.bindData(currentItem,remainTimeMills);
            row.bindEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's id is appended as the orderId query value; a null id becomes the
                    // text "null".
                    Navn.from().to(Uri.parse("https://trade2.m.market.example/page/orderDetail.html?orderId=" + currentItem.id));
                }
            });
        }

    }

    /**
     * Caches a row's views and forces their pixel sizes once, at creation. The row and the image
     * are 47 dip square in height, and the pay button is 62 by 25 dip.
     */
    private static class RowViewHolder {
        static RowViewHolder create(View root) {
            RowViewHolder holder = new RowViewHolder();
            holder.root = root;
            ViewGroup.LayoutParams paramsRoot = holder.root.getLayoutParams();
            paramsRoot.height = DxMeasureUtils.dipToPixel(47);
            holder.root.setLayoutParams(paramsRoot);
            holder.image = root.findViewById(R.id.goods_image);
            ViewGroup.LayoutParams params = holder.image.getLayoutParams();
            params.height = DxMeasureUtils.dipToPixel(47);
            params.width = DxMeasureUtils.dipToPixel(47);
            holder.image.setLayoutParams(params);

            holder.state = root.findViewById(R.id.goods_state);
            holder.des = root.findViewById(R.id.goods_des);
            holder.countDown = root.findViewById(R.id.count_down);
            holder.pay = root.findViewById(R.id.goods_to_pay);
            ViewGroup.LayoutParams paramsPay = holder.pay.getLayoutParams();
            paramsPay.width = DxMeasureUtils.dipToPixel(62);
            paramsPay.height = DxMeasureUtils.dipToPixel(25);
            holder.pay.setLayoutParams(paramsPay);
            // getTagObj in onUpdateView reads this tag back.
            root.setTag(holder);
            return holder;
        }

        ImageView image;
        TextView state;
        TextView des;
        TextView pay ;
        MyOrderCountDownViewV2 countDown;
        View root;
        MarqueeItemModel data;

        void bindData(MarqueeItemModel data,long remainTimeMills) {
            if(root == null) {
                return;
            }
            this.data = data;
            // The text and image are set at once, while the countdown update is posted through
            // Handler_.
            state.setText(data.state);
            ((ImageService)ServiceManager.get(ImageService.class)).bindImage(image,data.imageUrl);


            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A positive remaining time restarts the countdown with the "remaining
                        // time" label. Zero or less, including items without timeJson, hides it
                        // and shows a prompt to finish payment. stopTimer runs before setFuture
                        // because the same row is rebound to different items.
                        if (remainTimeMills > 0) {
                            countDown.setVisibility(View.VISIBLE);
                            countDown.stopTimer();
                            countDown.setFuture(remainTimeMills);
                            des.setText("剩余时间");
                        } else {
                            countDown.setVisibility(View.GONE);
                            des.setText("请尽快完成支付");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        void bindEvent(View.OnClickListener onClickListener) {
            if(root!=null){
                root.setOnClickListener(onClickListener);
            }
        }
    }

    @Override
    public int getMarqueeTime() {
        return time;
    }

    public void setMarqueeTime(int time) {
        this.time = time;
    }

    @Override
    public int getMarqueeAnimationTime() {
        // Always 0.
        return 0;
    }


    /**
     * 检查tag对象是否是特定类型，并且取出tag
     */
    private <T> T getTagObj(View view, Class<T> type) {
        if (view == null || type == null) {
            return null;
        }
        Object tagObj = view.getTag();
        // Needs an exact class match rather than instanceof, so a subclass of the requested type
        // also yields null.
        if (tagObj != null && tagObj.getClass() == type) {
            return (T) tagObj;
        } else {
            return null;
        }
    }

}
