/*
 * RecyclerView adapter for choosing group members to @-mention, with a synthetic "@all" entry kept
 * at index 0 while checkboxes are hidden. In single-select mode a tap reports one member through
 * onItemClick; in multi-select mode the checkboxes show, the @all entry is removed, and each tap
 * toggles the member in multiSelectMap and reports the whole selection through onItemsSelected.
 * setCheckBoxVisible and setList keep the @all entry in step with the mode. Two nested helpers
 * serve the list: an item animator that fades in changed rows, and a decoration that reserves and
 * paints a 25dp band below one chosen adapter position.
 */
package com.taobao.message.chat.component.group.feature.input.at;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.taobao.message.chat.component.group.feature.input.at.model.GroupChatMember;

import java.util.ArrayList;
import java.util.List;

public class AtListAdapter extends AliRecyclerAdapter {
    protected Context mContext;
    private final List<GroupChatMember> mGroupChatMembers;
    private boolean isCheckBoxVisible = false;
    /**
     * Per-member selection; a member with no entry counts as unselected because every read goes
     * through Boolean.TRUE.equals.
     */
    private final ArrayMap<GroupChatMember, Boolean> multiSelectMap = new ArrayMap<>();
    public AtListAdapter(Context context, List<GroupChatMember> groupChatMembers) {
        mContext = context;
        mGroupChatMembers = groupChatMembers;
        // The @all label counts members before the entry is inserted: with 5 members it reads
        // 所有人(5) and the list then holds 6 rows.
        mGroupChatMembers.add(0,createAtAllMember());
        init();
    }

    public void resetSelectStatus(){
        for (GroupChatMember member : mGroupChatMembers) {
            multiSelectMap.put(member, false);
        }
    }

    public void setList(List<GroupChatMember> groupChatMembers) {
        // Contents are replaced in place. The @all entry is added back while the checkboxes are
        // hidden.
        mGroupChatMembers.clear();
        mGroupChatMembers.addAll(groupChatMembers);
        if (!isCheckBoxVisible) {
            // The count is taken after addAll, so 8 new members give 所有人(8); in multi-select mode
            // no @all entry is added until setCheckBoxVisible(false).
            mGroupChatMembers.add(0, createAtAllMember());
        }
        notifyDataSetChanged();
    }

