/*
 * Shows a dialog that lists winning records in a RecyclerView, inside a TCommonAssembleLayout
 * whose loading, data and no-network states are switched by events posted on the dialog's own
 * EventBus. onCreate inflates the layout, hands that bus to the layout's CommonAssembleFeature,
 * wires the list and close button, then posts LOADING. Callers then pass records through setDatas
 * and switch the visible state with dataLoad or noNet. The dialog subscribes itself to
 * CommonAssembleEvent between onStart and onStop. The nested adapter keeps the record list and
 * fills one VH row per record.
 */
package com.alibaba.wireless.anchor.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.my.WinningRecordBean;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.widget.LinearLayoutManager;
import com.taobao.uikit.feature.event.CommonAssembleEvent;
import com.taobao.uikit.feature.features.CommonAssembleFeature;
import com.taobao.uikit.feature.view.TCommonAssembleLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class WinningRecordDialog extends AlertDialog{

    /**
     * A private bus rather than a shared one, so state events reach only this dialog and its
     * assemble layout feature.
     */
    private EventBus eventBus = new EventBus();

    private ImageView mCloseImageView;
    private RecyclerView mWinningRecordRecyclerView;
    private TCommonAssembleLayout mAssembleLayout;

    private WinningRecordAdapter mWinningRecordAdapter;

    public WinningRecordDialog(Context context) {
        super(context);
        // The adapter is built in the constructor, so setDatas can be called before the dialog is
        // shown and onCreate has run.
        mWinningRecordAdapter = new WinningRecordAdapter(this);
    }

    public WinningRecordDialog(Context context, int theme) {
        super(context, theme);
        mWinningRecordAdapter = new WinningRecordAdapter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_winning_record);
        // initView runs first so the assemble feature already holds eventBus when loading() posts
        // LOADING just after.
        initView();
        loading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check keeps register and unregister paired when the dialog is started and stopped
        // more than once.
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

    private void initView(){
        mAssembleLayout = (TCommonAssembleLayout) findViewById(R.id.assemble_layout);
        CommonAssembleFeature commonAssembleFeature = (CommonAssembleFeature) mAssembleLayout.findFeature(CommonAssembleFeature.class);
        // If the layout has no CommonAssembleFeature, nothing receives the posted state events and
        // the layout keeps its default state.
        if (commonAssembleFeature != null) {
            commonAssembleFeature.setEventBus(eventBus);
        }

        mWinningRecordRecyclerView = (RecyclerView) findViewById(R.id.winning_record_recyclerview);
        mCloseImageView = (ImageView) findViewById(R.id.winning_record_close);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mWinningRecordRecyclerView.setLayoutManager(layoutManager);
        mWinningRecordRecyclerView.setAdapter(mWinningRecordAdapter);


        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WinningRecordDialog.this.dismiss();
            }
        });
    }

    /**
     * 加载中
     */
    public void loading() {
        eventBus.post(new CommonAssembleEvent(CommonAssembleEvent.Action.LOADING));
    }

    /**
     * 加载数据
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
     * Delivered on the main thread, so the handler may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(CommonAssembleEvent event) {
        if (event.getAction().equals(CommonAssembleEvent.Action.RETRY)) {

        }
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows an empty list because
     * getItemCount then returns 0.
     */
    public void setDatas(List<WinningRecordBean> winningRecordBeans) {
         mWinningRecordAdapter.setDatas(winningRecordBeans);
         mWinningRecordAdapter.notifyDataSetChanged();
    }



    /**
     * Holds the current records and binds each one into a VH row; it keeps a reference to the
     * owning dialog.
     */
    static class WinningRecordAdapter extends RecyclerView.Adapter<VH>{

        private WinningRecordDialog winningRecordDialog;

        private List<WinningRecordBean> winningRecordBeanList;

        public WinningRecordAdapter(WinningRecordDialog winningRecordDialog) {
            this.winningRecordDialog = winningRecordDialog;
        }

        public void setDatas(List<WinningRecordBean> datas) {
            // Keeps the caller's list reference; later changes to that list show only after
            // notifyDataSetChanged.
            winningRecordBeanList = datas;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the application context and attachToRoot false, so the RecyclerView
            // attaches the row itself.
            View dialogR = LayoutInflater.from(AppUtil.getApplication()).inflate(R.layout.dialog_winning_record_item, parent, false);
            return new VH(dialogR);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // Safe from a null list because getItemCount returns 0 when no list is set, so no
            // position is ever bound.
            WinningRecordBean winningRecordBean = winningRecordBeanList.get(position);
            holder.rewardTv.setText(winningRecordBean.prizeName);
            holder.rewardTimeTv.setText(winningRecordBean.lotteryDeployTime);
            holder.rewardNameTv.setText(winningRecordBean.winnerList);
        }

        @Override
        public int getItemCount() {
            return null == winningRecordBeanList ? 0 : winningRecordBeanList.size();
        }
    }

    /**
     * Looks up the three row text views once per holder, so binding only sets text.
     */
    static class VH extends RecyclerView.ViewHolder{

        public TextView rewardTv;
        public TextView rewardTimeTv;
        public TextView rewardNameTv;

        public VH(View itemView) {
            super(itemView);
            rewardTv = (TextView) itemView.findViewById(R.id.reward);
            rewardTimeTv = (TextView) itemView.findViewById(R.id.reward_time);
            rewardNameTv = (TextView) itemView.findViewById(R.id.reward_name);
        }
    }
}
