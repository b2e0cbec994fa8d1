/*
 * RecyclerView adapter that shows one numbered cell per recording guide, highlights the selected
 * cell and shows a thumbnail for each segment already recorded. The guide list only sets the item
 * count. A separate map from 0-based position to TemplateSegment supplies the thumbnails, and
 * mSelectedPosition picks the highlighted cell. Each setter replaces its state and triggers a full
 * notifyDataSetChanged redraw. Thumbnail taps are forwarded to an AdapterView.OnItemClickListener
 * with the adapter position.
 */
package com.taobao.taopai.social.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.social.bean.TemplateSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateSegmentAdapter extends RecyclerView.Adapter<TemplateSegmentAdapter.SegmentViewHolder> {

    private List<TaopaiParams.RecordingGuide> mSegments = new ArrayList<>();

    /**
     * Keyed by adapter position; any position missing from the map is drawn with no thumbnail.
     */
    private Map<Integer, TemplateSegment> mSegmentCompleteMap = new HashMap<>();

    /**
     * 索引从0开始
     */
    private int mSelectedPosition;

    private Context mContext;


    private AdapterView.OnItemClickListener mOnItemClickListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public TemplateSegmentAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TaopaiParams.RecordingGuide> segments) {
        // A null list keeps the previous data but still refreshes the views.
        if (segments != null) {
            this.mSegments = segments;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * 更新item数据时候调用
     *
     * @param segmentCompleteMap
     */
    public void setRecorderSegmentMap(Map<Integer, TemplateSegment> segmentCompleteMap) {
        // The caller's map is kept by reference, not copied, so later changes to it appear on the
        // next bind.
        this.mSegmentCompleteMap = segmentCompleteMap;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SegmentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.taopai_social_segment_item, viewGroup, false);
        return new SegmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SegmentViewHolder segmentViewHolder, int i) {
        // Labels are 1-based: position 0 shows "1".
        segmentViewHolder.mIndexView.setText(String.valueOf(i + 1));
        if (i == mSelectedPosition) {
            // Selection is drawn as the ImageView background, so it does not interfere with the
            // thumbnail set as the image below.
            segmentViewHolder.mImageView.setBackground(mContext.getResources().getDrawable(R.drawable.taopai_social_segment_selected));
            segmentViewHolder.mIndexView.setSelected(true);
        } else {
            segmentViewHolder.mIndexView.setSelected(false);
            segmentViewHolder.mImageView.setBackground(mContext.getResources().getDrawable(R.drawable.taopai_social_segment_unselected));
        }
        if (mSegmentCompleteMap.containsKey(i)) {
            TemplateSegment segment = mSegmentCompleteMap.get(i);
            segmentViewHolder.mImageView.setImageBitmap(segment.thumbnail);
        } else {
            // Clearing the image explicitly matters because holders are recycled and would
            // otherwise keep another position's thumbnail.
            segmentViewHolder.mImageView.setImageBitmap(null);
        }

    }

    @Override
    public int getItemCount() {
        return mSegments.size();
    }


    public void setSelectedPosition(int position) {
        // The field starts at 0, so the first cell is selected until this is called; setting the
        // same position again skips the redraw.
        if (mSelectedPosition != position) {
            mSelectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public class SegmentViewHolder extends RecyclerView.ViewHolder {
        private TextView mIndexView;
        private ImageView mImageView;

        public SegmentViewHolder(@NonNull View itemView) {
            super(itemView);
            mIndexView = (TextView) itemView.findViewById(R.id.index);
            mImageView = (ImageView) itemView.findViewById(R.id.segment_image);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the holder's current
                    // binding; it is passed as both position and id, with a null parent view.
                    int pos = getAdapterPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(null, v, pos, pos);
                    }
                }
            });
        }
    }
}
