/*
 * Shows one package's detail as a single RecyclerView item: banner, title, description, size, an
 * action button and a grid of the package's expressions. setData stores the package and list and
 * triggers a rebind. Each bind creates a fresh grid adapter and a fresh button handler for the
 * package. A local broadcast receiver, registered in the constructor, pushes download status and
 * progress into that handler for the package on screen. The owner must call
 * unRegisterBroadcastReceiver with the same activity to stop it.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.taobao.message.chat.component.expression.oldwangxin.Account;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.ExpressionPkg;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgstore.ExpressionPkgBtnHandler;
import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.utils.Utils;
import com.taobao.message.kit.util.Env;
import com.taobao.message.uikit.util.DisplayUtil;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

/**
 * 表情包详情页面 内容适配器
 */

public class ExpressionPkgDetailAdapter extends RecyclerView.Adapter {

    private ExpressionPkgDetailContract.View mView;
    private ExpressionPkgDetailContract.Presenter mPresenter;
    private ExpressionPkgBtnHandler expressionPkgBtnHandler;
    private ExpressionPkg expressionPkg;
    private List<Expression> list;
    private Account account;

    public ExpressionPkgDetailAdapter(final Account account,
                                      ExpressionPkgDetailContract.View view,
                                      ExpressionPkgDetailContract.Presenter presenter) {
        this.account = account;
        mView = view;
        mPresenter = presenter;
        // Registration happens at construction, so the view's fragment must already be attached to
        // an activity at this point.
        registerBroadcastReceiver(view.getFragment().getActivity());
    }

    /**
     * Re-reads the status from the current handler and redraws the button with progress -1.
     * Nothing happens until the first bind has created a handler.
     */
    public void updateActionBtn() {
        if (expressionPkgBtnHandler != null) {
            int curStatus = expressionPkgBtnHandler.getExpressionPkgStatus();
            expressionPkgBtnHandler.updateActionBtn(curStatus, -1);
        }
    }

    public ExpressionPkg getExpressionPkg() {
        return expressionPkg;
    }

