/*
 * Backs the login-history list: each row shows a saved account's id and avatar, and tapping a row
 * posts a LoginHistoryEvent with that id on the default EventBus. The list comes in through
 * setList and is read back by getLoginHistoryAccountList. The adapter keeps the caller's reference
 * and reads it on every count and bind, so setList must be called before the list view asks for
 * items.
 */
package com.alibaba.wireless.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.manager.model.LoginHistoryAccountModel;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.LoginHistoryEvent;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 登录历史账号适配器
 */
public class B2BLoginHistoryListAdapter extends AliRecyclerAdapter {

    protected Context mContext;
    protected List<LoginHistoryAccountModel> mLoginHistoryAccountList;
    /**
     * Looked up once per adapter; when it is null, avatars are never loaded and rows keep the
     * default image.
     */
    private final ImageService mImageService = ServiceManager.get(ImageService.class);

    public B2BLoginHistoryListAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<LoginHistoryAccountModel> loginHistoryAccountList) {
        this.mLoginHistoryAccountList = loginHistoryAccountList;
    }

    @Override
    public int getDataItemCount() {
        // Throws if setList has not been called or was given null.
        return mLoginHistoryAccountList.size();
    }

    @Override
    public AliRecyclerAdapter.AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.login_history_list_item, parent, false);

        return new LoginHistoryViewHolder(view, mContext);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, int position) {
        LoginHistoryAccountModel loginHistoryAccountModel = mLoginHistoryAccountList.get(position);
        LoginHistoryViewHolder viewHolder = (LoginHistoryViewHolder) holder;

        String accountId = loginHistoryAccountModel.getAccountId();
        String accountHeadPath = loginHistoryAccountModel.getAccountHeadPath();
        // Rows with a null or empty account id have their text and click handler cleared and show the default avatar.
        viewHolder.mLoginAccountHeadIv.setImageResource(R.drawable.bar_circle);
        if (accountId != null && !accountId.isEmpty()) {
            viewHolder.mLoginAccountIdTv.setText(loginHistoryAccountModel.getAccountId()); // 设置用户名

            // With no avatar path, or no ImageService registered, the image view shows the layout's default.
            if (accountHeadPath != null && !accountHeadPath.isEmpty()) {
                if (null != mImageService) {
                    mImageService.bindImage(viewHolder.mLoginAccountHeadIv, loginHistoryAccountModel.getAccountHeadPath());  // 设置头像地址
                }
            }

            // The lambda captures this bind's accountId, so a recycled row posts the id it
            // currently shows, not one from an earlier bind.
            viewHolder.itemVg.setOnClickListener(view -> {
                EventBus.getDefault().post(new LoginHistoryEvent(accountId));
            });
        } else {
            // Clearing both the text and the listener stops a recycled row from showing or posting
            // a previous account's id.
            viewHolder.mLoginAccountIdTv.setText("");
            viewHolder.itemVg.setOnClickListener(null);
        }
    }

    public List<LoginHistoryAccountModel> getLoginHistoryAccountList(){
        return this.mLoginHistoryAccountList;
    }


    protected static class LoginHistoryViewHolder extends AliRecyclerAdapter.AliViewHolder{

        ImageView mLoginAccountHeadIv;
        TextView mLoginAccountIdTv;
        ViewGroup itemVg;
        Context mContext;
        View bottomLine;

        public LoginHistoryViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
        }

        @Override
        public void initViews(View view) {
            // These ids must exist in login_history_list_item, the layout onCreateItemViewHolder
            // inflates.
            mLoginAccountHeadIv = (ImageView)view.findViewById(R.id.login_history_head_iv);
            mLoginAccountIdTv = (TextView)view.findViewById(R.id.login_history_id_tv);
            bottomLine = view.findViewById(R.id.login_item_bottom_line);
            itemVg = (ViewGroup)view.findViewById(R.id.login_history_item_vg);
        }
    }
}
