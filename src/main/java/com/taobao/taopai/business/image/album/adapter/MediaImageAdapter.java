/*
 * Backs a grid of media images with numbered multi-selection. The list in mData is swapped either
 * at once by replace or by a diff computed off the main thread in replaceWithDiff. The selection
 * is an ordered list, and each item's position in it, plus one, is the number drawn on its check
 * view. A tap on a check view goes through handleChecked, which enforces the configured maximum,
 * updates the numbers and tells the listener. A tap on an image passes the item's position to the
 * item click listener. refreshCheckNumber casts the layout manager, so the RecyclerView must use a
 * GridLayoutManager.
 */
package com.taobao.taopai.business.image.album.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.Pissarro;
import com.taobao.taopai.business.image.adaptive.image.ImageOptions;
import com.taobao.taopai.business.image.album.view.CheckableView;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.external.Config;

import java.util.ArrayList;
import java.util.List;

public class MediaImageAdapter extends RecyclerView.Adapter<MediaImageAdapter.MediaImageViewHolder> {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<MediaImage> mData = new ArrayList<>();
    // The list that mData will hold once every requested refresh has been applied.
    private List<MediaImage> mPendingData = mData;
    private LayoutInflater mInflater;
    private Config mConfig;
    private ImageOptions mOptions = new ImageOptions.Builder()
        .asThembnail()
        .override(300, 300)
        .build();
    /**
     * Insertion order is selection order. If A then B are selected and A is removed, B's number
     * changes from 2 to 1.
     */
    private List<MediaImage> mCheckedMediaImages = new ArrayList<>();
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;

