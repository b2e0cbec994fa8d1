/*
 * Bottom dialog listing TagBean entries in a three-column grid, where a tap leaves only that tag
 * checked and reports it through OnCheckedListener. Its own EventBus instance is handed to the
 * CommonAssembleFeature of the assemble layout. loading, dataLoad and noNet post the matching
 * CommonAssembleEvent on that bus to change the layout's state, and onCreate posts LOADING itself.
 * TagAdapter writes the selection straight into the beans of the list given to setDatas.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.publish.TagBean;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.features.CommonAssembleFeature;
import com.taobao.uikit.feature.view.TCommonAssembleLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class TagDialog extends BottomDialog {
    /**
     * Separate from any app-wide bus, so LOADING and the other state events stay between this
     * dialog and its layout's feature.
     */
    private EventBus eventBus = new EventBus();
    private RecyclerView mTagRecyclerView;
    private ImageView mCloseImageView;
    /**
     * Built with this dialog as back-reference so taps can call listener; it is empty until
     * setDatas.
     */
    private TagAdapter mTagAdapter = new TagAdapter(this);
    private OnCheckedListener listener;

    private TCommonAssembleLayout mAssembleLayout;

    public TagDialog(Context context) {
        super(context);
    }

    public TagDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Before super.onCreate, decor padding is zeroed and the window width set to the display
        // width, so the content spans the full width.
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_tag);
        // The bus is handed to the feature in initView, which must happen before loading() posts.
        initView();
        loading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens each time the dialog starts and is undone in onStop. The
        // isRegistered checks avoid registering twice, which greenrobot EventBus rejects with an
        // exception, and avoid unregistering a subscriber that is not registered.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    private void initView() {
        mAssembleLayout = (TCommonAssembleLayout) findViewById(R.id.assemble_layout);
        // A layout without this feature yields null, and the state posts then reach no feature.
        CommonAssembleFeature feature = (CommonAssembleFeature) mAssembleLayout.findFeature(CommonAssembleFeature.class);
        if (feature != null) {
            feature.setEventBus(eventBus);
        }

        mTagRecyclerView = (RecyclerView) findViewById(R.id.tag_recyclerview);
        mCloseImageView = (ImageView) findViewById(R.id.tag_close);
        //设置recyclerview的布局管理器,一行展示三个
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mTagRecyclerView.setLayoutManager(gridLayoutManager);
        mTagRecyclerView.setAdapter(mTagAdapter);
        //设置关闭点击事件
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Called on the main thread for each CommonAssembleEvent on this bus; RETRY is recognised, but
     * nothing reloads the tags.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent messageEvent) {
        if (messageEvent.getAction().equals(CommonAssembleEvent.Action.RETRY)) {
            // 不处理重试
        }
    }


    /**
     * 设置正在加载
     */
    public void loading() {
        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
    }

    /**
     * 数据加载完
     */
    public void dataLoad() {
        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.ON_DATA_LOAD));
    }

    /**
     * 无网络
     */
    public void noNet() {
        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.NO_NET));
    }


    /**
     * 设置tag数据
     *
     * @param list
     */
    public void setDatas(List<TagBean> list) {
        // Takes the list by reference, so later changes to it appear on the next rebind; null
        // shows an empty grid.
        mTagAdapter.setDatas(list);
        mTagAdapter.notifyDataSetChanged();
    }


    static class TagAdapter extends RecyclerView.Adapter<VH> {
        private List<TagBean> tagList;
        private TagDialog tagDialog;

        public TagAdapter(TagDialog tagDialog) {
            this.tagDialog = tagDialog;
        }

        /**
         * 设置tag数据
         */
        public void setDatas(List<TagBean> list) {
            tagList = list;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with the application context; attachToRoot is false because RecyclerView
            // attaches the view itself.
            View v = LayoutInflater.from(AppUtil.getApplication()).inflate(R.layout.item_anchor_tag, parent, false);
            VH vh = new VH(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // tagList is non-null here, since getItemCount returns 0 for a null list and no
            // position is bound.
            final TagBean tagBean = tagList.get(position);
            ///设置TextView的内容
            holder.tagTv.setText(tagBean.tag);
            //设置TextView的选中或未选中效果
            if (tagBean.isCheck) {
                holder.tagTv.setBackgroundResource(R.drawable.anchor_tag_tv_selected_bg);
                holder.tagTv.setTextColor(Color.parseColor("#FF7300"));
            } else {
                holder.tagTv.setBackgroundResource(R.drawable.anchor_tag_tv_unselected_bg);
                holder.tagTv.setTextColor(Color.parseColor("#333333"));
            }
            //为holder设置点击监听
            holder.tagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //将所有的item全设为false
                    if (tagList != null) {
                        for (TagBean tag : tagList) {
                            tag.isCheck = false;
                        }
                    }
                    //将点击的view设为true
                    tagBean.isCheck = true;

                    if (tagBean.isCheck) {
                        holder.tagTv.setBackgroundResource(R.drawable.anchor_tag_tv_selected_bg);
                        holder.tagTv.setTextColor(Color.parseColor("#FF7300"));
                    } else {
                        holder.tagTv.setBackgroundResource(R.drawable.anchor_tag_tv_unselected_bg);
                        holder.tagTv.setTextColor(Color.parseColor("#333333"));
                    }
                    //发送到TagDialog回调方法中去处理
                    if (tagDialog != null && tagDialog.listener != null) {
                        tagDialog.listener.onChecked(v, tagBean);

                    }
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero items before setDatas or after setDatas(null).
            if (tagList == null) {
                return 0;
            }
            return tagList.size();
        }
    }

    static class VH extends RecyclerView.ViewHolder {
        public TextView tagTv;

        public VH(View itemView) {
            super(itemView);
            // item_anchor_tag must contain a TextView with id tag_tv.
            tagTv = itemView.findViewById(R.id.tag_tv);
        }
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        // The last call wins; passing null turns the callbacks off.
        this.listener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void onChecked(View v, TagBean tagBean);
    }
}