    /**
     * @param visible 是否可见
     */
    public void setCheckBoxVisible(boolean visible) {
        if (isCheckBoxVisible == visible) {
            return;
        }
        isCheckBoxVisible = visible;
        //防止多选以后包含两个 @所有人
        GroupChatMember atAllMember = createAtAllMember();
        if (visible) {
            //去掉 @所有人
            if (!mGroupChatMembers.isEmpty() && mGroupChatMembers.get(0).isAtAll()) {
                mGroupChatMembers.remove(0);
            }
        } else {
            //添加 @所有人 到顶部
            if (!mGroupChatMembers.isEmpty() && !mGroupChatMembers.get(0).isAtAll()) {
                mGroupChatMembers.add(0, atAllMember);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isCheckBoxVisible() {
        return isCheckBoxVisible;
    }

    /**
     * Clears every recorded selection, rebinds all rows, then reports an empty selection to the
     * listener.
     */
    public void resetMultiSelect() {
        for (GroupChatMember groupChatMember : multiSelectMap.keySet()) {
            multiSelectMap.put(groupChatMember, false);
        }
        notifyDataSetChanged();
        notifyItemsSelected();
    }

    private void notifyItemsSelected() {
        List<GroupChatMember> selectedMembers = new ArrayList<>();
        // The reported order follows the map's iteration order, not the rows' positions in the
        // list.
        for (GroupChatMember groupChatMember : multiSelectMap.keySet()) {
            if (Boolean.TRUE.equals(multiSelectMap.get(groupChatMember))) {
                selectedMembers.add(groupChatMember);
            }
        }
        if (onItemClickListener != null) {
            onItemClickListener.onItemsSelected(selectedMembers);
        }
    }

    @Override
    public int getDataItemCount() {
        return mGroupChatMembers == null ? 0 : mGroupChatMembers.size();
    }

    @Override
    public AliRecyclerAdapter.AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.groupchat_at_member_item, parent, false);
        return new GroupChatMemberVH(view, mContext);
    }

    @Override
    public void onBindItemViewHolder(AliRecyclerAdapter.AliViewHolder viewHolder, int position) {
        final GroupChatMember member = mGroupChatMembers.get(position);
        GroupChatMemberVH viewHolder1 = (GroupChatMemberVH) viewHolder;
        if (member == null) {
            return;
        }
        if (viewHolder1 == null || viewHolder1.name == null) {
            return;
        }
        // The @all row is bound separately: fixed icon, no role label and no divider.
        if (member.isAtAll()) {
            bindAllItem(viewHolder1,member);
            return;
        }
        viewHolder1.name.setText(member.getLoginId());
        String role = member.getRole();
        viewHolder1.line.setVisibility(View.VISIBLE);
        // An empty role or "10" hides the role label; "30" is the only value that shows it, with
        // the owner text, and also hides the divider line.
        if ((role.isEmpty() || role.equals("10"))) {
            viewHolder1.role.setVisibility(View.GONE);
        } else if (role.equals("30")) {
            viewHolder1.role.setVisibility(View.VISIBLE);
            viewHolder1.role.setText("群主");
            viewHolder1.line.setVisibility(View.GONE);
        } else {
            viewHolder1.role.setVisibility(View.GONE);
        }
        if (viewHolder1.avatar != null) {
            viewHolder1.mImageService.bindImage(viewHolder1.avatar, member.getAvatarUrl());
        }
        // 设置checkbox的状态
        viewHolder1.checkBox.setChecked(Boolean.TRUE.equals(multiSelectMap.get(member)));

        if (isCheckBoxVisible) {
            viewHolder1.checkBoxGroup.setVisibility(View.VISIBLE);
            // Alpha is reset to 0 and faded to 1 over 200 ms on each bind, so every
            // notifyDataSetChanged replays the fade on visible rows.
            viewHolder1.checkBoxGroup.setAlpha(0);
            // 添加动画效果
            viewHolder1.checkBoxGroup.animate()
                    .alpha(1)
                    .setDuration(200)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
            //多选
            viewHolder1.itemView.setOnClickListener(v -> {
                // The new state is the inverse of the checkbox as shown, then written to the map
                // before the selection is reported.
                boolean checked = !viewHolder1.checkBox.isChecked();
                viewHolder1.checkBox.setChecked(checked);
                multiSelectMap.put(member, checked);
                notifyItemsSelected();
            });
        } else {
            viewHolder1.checkBoxGroup.setVisibility(View.GONE);
            //单选
            viewHolder1.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(member);
                }
            });
        }
    }

    private void bindAllItem(GroupChatMemberVH viewHolder1, GroupChatMember member) {
        viewHolder1.name.setText(member.getLoginId());
        viewHolder1.role.setVisibility(View.GONE);
        viewHolder1.checkBoxGroup.setVisibility(isCheckBoxVisible ? View.VISIBLE : View.GONE);
        viewHolder1.line.setVisibility(View.GONE);
        // The @all avatar is a local drawable, so the image service is not used for this row.
        viewHolder1.avatar.setImageResource(R.drawable.groupchat_at_all);
        if (isCheckBoxVisible) {
            viewHolder1.itemView.setOnClickListener(v -> {
                boolean checked = !viewHolder1.checkBox.isChecked();
                viewHolder1.checkBox.setChecked(checked);
                multiSelectMap.put(member, checked);
                notifyItemsSelected();
            });
        } else {
            viewHolder1.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(member);
                }
            });
        }
    }


    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupChatMember member);
        void onItemsSelected(List<GroupChatMember> selectedMembers);
    }

    private void init() {

    }

    /**
     * The label reads the list size at call time, so callers choose whether the count is taken
     * before or after the entry is inserted.
     */
    private GroupChatMember createAtAllMember(){
        GroupChatMember atAllModel = new GroupChatMember();
        atAllModel.setLoginId("所有人(" + mGroupChatMembers.size() + ")");
        atAllModel.setRole("");
        atAllModel.setAtAll(true);
        return atAllModel;
    }

    /**
     * Runs DefaultItemAnimator's add animation on the new holder of a changed item, so a rebound
     * row fades in as well as going through the default change animation.
     */
    public static class SmoothShowAnimator extends DefaultItemAnimator {
        /**
         * Runs the add animation on the new holder of a changed item.
         */
        @Override
        public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                     @Nullable ItemHolderInfo preInfo, @Nullable ItemHolderInfo postInfo) {
            animateAdd(newHolder);
            return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
        }
    }

    public static class GroupOwnerHeaderDecoration extends RecyclerView.ItemDecoration {
        private final int showHeaderPosition;
        private final int headerHeight;
        private final Paint paint = new Paint();

       /**
        * showHeaderPosition is an adapter position; the band sits directly below that item.
        */
       public GroupOwnerHeaderDecoration(int showHeaderPosition) {
            this.showHeaderPosition = showHeaderPosition;
            this.headerHeight = DisplayUtil.dipToPixel(25.0f);
            paint.setColor(Color.parseColor("#F3F4F6"));
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Returns null when that position has no attached holder, for example when it is
            // scrolled off-screen, and then nothing is drawn.
            RecyclerView.ViewHolder groupHeaderViewHolder = parent.findViewHolderForAdapterPosition(showHeaderPosition);
            if (groupHeaderViewHolder == null) {
                return;
            }
            float x = 0;
            // The rectangle starts at the item's bottom edge and spans the full width, filling the
            // gap reserved by getItemOffsets.
            float y = groupHeaderViewHolder.itemView.getBottom();
            c.drawRect(x, y, parent.getWidth(), y + headerHeight, paint);

        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the chosen item gets extra bottom space, which equals the band height converted
            // from 25dp.
            if (parent.getChildAdapterPosition(view) == showHeaderPosition) {
                //指定区域
                outRect.bottom = headerHeight;
            }

        }


    }

    /**
     * item数据绑定类
     */
    protected static class GroupChatMemberVH extends AliRecyclerAdapter.AliViewHolder {

        /**
         * 成员名字
         */
        TextView name;

        /**
         * 成员角色
         */
        TextView role;

        /**
         * 成员头像
         */
        ImageView avatar;

        /**
         * 线条
         */
        View line;

        /**
         * 复选框
         */
        ViewGroup checkBoxGroup;
        CheckBox checkBox;

        Context mContext;
        ImageService mImageService;

        public GroupChatMemberVH(View itemView, Context context) {
            super(itemView);
            mContext = context;
            // The image service is looked up once per holder and reused for each avatar bound to
            // it.
            mImageService = ServiceManager.get(ImageService.class);
        }

        @Override
        public void initViews(View view) {
            avatar = view.findViewById(R.id.groupchat_member_avatar);
            name = view.findViewById(R.id.groupchat_member_name);
            line = view.findViewById(R.id.line);
            checkBoxGroup = view.findViewById(R.id.groupchat_member_choose_layout);
            role = view.findViewById(R.id.groupchat_member_role);
            checkBox = view.findViewById(R.id.groupchat_member_choose_checkbox);
        }

    }
}
