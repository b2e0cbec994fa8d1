/*
 * Shows a list of IMAccount entries as RecyclerView rows, each with a name, an avatar, a status
 * badge and an icon, and reports row taps and icon taps to two optional listeners. The caller sets
 * the list and the listeners. getItemCount treats a null list as empty. Each view holder saves its
 * views' default backgrounds when it is built, so onBindViewHolder can put them back when a
 * recycled row that was highlighted for the signed-in user is reused for another account.
 */
package com.alibaba.wireless.im.ui.account.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.account.IMAccount;
import com.alibaba.wireless.im.ui.status.adapter.AccountStatus;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.user.AliMemberHelper;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    /**
     * Shared by reference through getList/setList. setList only stores the reference, so the
     * caller must notify the adapter itself after changing the list.
     */
    private List<IMAccount> mList;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public List<IMAccount> getList() {
        return mList;
    }

    public void setList(List<IMAccount> list) {
        mList = list;
    }

    public AccountAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AccountViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_account_item, parent, false);

        return new AccountViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AccountViewHolder holder, int position) {

        // mList is non-null here: when it is null, getItemCount returns 0 and no row is bound.
        final IMAccount imAccount = mList.get(position);

        // The name falls back to the session model's showLoginId when the login id is empty. If
        // both are missing, the TextView keeps whatever text it already had.
        if (TextUtils.isEmpty(imAccount.getLoginId())) {
            if (imAccount.getSessionModel() != null) {
                holder.nickname.setText(imAccount.getSessionModel().showLoginId);
            }
        } else {
            holder.nickname.setText(imAccount.getLoginId());
        }

        final ImageService service = ServiceManager.get(ImageService.class);

        // An empty head path shows the bundled default avatar. Otherwise ImageService loads the
        // image from the path.
        if (TextUtils.isEmpty(imAccount.getHeadPath())) {

            holder.avatar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.im_default_avatar));
        } else {

            service.bindImage(holder.avatar, imAccount.getHeadPath());
        }

        // The row whose user id equals the signed-in member's id is drawn as selected, with a
        // check icon and a tinted background on four views. Every other row gets the delete icon
        // and the backgrounds saved by the holder. Both branches set all four views, so a recycled
        // holder never keeps the other state.
        if (imAccount.getUserId() != null && imAccount.getUserId().equals(AliMemberHelper.getService().getUserId())) {

            holder.delete.setImageDrawable(mContext.getDrawable(R.drawable.im_status_selected));
            holder.layer.setBackground(mContext.getDrawable(R.drawable.bg_status_item_selected));
            holder.nickname.setBackgroundColor(Color.parseColor("#E6EEFF"));
            holder.delete.setBackgroundColor(Color.parseColor("#E6EEFF"));
            holder.head.setBackgroundColor(Color.parseColor("#E6EEFF"));
        } else {

            holder.delete.setImageDrawable(mContext.getDrawable(R.drawable.icon_account_switch_delete));
            holder.layer.setBackground(holder.layerBackground);
            holder.nickname.setBackground(holder.nicknameBackground);
            holder.delete.setBackground(holder.deleteBackground);
            holder.head.setBackground(holder.headBackground);
        }

        // getStatus() must not be null. SUSPEND and OFFLINE each get their own badge, and any
        // other value shows the online badge.
        if (imAccount.getStatus().equals(AccountStatus.SUSPEND)) {
            holder.status.setBackground(mContext.getDrawable(R.drawable.bg_support_account_item_subspend));
        } else if (imAccount.getStatus().equals(AccountStatus.OFFLINE)) {
            holder.status.setBackground(mContext.getDrawable(R.drawable.bg_support_account_item_offline));
        } else {
            holder.status.setBackground(mContext.getDrawable(R.drawable.bg_support_account_item_online));
        }

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read again at click time rather than captured at bind time,
                // because rows can move after binding. A negative value means the holder is no
                // longer bound to an item, so the click is ignored.
                if (onItemDeleteListener != null && holder.getAdapterPosition() >= 0) {

                    onItemDeleteListener.onItemClick(holder.getAdapterPosition(), mList.get(holder.getAdapterPosition()));
                }
            }
        });

        // Same position check as the icon click, but reported to the row-click listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null && holder.getAdapterPosition() >= 0) {

                    onItemClickListener.onItemClick(holder.getAdapterPosition(), mList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        if (mList != null) {

            return mList.size();
        } else {

            return 0;
        }
    }

    public AccountAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AccountAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemDeleteListener(AccountAdapter.OnItemDeleteListener listener) {
        this.onItemDeleteListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, IMAccount account);
    }

    /**
     * Uses the same method name as OnItemClickListener but is a separate type, so the two
     * listeners are set independently.
     */
    public interface OnItemDeleteListener {
        void onItemClick(int position, IMAccount account);
    }

    /**
     * Caches the row's child views and their backgrounds as they were inflated.
     */
    static class AccountViewHolder extends RecyclerView.ViewHolder {

        TextView nickname;
        View status;
        ImageView delete;
        LinearLayout layer;
        ImageView avatar;
        FrameLayout head;
        Drawable layerBackground;
        Drawable nicknameBackground;
        Drawable deleteBackground;
        Drawable headBackground;

        public AccountViewHolder(View itemView) {
            super(itemView);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            status = itemView.findViewById(R.id.status);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            layer = (LinearLayout) itemView.findViewById(R.id.layer);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            head = (FrameLayout) itemView.findViewById(R.id.head);
            // Saved right after inflation, before any bind changes them. The non-selected branch
            // of onBindViewHolder puts these back.
            layerBackground = layer.getBackground();
            nicknameBackground = nickname.getBackground();
            deleteBackground = delete.getBackground();
            headBackground = head.getBackground();
        }
    }
}
