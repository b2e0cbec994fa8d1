/*
 * Builds the moment publish screen: a four-column grid of picked items, backed by one list that
 * the activity owns. The list is handed to the adapter and returned live by getPicItems to the
 * grid's add cell. addPicItems grows it, and the pick receiver, which is built with this activity,
 * can call it. The receiver listens for the photo picker's add-array broadcast from onCreate until
 * onDestroy.
 */
package com.alibaba.wireless.privatedomain.publish;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.photopicker.util.PhotoPickBroadcastManager;
import com.alibaba.wireless.privatedomain.publish.picture.ChoosePicRecyclerView;
import com.alibaba.wireless.privatedomain.publish.picture.PicItemBean;
import com.alibaba.wireless.privatedomain.publish.picture.PicPickReceiver;
import com.alibaba.wireless.privatedomain.publish.picture.PicViewAdapter;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The moment publish page: the grid of the pictures and videos picked for the moment, with its
 * add cell. Pictures picked in the photo picker come back by its broadcast to PicPickReceiver.
 */
public class PublishMomentActivity extends AlibabaBaseLibActivity {

    /**
     * Final and never replaced, so every holder of this reference sees the same items.
     */
    private final List<PicItemBean> mPicItems = new ArrayList<>();
    private PicViewAdapter mAdapter;
    private PicPickReceiver mPicPickReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_moment);
        ChoosePicRecyclerView picList = findViewById(R.id.publish_pic_list);
        picList.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new PicViewAdapter(this, mPicItems, picList);
        picList.setAdapter(mAdapter);

        mPicPickReceiver = new PicPickReceiver(this);
        // Local broadcasts only reach receivers in this process; this registration pairs with the
        // unregister in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPicPickReceiver,
                new IntentFilter(PhotoPickBroadcastManager.ACTION_ADD_ARRAY));
    }

    /** The items picked so far, in grid order. */
    public List<PicItemBean> getPicItems() {
        return mPicItems;
    }

    /**
     * Appends after the existing items, so grid order is kept, then asks the adapter to redraw the
     * whole grid.
     */
    public void addPicItems(List<PicItemBean> items) {
        mPicItems.addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPicPickReceiver);
        super.onDestroy();
    }
}
