/*
 * A fragment that lists the share context's images in a five-column grid. It keeps updatePicList,
 * the chosen image URLs in selection order, in step with the taps on the grid. The first four
 * images start selected. setData must run before the view is created, because initData reads
 * shareContext. Both bottom buttons pass the current updatePicList to ReplaceCardinterface, tagged
 * "finish" or "cancle".
 */
package com.alibaba.wireless.privatedomain.distributev2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.privatedomain.distributev2.adapter.ReplacePicGridAdapter;
import com.alibaba.wireless.privatedomain.distributev2.bean.DistributeBean;
import com.alibaba.wireless.privatedomain.distributev2.view.SpaceItemDecoration;
import com.alibaba.wireless.seller.R;

import java.util.ArrayList;
import java.util.List;

public class ReplaceImageFragment extends Fragment implements ReplacePicGridAdapter.OnItemClickListener {

    public ReplaceCardinterface replaceCardinterface;

    private RecyclerView replace_pic_recyclerView;
    private TextView tv_cancle_replace;
    private TextView tv_finish_replace;

    private List<DistributeBean> distributeList;
    private ReplacePicGridAdapter mGridAdapter;
    /**
     * Starts as the first four URLs in grid order. Later selections are appended, and deselection
     * removes the first equal URL, so duplicate URLs are removed one at a time.
     */
    private List<String> updatePicList;
    /**
     * Temporary holder reused on each loop pass in initData.
     */
    private DistributeBean distributeBean;
    private ShareChannelView shareChannelView;
    private ShareContext shareContext;

    public void setReplaceCardListener(ReplaceCardinterface callback) {
        this.replaceCardinterface = callback;
    }

    public interface ReplaceCardinterface {
        void callReplaceImg(String type, List<String> picList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.replace_multiposter_card_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();

    }

    private void initView(View view) {
        replace_pic_recyclerView = view.findViewById(R.id.replace_pic_recyclerView);
        tv_cancle_replace = view.findViewById(R.id.tv_cancle_replace);
        tv_finish_replace = view.findViewById(R.id.tv_finish_replace);
    }

    private void initData() {
        updatePicList = new ArrayList<String>();
        distributeList = new ArrayList<>();
        mGridAdapter = new ReplacePicGridAdapter(getActivity(), distributeList);
        // 每行 5 列
        replace_pic_recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        replace_pic_recyclerView.addItemDecoration(new SpaceItemDecoration(12));
        ((SimpleItemAnimator) replace_pic_recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        replace_pic_recyclerView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(this);
        if (shareContext.originData.imgList != null) {
            for (int i = 0; i < shareContext.originData.imgList.size(); i++) {
                distributeBean = new DistributeBean();
                distributeBean.setSelect(false);
                // 默认选中前四张图
                if (i < 4) {
                    distributeBean.setSelect(true);
                    // Gives the preselected items order numbers 1 to 4. With six images, items 0
                    // to 3 are selected as 1 to 4 and items 4 and 5 start unselected.
                    distributeBean.setPosition(i + 1);
                    updatePicList.add(shareContext.originData.imgList.get(i));
                } else {
                    distributeBean.setSelect(false);
                }
                distributeBean.setApplyimageUrl(shareContext.originData.imgList.get(i));
                distributeList.add(distributeBean);
            }
            // A single refresh after the whole list is built. If imgList is null, the grid stays
            // empty and updatePicList stays empty.
            mGridAdapter.notifyDataSetChanged();
        }

        tv_finish_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replaceCardinterface != null) {
                    replaceCardinterface.callReplaceImg("finish", updatePicList);
                }
            }
        });

        tv_cancle_replace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike finish, this calls the listener without a null check, so
                // setReplaceCardListener must have been called first.
                replaceCardinterface.callReplaceImg("cancle", updatePicList);

            }
        });
    }

    /**
     * Must be called before the view is created, because initData dereferences
     * shareContext.originData.
     */
    public void setData(ShareContext shareContext, ShareChannelView shareChannelView) {
        this.shareContext = shareContext;
        this.shareChannelView = shareChannelView;
    }

    @Override
    public void onItemClick(int positoin, boolean isSelect) {
        // Mirrors the adapter's new state into the model and into updatePicList, so the list
        // always matches the current selection.
        distributeList.get(positoin).setSelect(isSelect);
        if (isSelect) {
            updatePicList.add(distributeList.get(positoin).getApplyimageUrl());
        } else {
            updatePicList.remove(distributeList.get(positoin).getApplyimageUrl());

        }
    }
}
