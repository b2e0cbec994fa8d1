/*
 * Lists the shape items of one face template for the beauty panel, with a back entry at position 0
 * ahead of the items FaceTemplateManager supplies. onBindViewHolder draws each entry and marks the
 * one at mSelected. A click on the back entry reports mTemplateIndex through
 * FaceDetailEditInterface. A click elsewhere moves the selection and reports the adapter position
 * through OnItemListener. setFilterInfo sets both the template index and the selection, then
 * redraws every row.
 */
package com.alibaba.wireless.anchor.media.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shape items of one face template (face width, eyes, nose ...), each edited with the seek
 * bar. The first entry leads back to the template list: tapping it reports the template on
 * FaceDetailEditInterface. Tapping another entry selects it and reports its position on
 * OnItemListener.
 */
public class FaceDetailEditAdapter extends RecyclerView.Adapter<FaceDetailEditAdapter.EditViewHolder> {

    /** One shape item: its name, icon, value range and the shape slot it edits. */
    public static class EditInfo {
        private final String name;
        private final int picId;
        private final int maxValue;
        private final int minValue;
        /**
         * Stored as given and read back only through getTypePosition; it is not an adapter
         * position.
         */
        private final int typePosition;

        public EditInfo(String name, int picId, int maxValue, int minValue, int typePosition) {
            this.name = name;
            this.picId = picId;
            this.maxValue = maxValue;
            this.minValue = minValue;
            this.typePosition = typePosition;
        }

        /** The number of steps of the item's seek bar. */
        public int getRateCount() {
            // For example, the back entry, with max 100 and min 0, gives 100 steps.
            return maxValue - minValue;
        }

        public int getTypePosition() {
            return typePosition;
        }
    }

    public interface FaceDetailEditInterface {
        void onCallback(int index);
    }

    public interface OnItemListener {
        void onItemClick(View view, int pos);
    }

    public final List<EditInfo> itemInfos = new ArrayList<>();

    private final Context mContext;
    private FaceDetailEditInterface mFilterInterface;
    private OnItemListener mOnItemListener;
    /**
     * Adapter position of the selected entry, counting the back entry as 0, which is never drawn
     * as selected.
     */
    private int mTemplateIndex;
    private int mSelected;

    public FaceDetailEditAdapter(Context context, FaceTemplateManager faceTemplateManager, boolean useAlimeda) {
        mContext = context;
        ArrayList<EditInfo> items = new ArrayList<>();
        // The manager fills the list passed in, and the back entry goes first, so shape items
        // start at position 1.
        faceTemplateManager.getAliBeautyitemInfos(items);
        // A picId of 0 makes onBindViewHolder clear the icon, so this entry shows only its "<"
        // text.
        itemInfos.add(new EditInfo("<", 0, 100, 0, 0));
        itemInfos.addAll(items);
    }

    public void setFilterInterface(FaceDetailEditInterface filterInterface) {
        mFilterInterface = filterInterface;
    }

    public void setOnItemLitener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    /**
     * The template being edited (its position in the template list) and the item to select.
     */
    public void setFilterInfo(FaceTemplateManager.TPFaceInfo info, int templateIndex, int currentTypePos) {
        mTemplateIndex = templateIndex;
        // currentTypePos is used as an adapter position, so it counts the back entry at 0.
        mSelected = currentTypePos;
        notifyDataSetChanged();
    }

    /**
     * Returns the entry at an adapter position, back entry included; List.get throws
     * IndexOutOfBoundsException outside 0 to getItemCount() - 1.
     */
    public EditInfo getTypePosition(int position) {
        return itemInfos.get(position);
    }

    @Override
    public EditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kb_item_face_type, parent, false);
        return new EditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EditViewHolder holder, int position) {
        EditInfo info = itemInfos.get(position);
        if (info.picId != 0) {
            holder.mImageView.setImageResource(info.picId);
        } else {
            holder.mImageView.setImageDrawable(null);
        }
        holder.mTitleView.setText(info.name);
        // An mSelected of 0, or one past the end of the list, leaves every row unmarked.
        boolean selected = position != 0 && position == mSelected;
        // INVISIBLE rather than GONE keeps the cover's space in the row's layout.
        holder.mCoverView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.mTitleView.setEnabled(selected);
        // The position is captured at bind time, and rows are rebound through notifyItemChanged
        // whenever the selection moves.
        final int pos = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back entry reports the template and leaves the selection as it was.
                if (pos == 0) {
                    if (mFilterInterface != null) {
                        mFilterInterface.onCallback(mTemplateIndex);
                    }
                    return;
                }
                int old = mSelected;
                mSelected = pos;
                // Both the old row and the new row are redrawn; clicking the row that is already
                // selected redraws it twice with no visible change.
                notifyItemChanged(old);
                notifyItemChanged(pos);
                // The listener is called after the redraws are requested and gets the adapter
                // position, so getTypePosition(pos) gives the matching EditInfo.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public static class EditViewHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageView;
        private final TextView mTitleView;
        private final View mCoverView;

        public EditViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.filter_imageview);
            mTitleView = (TextView) itemView.findViewById(R.id.filter_textview);
            mCoverView = itemView.findViewById(R.id.filter_choose_coverview);
        }
    }
}