    /**
     * Chosen once at construction, and it decides which path of each image onBindViewHolder loads.
     */
    private final boolean preferFilePath;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public MediaImageAdapter(Context context, RecyclerView recyclerView, boolean preferFilePath) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mConfig = Pissarro.instance().getConfig();
        this.mRecyclerView = recyclerView;
        this.preferFilePath = preferFilePath;
    }

    public MediaImageAdapter(Context context, RecyclerView recyclerView) {
        this(context, recyclerView, false);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes a caller makes to it change
     * the selection.
     */
    public List<MediaImage> getChecked() {
        return mCheckedMediaImages;
    }

    public List<MediaImage> getAll() {
        return mData;
    }

    /**
     * Takes the caller's list as the live selection, not a copy. Only visible items are renumbered
     * here; off-screen items pick up their numbers when they are next bound.
     */
    public void setChecked(List<MediaImage> mediaImages) {
        this.mCheckedMediaImages = mediaImages;
        refreshCheckNumber();
    }

    public void replace(List<MediaImage> mediaImages) {
        // Both fields are set so that a later replaceWithDiff diffs against this list instead of
        // an older pending one.
        this.mData = mediaImages;
        this.mPendingData = mediaImages;
        notifyDataSetChanged();
    }

    public void replaceWithDiff(List<MediaImage> data) {
        replaceWithDiff(data, false);
    }

    /**
     * The diff against the most recently requested list runs on a background thread. The new list becomes mData
     * only in onPostExecute, on the main thread, so calls made before then still see the old list.
     */
    public void replaceWithDiff(final List<MediaImage> data, final boolean scrollTop) {
        // The diff is taken against the last requested list, not the one on screen. After asking
        // for B and then C while A is shown, the tasks diff A to B and B to C. execute() runs them
        // on AsyncTask's serial executor, so they finish in the order requested.
        final List<MediaImage> oldData = mPendingData;
        mPendingData = data;
        AsyncTask<Void, Void, DiffUtil.DiffResult> task = new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
            @Override
            protected DiffUtil.DiffResult doInBackground(Void... params) {
                MediaImageDiffCallback callback = new MediaImageDiffCallback(data, oldData);
                // Passing false for move detection makes moved items show up as a removal plus an
                // insertion.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
                return result;
            }

            @Override
            protected void onPostExecute(DiffUtil.DiffResult diffResult) {
                super.onPostExecute(diffResult);
                diffResult.dispatchUpdatesTo(MediaImageAdapter.this);
                mData = data;
                // The scroll happens only after the updates have been dispatched and mData holds
                // the new list.
                if (scrollTop) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        };
        task.execute();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public MediaImage getItem(int position) {
        return mData.get(position);
    }

    @Override
    public MediaImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.taopai_image_gallery_item, viewGroup, false);
        MediaImageViewHolder holder = new MediaImageViewHolder(view);
        // In single-select mode the check view is hidden, so handleChecked can only be reached
        // when multiple selection is on.
        if (!mConfig.isMultiple()){
            holder.mCheckableView.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MediaImageViewHolder holder, int position) {
        MediaImage mediaImage = mData.get(position);

        // When preferFilePath is set, getPathOrUri is used; otherwise getRegularPath is used.
        String imagePath = preferFilePath? mediaImage.getPathOrUri() : mediaImage.getRegularPath();

        Pissarro.getImageLoader().display(imagePath, mOptions, holder.mImageView);

        // Checked items show their 1-based place in the selection, found by equality on the
        // selection list. Any other item is reset to unchecked, because the holder may still show
        // a recycled item's state.
        if (mCheckedMediaImages.contains(mediaImage))
            holder.mCheckableView.setNumber(mCheckedMediaImages.indexOf(mediaImage) + 1);
        else
            holder.mCheckableView.setChecked(false);
    }

    private void handleChecked(CheckableView checkableView, MediaImageViewHolder holder) {
        final int maxSelectCount = mConfig.getMaxSelectCount();

        // The limit is checked only when the tap would add an item. With a maximum of 9 and 9
        // already selected, tapping an unchecked image shows the dialog and changes nothing, while
        // tapping a checked one still unchecks it.
        if (!checkableView.isChecked() && mCheckedMediaImages.size() >= maxSelectCount) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage(String.format(mContext.getString(R.string.taopai_pissarro_maximum_pic), maxSelectCount));
            builder.setPositiveButton(mContext.getString(R.string.taopai_pissarro_permission_dialog_ok), null);
            builder.show();
        } else {
            int adapterPosition = holder.getAdapterPosition();
            // A negative position means the holder is no longer tied to an item in the adapter, so
            // the tap is ignored.
            if (adapterPosition < 0) return;
            MediaImage mediaImage = mData.get(adapterPosition);
            if (!checkableView.isChecked()) {
                // The new item goes at the end, so its number equals the new selection size.
                mCheckedMediaImages.add(mediaImage);
                checkableView.setNumberWithAnimation(mCheckedMediaImages.indexOf(mediaImage) + 1);
            } else {
                mCheckedMediaImages.remove(mediaImage);
                // Removing an item shifts every later selection down by one, so the visible
                // numbers have to be redrawn.
                refreshCheckNumber();
            }

            if (mOnCheckedChangeListener != null) {
                // The listener receives the adapter's live selection list, not a snapshot.
                mOnCheckedChangeListener.onCheckedChanged(mCheckedMediaImages);
            }
        }
    }

    // Updates the selection numbers shown on the currently visible items.
    private void refreshCheckNumber() {
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        if(firstVisiblePos == -1 || lastVisiblePos == -1) return;

        // Layout positions are used directly as indexes into mData. The loop stops at the first
        // visible position that has no bound holder.
        for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
            MediaImageViewHolder viewHolder = (MediaImageViewHolder) mRecyclerView.findViewHolderForLayoutPosition(i);
            if (viewHolder == null) return;
            MediaImage mediaImage = mData.get(i);
            if (mCheckedMediaImages.contains(mediaImage)) {
                viewHolder.mCheckableView.setNumber(mCheckedMediaImages.indexOf(mediaImage) + 1);
            } else {
                viewHolder.mCheckableView.setChecked(false);
            }
        }
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items shift. The image click
        // listener passes the same value as both position and id.
        return position;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(List<MediaImage> mediaImages);
    }

    public class MediaImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public CheckableView mCheckableView;

        public MediaImageViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.media_image);
            mCheckableView = itemView.findViewById(R.id.media_check);

            mCheckableView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleChecked(mCheckableView, MediaImageViewHolder.this);
                }
            });
            // The tag lets code that holds only the image view find its holder.
            mImageView.setTag(this);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    if(mOnItemClickListener != null && adapterPosition >= 0) {
                        // No AdapterView exists here, so the parent argument is null.
                        mOnItemClickListener.onItemClick(null, v, adapterPosition, adapterPosition);
                    }
                }
            });
        }
    }
}
