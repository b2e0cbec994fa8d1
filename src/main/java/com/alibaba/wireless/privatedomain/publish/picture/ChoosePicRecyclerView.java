/*
 * Gives the publish grid's add cell its tap action. Whenever a child of view type 1 is attached
 * and the view sits in a PublishMomentActivity, a click opens ChoosePicDialog on that activity
 * with its live list of picked items.
 */
package com.alibaba.wireless.privatedomain.publish.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.privatedomain.publish.PublishMomentActivity;

/**
 * The picked-media grid of the publish page. A tap on its add cell (PicViewAdapter's view type 1)
 * opens ChoosePicDialog with the items picked so far.
 */
public class ChoosePicRecyclerView extends RecyclerView {

    public ChoosePicRecyclerView(Context context) {
        this(context, null);
    }

    public ChoosePicRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener is set on every attach, so an add-cell view that is recycled and attached
        // again gets it back; other view types are left alone.
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                ViewHolder holder = getChildViewHolder(view);
                if (holder.getItemViewType() == 1 && getContext() instanceof PublishMomentActivity) {
                    final PublishMomentActivity activity = (PublishMomentActivity) getContext();
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getPicItems is read at tap time, so the dialog sees items added
                            // since the cell attached.
                            new ChoosePicDialog(activity, activity.getPicItems()).startShow();
                        }
                    });
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }
}
