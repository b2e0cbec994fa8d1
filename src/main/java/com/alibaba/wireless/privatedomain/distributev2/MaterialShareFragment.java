/*
 * Shows the share card's materials as a four-column grid of selectable items and keeps the share
 * context's image and video URL lists matched to the selection. setData supplies the context and
 * channel view, then fills the grid with every image selected. Item clicks and the select-all row
 * change selection flags. After each change, modifyData rebuilds the URL lists from scratch and
 * the footer shows their combined size. downloadSinglePic rebuilds the lists once more, sets card
 * and content type, and hands off to the channel view.
 */
package com.alibaba.wireless.privatedomain.distributev2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.ShareChannelView;
import com.alibaba.wireless.privatedomain.distributev2.adapter.DistributeGridAdapter;
import com.alibaba.wireless.privatedomain.distributev2.bean.DistributeBean;
import com.alibaba.wireless.privatedomain.distributev2.view.SpaceItemDecoration;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialShareFragment extends Fragment implements DistributeGridAdapter.OnItemClickListener{

    /**
     * Set by setData; each click handler reads and rewrites its URL lists, so setData has to run
     * before any of them.
     */
    private ShareContext shareContext;
    private ShareChannelView shareChannelView;

    private RecyclerView mRecyclerView;
    private DistributeGridAdapter mGridAdapter;
    /**
     * Shared with mGridAdapter; it is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same list.
     */
    private List<DistributeBean> distributeList;
    private RelativeLayout rel_info;
    private TextView tv_select_size;
    private LinearLayout lin_select_all;
    private ImageView image_select_status;
    private DistributeBean distributeBean;

    /**
     * Tells whether every item is selected; it picks the select-all icon and which branch a
     * select-all click takes.
     */
    private boolean checkAll;
    /**
     * Item count from the last updateData; onItemClick compares the selected count against it.
     */
    private int imageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.share_material_card_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rel_info = (RelativeLayout) view.findViewById(R.id.rel_info);
        tv_select_size = (TextView) view.findViewById(R.id.tv_select_size);
        lin_select_all = (LinearLayout)view.findViewById(R.id.lin_select_all);
        image_select_status = (ImageView)view.findViewById(R.id.image_select_status);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.mRecyclerView);
        // 分销卡片绑定数据
        distributeList = new ArrayList<>();
        mGridAdapter = new DistributeGridAdapter(getActivity(), distributeList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(6));
        mRecyclerView.setAdapter(mGridAdapter);
        mGridAdapter.setOnItemClickListener(this);
        initData();
    }

    /**
     * 全选按钮的点击处理
     */

    private void initData(){

        lin_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When all are selected, deselect every item but the first, so at least one
                // material stays chosen; with 5 images the footer then reads 1.
                if (checkAll){  //说明已经是全都选中的
                    checkAll = false;
                    initList();
                    for (int i = 0;i<distributeList.size();i++){
                        if (i != 0){ //第一张保持选中
                            distributeList.get(i).setSelect(false);
                        }

                    }
                    mGridAdapter.notifyDataSetChanged();
                    modifyData();

                    rel_info.setVisibility(View.VISIBLE);
                    image_select_status.setImageDrawable(getResources().getDrawable(R.drawable.image_nomal_check));
                    ToastUtil.showToast("至少选择一张素材");
                }else {
                    // Rebuilds the list from the origin data, which marks every image selected
                    // again and refreshes the URL lists.
                    checkAll = true;
                    updateData();
                    image_select_status.setImageDrawable(getResources().getDrawable(R.drawable.image_check_share));
                }
                // Combined size of both URL lists, read after they were rebuilt above.
                int scaleSize = shareContext.selectUrls.size() + shareContext.videoUrls.size();

                tv_select_size.setText(String.valueOf(scaleSize));
            }
        });
    }

    /**
     * Call after onViewCreated, since updateData clears distributeList and notifies mGridAdapter,
     * both created there.
     */
    public void setData(ShareContext shareContext, ShareChannelView shareChannelView){
        this.shareContext = shareContext;
        this.shareChannelView = shareChannelView;
        updateData();

    }

    private void updateData() {
        // Each rebuilt item is a selected image, so videoUrls stays empty after modifyData here; a
        // null imgList leaves the list empty and the adapter is not notified.
        distributeList.clear();
        if (shareContext.originData.imgList != null){
            for (int i = 0;i<shareContext.originData.imgList.size();i++){
                distributeBean = new DistributeBean();
                distributeBean.setSelect(true);
                distributeBean.setVideo(false);
                distributeBean.setApplyimageUrl(shareContext.originData.imgList.get(i));
                distributeList.add(distributeBean);
            }
            imageCount = distributeList.size();
            modifyData();
            mGridAdapter.notifyDataSetChanged();
        }

    }



    @Override
    public void onItemClick(int position, boolean selectState) {
        // Store the new flag, then rebuild both URL lists so the count below includes it.
        distributeList.get(position).setSelect(selectState);
        modifyData();

        int scaleSize = shareContext.selectUrls.size() + shareContext.videoUrls.size();

        // 底部图片个数变化
        tv_select_size.setText(String.valueOf(scaleSize));

        // With 5 images and one deselected, the count is 4 and differs from imageCount 5, so
        // checkAll clears and the unchecked icon shows; reselecting restores 5 and the checked
        // icon.
        if (scaleSize != imageCount){ // 选择的条目不等于所有图片条目
            checkAll = false;
            rel_info.setVisibility(View.VISIBLE);
            image_select_status.setImageDrawable(getResources().getDrawable(R.drawable.image_nomal_check));
        }else {
            checkAll = true;
            image_select_status.setImageDrawable(getResources().getDrawable(R.drawable.image_check_share));

        }

    }

    /**
     * Empties both URL lists, then appends video URLs of selected video items and image URLs of
     * selected image items, each in list order.
     */
    private void modifyData(){
        // 分销 -save被选中的图片
        initList();
        for (int i=0;i<distributeList.size();i++){
            if (distributeList.get(i).isSelect() && distributeList.get(i).isVideo()){//选中的并且是视频
                shareContext.videoUrls.add(distributeList.get(i).getVideoUrl());
            }
        }

        for (int j=0;j<distributeList.size();j++){
            if (distributeList.get(j).isSelect() && !distributeList.get(j).isVideo()) {
                shareContext.selectUrls.add(distributeList.get(j).getApplyimageUrl());
            }
        }
    }

    /**
     * Does nothing before setData; otherwise rebuilds the URL lists from the current selection in
     * one pass, with the same result modifyData gives.
     */
    public void downloadSinglePic(String channelType){
        if (this.shareContext == null){
            return;
        }
        initList();
        for (int i=0;i<distributeList.size();i++){
            if (distributeList.get(i).isSelect() && !distributeList.get(i).isVideo()) { //选中的并且不是视频
                shareContext.selectUrls.add(distributeList.get(i).getApplyimageUrl());
            }
            if (distributeList.get(i).isSelect() && distributeList.get(i).isVideo()){//选中的并且是视频
                shareContext.videoUrls.add(distributeList.get(i).getVideoUrl());
            }
        }
        shareContext.cardType = "material";

        // Type 4 when both videos and images are selected, 2 for videos only, 1 for images only;
        // with nothing selected, type keeps its earlier value.
        if (shareContext.videoUrls.size()>0 && shareContext.selectUrls.size()>0){
            shareContext.type = 4;
        }else if (shareContext.videoUrls.size()>0){
            shareContext.type = 2;

        }else if (shareContext.selectUrls.size()>0){
            shareContext.type = 1;

        }
        // The context fields set above have to be filled before this call, which passes the chosen
        // channel type on.
        shareChannelView.checkPermissionBeforeHandleClick(channelType);

    }

    /**
     * Creates either list when null and otherwise clears it, so callers can append without null
     * checks or stale entries.
     */
    private void initList() {
        if (shareContext.selectUrls ==null){
            shareContext.selectUrls = new ArrayList<>();
        }else {
            shareContext.selectUrls.clear();
        }
        if (shareContext.videoUrls != null){
            shareContext.videoUrls.clear();
        }else {
            shareContext.videoUrls = new ArrayList<>();
        }
    }
}
