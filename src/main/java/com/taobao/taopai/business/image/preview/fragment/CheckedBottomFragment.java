/*
 * Shows the checked images in a RecyclerView through a BottomPreviewAdapter and reports row clicks
 * as the tapped MediaImage through OnCheckedChangeListener. The adapter exists from onAttach on,
 * but the list and checked position are only pushed into it in onViewCreated. Before that,
 * setCheckedList and setCheckedPosition just store their values. Later calls forward straight to
 * the adapter, while addItem, removeItem and notifyDataSetChanged do nothing until onAttach has
 * run.
 */
package com.taobao.taopai.business.image.preview.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.image.edit.entities.MediaImage;
import com.taobao.taopai.business.image.edit.fragment.BaseFragment;
import com.taobao.taopai.business.image.preview.adapter.BottomPreviewAdapter;
import com.taobao.taopai.business.image.preview.adapter.LinearItemDecoration;

import java.util.List;

/**
 * Fragment using the {@link BottomPreviewAdapter} to show the the checked items in
 * {@link androidx.recyclerview.widget.RecyclerView}.
 *
 */
public class CheckedBottomFragment extends BaseFragment {

    /**
     * This is the same list object the adapter holds, so adapter add and remove calls show up
     * here. The click handler's bounds check relies on that.
     */
    private List<MediaImage> mCheckedImages;

    private RecyclerView mRecyclerView;

    private BottomPreviewAdapter mAdapter;

    /**
     * -1 means no row is highlighted, matching the adapter's own default.
     */
    private int mCheckedPos = -1;

    private OnCheckedChangeListener mOnCheckedChangeListener;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public static CheckedBottomFragment newInstance() {
        return new CheckedBottomFragment();
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);

        // Created on attach, before the view exists. The null checks in the setters below cover
        // calls made before this point.
        mAdapter = new BottomPreviewAdapter(getActivity());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        mOnCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.taopai_album_preview_bottom;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        mRecyclerView = view.findViewById(R.id.list);
        mRecyclerView.setHasFixedSize(true);

        LinearItemDecoration decoration = new LinearItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.taopai_pissarro_horizontal_spacing),
                getResources().getDimensionPixelSize(R.dimen.taopai_pissarro_vertical_spacing));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        // The stored list and position are applied only now, after the adapter has been attached
        // to the RecyclerView.
        mAdapter.replace(mCheckedImages);
        mAdapter.setChecked(mCheckedPos);

        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if( mOnCheckedChangeListener != null ) {
                    // The adapter can report -1 for a row whose position is pending, so only
                    // indexes inside the list are passed on.
                    if( position >= 0 && position < mCheckedImages.size()) {
                        mOnCheckedChangeListener.onCheckedChange(mCheckedImages.get(position));
                    }
                }
            }
        });
    }

    public void notifyDataSetChanged() {
        if( mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setCheckedList(List<MediaImage> list) {
        mCheckedImages = list;
        if( mAdapter != null ) {
            mAdapter.replace(list);
        }
    }

    public void setCheckedPosition(int position) {
        mCheckedPos = position;
        if( mAdapter != null ) {
            mAdapter.setChecked(position);
        }

        if( mRecyclerView != null ) {
            // Also scrolls the list so the newly highlighted row is visible.
            mRecyclerView.scrollToPosition(position);
        }
    }

    public void addItem(MediaImage mediaImage) {
        if( mAdapter != null ) {
            // Adding through the adapter also appends to mCheckedImages, since both hold the same
            // list.
            mAdapter.add(mediaImage);
        }
    }

    public void removeItem(MediaImage image) {
        if( mAdapter != null ) {
            mAdapter.remove(image);
        }
    }


    /**
     * Receives the MediaImage of the tapped row, not its position.
     */
    public interface OnCheckedChangeListener{
        void onCheckedChange(MediaImage image);
    }
}