    public void setData(final ExpressionPkg expressionPkg, final List<Expression> expressionList) {
        this.expressionPkg = expressionPkg;
        this.list = expressionList;
        // notifyDataSetChanged alone already rebinds the single item, which is what applies the
        // new package and list.
        notifyItemChanged(0);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(Env.getApplication())
                .inflate(R.layout.alimp_content_expression_detail_bottom_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        // The grid adapter is replaced on every bind and fed only inside refreshBaseInfo, so while
        // the package is null the grid stays empty.
        initGridView(viewHolder);

        if (expressionPkg != null) {
            refreshBaseInfo(viewHolder, expressionPkg, list);
        }

    }

    private void initGridView(final ViewHolder viewHolder) {

        ExpressionPkgDetailGridAdapter gridAdapter = new ExpressionPkgDetailGridAdapter();

        viewHolder.gridView.setAdapter(gridAdapter);
    }

    private void refreshBaseInfo(final ViewHolder viewHolder, final ExpressionPkg expressionPkg, final List<Expression> list) {
        // Converts 36 dp to pixels for the current display density.
        viewHolder.btnAction.getLayoutParams().height = DisplayUtil.dip2px(viewHolder.btnAction.getContext(), 36.0f);

        // A new handler replaces the previous one on each bind, so the receiver and
        // updateActionBtn always act on the package bound last.
        expressionPkgBtnHandler = new InnerExpressionPkgBtnHandler(viewHolder.btnAction, account, ExpressionPkgBtnHandler.DETAIL_STYLE);
        viewHolder.txtName.setText(expressionPkg.getTitle());
        viewHolder.imgAdv.setImageUrl(expressionPkg.getBannerUrl());
        viewHolder.txtDesc.setText(expressionPkg.getDescription());
        viewHolder.txtSize.setText(Utils.formatFileSizeM(expressionPkg.getSize(), false));
        viewHolder.txtSize.setVisibility(View.GONE);
        viewHolder.txtPrice.setText(Utils.formatFileSizeM(expressionPkg.getSize(), false));

        // init status
        expressionPkgBtnHandler.setExpressionPkg(expressionPkg);

        // init gridview
        ((ExpressionPkgDetailGridAdapter) viewHolder.gridView.getAdapter()).setList(list);
    }


    @Override
    public int getItemCount() {
        // All content lives in this one item, which is why onBindViewHolder ignores position.
        return 1;
    }

    private void registerBroadcastReceiver(Activity context) {
        // 动态注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("USER_EXPRESSION_PKGS");
        LocalBroadcastManager.getInstance(context).registerReceiver(UIReceiver, intentFilter);
    }

    public void unRegisterBroadcastReceiver(Activity context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(UIReceiver);
    }

    private BroadcastReceiver UIReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            String action = intent.getAction();
            if ("USER_EXPRESSION_PKGS".equals(action)) {
                // Missing extras default to -1, so a broadcast without pkgId matches no package
                // unless its shop id is -1. A missing status or progress is likewise passed on as
                // -1.
                final long pkgId = intent.getLongExtra("pkgId", -1L);
                final int progress = intent.getIntExtra("progress", -1);
                final int expressionPkgStatus = intent.getIntExtra("expressionPkgStatus", -1);

                if (expressionPkgBtnHandler == null) {
                    return;
                }
                final ExpressionPkg expressionPkg = expressionPkgBtnHandler.getExpressionPkg();
                // 2147483647 为默认表情包 id
                if (expressionPkg.getShopId().longValue() == 2147483647L ||
                        expressionPkg.getShopId().longValue() != pkgId) {
                    return;
                }
                // Broadcasts about the same package but for another account are ignored, by
                // comparing this adapter's account lid with the package's userId.
                if (!account.getLid().equals(expressionPkg.getUserId())) {
                    return;
                }

                expressionPkgBtnHandler.updateActionBtn(expressionPkgStatus, progress);
            }
        }
    };

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TUrlImageView imgAdv;
        TextView txtName;
        TextView txtDesc;
        TextView txtPrice;
        TextView txtSize;
        Button btnAction;
        GridView gridView;
        View line1;
        View line2;

        public ViewHolder(View itemView) {
            super(itemView);

            imgAdv = (TUrlImageView) itemView.findViewById(R.id.img_adv);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtSize = (TextView) itemView.findViewById(R.id.txt_size);
            txtDesc = (TextView) itemView.findViewById(R.id.txt_des);
            btnAction = (Button) itemView.findViewById(R.id.btn_action);
            gridView = (GridView) itemView.findViewById(R.id.grid_content);

            line1 = itemView.findViewById(R.id.line_1);
            line2 = itemView.findViewById(R.id.line_2);
        }
    }

    /**
     * Detail-page variant of the button handler that supplies its own labels and blocks clicks
     * once the package is downloaded.
     */
    private static class InnerExpressionPkgBtnHandler extends ExpressionPkgBtnHandler {
        public InnerExpressionPkgBtnHandler(Button actionBtn, Account account, int style) {
            super(actionBtn, account, style);
        }

        // 2: 可下载, 3: 已下载, 4: 下载中, 5: 已暂停
        @Override
        protected String getTextContent(int curStatus) {
            switch (curStatus) {
                case 3:
                    return Env.getApplication().getString(R.string.device_file_downloaded);
                case 4:
                    return "下载中";
                case 2:
                    return Env.getApplication().getString(R.string.expression_download_blank);
                case 5:
                    return Env.getApplication().getString(R.string.device_file_paused);
                // Any other status, including -1 from a broadcast without one, yields null text.
                default:
                    return null;
            }
        }

        @Override
        protected boolean clickable(int expressionPckStatus) {
            // Only status 3 disables the button; every other value, unknown ones included, leaves
            // it clickable.
            return 3 != expressionPckStatus;
        }
    }

}
