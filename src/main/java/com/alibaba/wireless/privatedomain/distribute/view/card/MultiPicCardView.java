/*
 * Shows up to nine of shareContext.picUrls in a three-column grid and lets the user replace them
 * through a picker activity whose result arrives by local broadcast. Tapping any cell or the
 * change button opens the picker; the returned list replaces the grid's data. On a channel click
 * the grid's current data become shareContext.selectUrls and a ShareToChannelEvent is posted. init
 * must run with a non-null ShareContext first, since onChannelClick and the picker read the stored
 * shareContext.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.util.Tools;
import com.alibaba.wireless.photopicker.util.PhotoPickBroadcastManager;
import com.alibaba.wireless.privatedomain.distribute.activity.SharePhotoPickActivity;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.view.adapter.CardViewAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MultiPicCardView extends FrameLayout implements ICardView{

    private RecyclerView picRecyclerView;
    private CardViewAdapter adapter;
    private ShareContext shareContext;
    private PhotoPickedReceiver mReceiver;

    public MultiPicCardView(@NonNull Context context) {
        super(context);
    }

    public MultiPicCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiPicCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(String cardType, ShareContext shareContext) {

        inflate(getContext(), R.layout.share_multi_pic_layout,this);

        picRecyclerView = findViewById(R.id.photo_pick_rv);

        adapter = new CardViewAdapter(getContext());
        // Shared by the grid layout and the spacing decoration so the decoration's column math
        // matches the real columns.
        int spanCount = 3;
        picRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        picRecyclerView.addItemDecoration(new MainPicItemDecoration(Tools.dip2px(4), spanCount));
        picRecyclerView.setAdapter(adapter);

        adapter.setListener(new CardViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                toPhotoPickActivity();
            }
        });

        findViewById(R.id.change_pic_tv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                toPhotoPickActivity();
            }
        });

        // A null context leaves the grid empty and the stored shareContext null.
        if(shareContext!=null){
            this.shareContext = shareContext;
            ArrayList<String> data  = new ArrayList<>();

            // Only the first nine urls are shown; for example, 12 urls give a grid of urls 0 to 8.
            if(shareContext.picUrls.size()<=9){
                data.addAll(shareContext.picUrls);
            }else{
                for(int i=0;i<9;i++){
                    data.add(shareContext.picUrls.get(i));
                }
            }
            adapter.setData(data);
            // The selection starts as exactly what the grid shows.
            shareContext.selectUrls = data;
        }
    }

    @Override
    public void onChannelClick(String channelName) {
        shareContext.type = 1;
        // Reads the adapter so pictures swapped in by the picker are what get shared.
        shareContext.selectUrls = adapter.getData();
        EventBus.getDefault().post(new ShareToChannelEvent(channelName));
    }

    private void toPhotoPickActivity(){
        Intent intent = new Intent(getContext(), SharePhotoPickActivity.class);
        if(shareContext.picUrls!=null){
            // The cast requires picUrls to be an ArrayList at runtime, or it throws.
            intent.putStringArrayListExtra("key_image_urls", (ArrayList<String>)shareContext.picUrls);
            intent.putExtra("pick_mode", 3);
            // The limit of nine matches the grid's cap in init.
            intent.putExtra("max_count", 9);
            intent.putExtra("showType", "select_only");
            intent.putExtra("selected_count", 9);
            getContext().startActivity(intent);
            UTLog.pageButtonClick("ShareTemplate_MainPic_ReplacePic");
            //register broadcast：
            if (mReceiver == null) {
                mReceiver = new PhotoPickedReceiver();
            } else {
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ACTION_ADD_ARRAY");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    public View getCardView() {
        return this;
    }

    @Override
    public String getCardViewName() {
        return "多图";
    }


    @Override
    public void onStateChanged(boolean isShow) {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
    }
    /**
     * A non-empty result replaces the grid and stops listening; an empty or null list is ignored
     * and the receiver stays registered.
     */
    private class PhotoPickedReceiver extends PhotoPickBroadcastManager.PhotoPickedReceiver {

        @Override
        public void onPickedImageArray(ArrayList<String> images, boolean isoriginal) {
            if (images != null && images.size() != 0) {
                adapter.setData(images);
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
            }
        }
    }

    /**
     * Splits itemSpace between columns so every cell loses the same total width and adjacent cells
     * are separated by itemSpace.
     */
    public class MainPicItemDecoration extends RecyclerView.ItemDecoration {

        private int itemSpace;
        private int itemNum;
        public MainPicItemDecoration(int itemSpace, int itemNum) {
            this.itemSpace = itemSpace;
            this.itemNum = itemNum;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // With itemSpace 12 and 3 columns: column 0 gets left 0, right 8; column 1 left 4,
            // right 4; column 2 left 8, right 0; each gap is 8+4=12.
            int column = position % itemNum;
            outRect.left = column * itemSpace / itemNum;
            outRect.right = itemSpace - (column + 1) * itemSpace / itemNum;
            // Only rows after the first get a top gap, so the grid has no space above its first
            // row.
            if (position >= itemNum) {
                outRect.top = itemSpace;
            }
        }
    }
}
