/*
 * Shows a bottom popup listing group chat members so the user can pick whom to @-mention, either
 * by tapping one row or by switching to multi-select and confirming. The constructor builds the
 * list adapter, initPopView inflates the popup once and looks up its views, and show resets the
 * selection before sliding the popup in. handleItemSelected refreshes the summary strip from the
 * adapter's selection. Every way out (close, background, row tap, confirm) reports to the
 * OnAtPerformListener. One isAnimating flag is shared by the slide-in and slide-out so that only
 * one animation runs at a time.
 */
package com.taobao.message.chat.component.group.feature.input.at;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.LinearLayoutManager;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.taobao.message.chat.component.group.feature.input.at.model.GroupChatMember;
import com.taobao.message.kit.util.MsgLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 群@ 弹窗
 */

public class AtPopManager {
    static final String TAG = "AtPopManager ";

    private static final String ALERT_TEXT = "请选择要@的人";
    private static final String MULTI_SELECT_TEXT = "多选";
    private static final String CANCEL_MULTI_SELECT_TEXT = "取消多选";
    /**
     * Filled once in the constructor and scanned again each time the header decoration is rebuilt.
     */
    final List<GroupChatMember> mGroupChatMembers = new ArrayList<>();
    /**
     * The Activity is held only weakly, so each use calls get() again and checks it for null or
     * finishing.
     */
    WeakReference<Activity> mContext;
    private final AtListAdapter atListAdapter;
    private PopupWindow mPopupMenu;
    /**
     * Set while either slide animation runs. A hide request made during the show animation is
     * ignored, and so is a show request made during a hide.
     */
    private boolean isAnimating = false;
    private OnAtPerformListener onConfirmClickListener;
    ImageService mImageService;
    TextView beenChosenTv;
    TextView moreChosenTv;
    ImageView beenChosenIv1;
    ImageView beenChosenIv2;
    ImageView beenChosenIv3;
    View closeView;
    View multiSelectFl;
    Button confirmView;
    TextView multiSelect;
    private AtListAdapter.GroupOwnerHeaderDecoration groupOwnerHeaderDecoration;
    private LinearLayout menuContentRl;
    AliRecyclerView groupMemberRecyclerView;

    /**
     * The popup views do not exist until initPopView runs, so handleItemSelected must not be
     * reached before then.
     */
    public AtPopManager(Activity context, List<GroupChatMember> allMember) {
        this.mGroupChatMembers.clear();
        this.mGroupChatMembers.addAll(allMember);

        this.mContext = new WeakReference<Activity>(context);
        this.atListAdapter = new AtListAdapter(context, mGroupChatMembers);
        this.atListAdapter.setOnItemClickListener(new AtListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GroupChatMember groupChatMember) {

                // A single tap, with multi-select off, closes the popup at once and reports a
                // one-element list.
                hidePopWithAnim();
                if (onConfirmClickListener != null) {
                    List<GroupChatMember> list = new ArrayList<>();
                    list.add(groupChatMember);
                    onConfirmClickListener.onConfirmClick(list);
                }

            }

            @Override
            public void onItemsSelected(List<GroupChatMember> groupChatMembers) {

                handleItemSelected(groupChatMembers);
            }
        });
        mImageService = ServiceManager.get(ImageService.class);
    }

    /**
     * The first three fields used here (beenChosenTv, moreChosenTv, confirmView) are set in
     * initPopView. An empty list leaves the confirm button active but dimmed to 0.3, and a tap on
     * it only shows a toast.
     */
    public void handleItemSelected(List<GroupChatMember> groupChatMembers) {

        if (groupChatMembers.isEmpty()) {
            beenChosenTv.setText("已选择：");
            moreChosenTv.setVisibility(View.GONE);
            setAvatarVisibility(groupChatMembers);

            confirmView.setOnClickListener(null);

            confirmView.setOnClickListener((View view) -> {
                ToastUtil.showToast("请选择要@的人", true);
            });
            confirmView.setAlpha(0.3f);

        } else {

            confirmView.setClickable(true);
            confirmView.setAlpha(1.0f);
            // With 5 members selected, the label shows the count 5, the extra text ends in 5, and
            // the avatars of the first three members are shown.
            beenChosenTv.setText("已选择 (" + groupChatMembers.size() + ")：");
            moreChosenTv.setText("等共" + groupChatMembers.size() + "位");
            moreChosenTv.setVisibility(View.VISIBLE);
            setAvatarVisibility(groupChatMembers);

            confirmView.setOnClickListener(null);
            // The lambda captures this call's list, so each selection change replaces the
            // listener. Confirm then always reports the latest selection.
            confirmView.setOnClickListener((View view) -> {
                hidePopWithAnim();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(groupChatMembers);
                }
            });
        }
    }

    /**
     * Up to three avatar slots are shown. For 4 members the default branch binds indices 0 to 2,
     * and the fourth is counted only in the text.
     */
    private void setAvatarVisibility(List<GroupChatMember> groupChatMembers) {

        switch (groupChatMembers.size()) {
            case 0:
                beenChosenIv1.setVisibility(View.GONE);
                beenChosenIv2.setVisibility(View.GONE);
                beenChosenIv3.setVisibility(View.GONE);
                break;
            case 1:
                beenChosenIv1.setVisibility(View.VISIBLE);
                beenChosenIv2.setVisibility(View.GONE);
                beenChosenIv3.setVisibility(View.GONE);
                mImageService.bindImage(beenChosenIv1, groupChatMembers.get(0).getAvatarUrl());
                break;
            case 2:
                beenChosenIv1.setVisibility(View.VISIBLE);
                beenChosenIv2.setVisibility(View.VISIBLE);
                beenChosenIv3.setVisibility(View.GONE);
                mImageService.bindImage(beenChosenIv1, groupChatMembers.get(0).getAvatarUrl());
                mImageService.bindImage(beenChosenIv2, groupChatMembers.get(1).getAvatarUrl());
                break;
            default:
                beenChosenIv1.setVisibility(View.VISIBLE);
                beenChosenIv2.setVisibility(View.VISIBLE);
                beenChosenIv3.setVisibility(View.VISIBLE);
                mImageService.bindImage(beenChosenIv1, groupChatMembers.get(0).getAvatarUrl());
                mImageService.bindImage(beenChosenIv2, groupChatMembers.get(1).getAvatarUrl());
                mImageService.bindImage(beenChosenIv3, groupChatMembers.get(2).getAvatarUrl());
                break;
        }
    }

    public void setAtPerformClickListener(OnAtPerformListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Returns silently if initPopView has not built the popup, if the popup is already showing, or
     * if the Activity is gone. Any exception is logged rather than thrown.
     */
    public void show() {
        try {
            if (mContext == null || mContext.get() == null || mContext.get().isFinishing()) {
                return;
            }
            if (mPopupMenu == null || mPopupMenu.isShowing() || mContext.get().isDestroyed()) {
                return;
            }

            // The reset runs before posting, so the popup never appears with the previous
            // session's selection.
            resetAtStatus();
            // Posting defers showAtLocation and the slide-in to the handler's next turn. The popup
            // is anchored at the bottom of the Activity's decor view.
            Handler_.getInstance().post(() -> {
                mPopupMenu.showAtLocation(mContext.get().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                showPopWithAnim();
            });
        } catch (Exception e) {
            MsgLog.e(TAG, "show error : ", e);
        }
    }

    /**
     * Safe to call repeatedly. Once mPopupMenu exists, later calls do nothing, so the views and
     * listeners are bound only once.
     */
    public void initPopView() {
        if (mPopupMenu == null) {
            if (mContext == null || mContext.get() == null || mContext.get().isFinishing()) {
                MsgLog.d(TAG, "initPopView error : mContext is null or isFinishing");
                return;
            }
            View contentView = mContext.get().getLayoutInflater().inflate(R.layout.groupchat_at_popwindow_layout, null);
            // 需要对content 的最外层又一层布局进行改造，宽度占满，高度自适应。
            mPopupMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mPopupMenu.setBackgroundDrawable(new ColorDrawable(0));
            mPopupMenu.setOutsideTouchable(true);
            mPopupMenu.setFocusable(true);
            mPopupMenu.setClippingEnabled(false);
            mPopupMenu.setWidth(DisplayUtil.getScreenWidth());
            // The window is sized to the full screen width and twice the screen height, overriding
            // the constructor's MATCH_PARENT and WRAP_CONTENT.
            mPopupMenu.setHeight(DisplayUtil.getScreenHeight() * 2);

            menuContentRl = (LinearLayout) contentView.findViewById(R.id.at_popup_menu);
            // The hardware layer applies to the panel that both slide animations translate.
            menuContentRl.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            View menuBgView = contentView.findViewById(R.id.pop_menu_bg);
            // The selection is cleared before the adapter is attached, so the first bind starts
            // with no rows selected.
            atListAdapter.resetSelectStatus();
            groupMemberRecyclerView = contentView.findViewById(R.id.pop_menu_content_list);
            groupMemberRecyclerView.setAdapter(atListAdapter);
            groupMemberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext.get()));

            groupMemberRecyclerView.setHasFixedSize(false);
            groupMemberRecyclerView.setItemAnimator(new AtListAdapter.SmoothShowAnimator());

            // The header decoration is attached before the first data refresh.
            updateGroupOwnerHeader();
            atListAdapter.notifyDataSetChanged();

            closeView = menuContentRl.findViewById(R.id.pop_menu_close_layout);
            closeView.setOnClickListener((View v) -> {
                hidePopWithAnim();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onCancelClick();
                }
            });
            confirmView = (Button) menuContentRl.findViewById(R.id.at_choose_confirm);
            multiSelect = (TextView) menuContentRl.findViewById(R.id.cancel_multi_select);
            multiSelectFl = menuContentRl.findViewById(R.id.multi_select_fl);
            // Toggles check boxes in the list, sets the button text to match the new mode, and
            // clears any selection made so far. The header decoration is then rebuilt for the new
            // layout.
            multiSelectFl.setOnClickListener((View v) -> {
                atListAdapter.setCheckBoxVisible(!atListAdapter.isCheckBoxVisible());
                if (atListAdapter.isCheckBoxVisible()) {
                    multiSelect.setText(CANCEL_MULTI_SELECT_TEXT);
                } else {
                    multiSelect.setText(MULTI_SELECT_TEXT);
                }
                atListAdapter.resetMultiSelect();
                updateGroupOwnerHeader();
            });
            // Tapping the dim background around the panel counts as a cancel, like the close
            // button.
            menuBgView.setOnClickListener((View v) -> {
                hidePopWithAnim();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onCancelClick();
                }
            });
            beenChosenTv = (TextView) menuContentRl.findViewById(R.id.been_chosen_tv);

            moreChosenTv = (TextView) menuContentRl.findViewById(R.id.been_chosen_tv_all);
            beenChosenIv1 = (ImageView) menuContentRl.findViewById(R.id.been_chosen_avatar_1);
            beenChosenIv2 = (ImageView) menuContentRl.findViewById(R.id.been_chosen_avatar_2);
            beenChosenIv3 = (ImageView) menuContentRl.findViewById(R.id.been_chosen_avatar_3);
            MsgLog.d(TAG, "initPopView success");
        }
    }

    /**
     * 每次调该show 方法，要把默认选中状态恢复
     */
    private void resetAtStatus() {
        beenChosenTv.setText("已选择：");
        moreChosenTv.setVisibility(View.GONE);
        setAvatarVisibility(new ArrayList<GroupChatMember>());

        confirmView.setAlpha(0.3f);
        atListAdapter.setCheckBoxVisible(false);
        atListAdapter.resetMultiSelect();
        multiSelect.setText(MULTI_SELECT_TEXT);
        updateGroupOwnerHeader();
    }

    /**
     * A no-op unless the popup is showing and no animation is running. The panel slides down by
     * its own height over 100 ms, and the window is dismissed only in the end action, so the slide
     * stays visible.
     */
    private void hidePopWithAnim() {
        if (mPopupMenu != null && mPopupMenu.isShowing() && !isAnimating) {
            isAnimating = true;

            menuContentRl.animate()
                    .translationY(menuContentRl.getHeight())
                    .setDuration(100)
                    .setInterpolator(new DecelerateInterpolator())
                    .withEndAction(() -> {
                        mPopupMenu.dismiss();
                        isAnimating = false;
                    })
                    .start();

        }
    }

    /**
     * Work runs in a post on the panel so that getHeight returns the laid-out height. The panel
     * starts shifted down by that height and rises to 0 over 150 ms, with a slight overshoot of
     * 0.5.
     */
    private void showPopWithAnim() {
        if (this.isAnimating) {
            return;
        }
        this.isAnimating = true;
        this.menuContentRl.post(() -> {
            this.menuContentRl.setTranslationY(this.menuContentRl.getHeight());
            this.menuContentRl.animate()
                    .translationY(0)
                    .setDuration(150)
                    .setInterpolator(new OvershootInterpolator(.5f))
                    .withEndAction(() -> this.isAnimating = false)
                    .start();
        });
    }

    /**
     * Returns the index of the first member whose role equals "30", taking the earliest match when
     * there are several. It returns 0 when none matches, so the header then sits on the first row.
     */
    private int findGroupOwnerPosition() {
        for (int i = 0; i < mGroupChatMembers.size(); i++) {
            if ("30".equals(mGroupChatMembers.get(i).getRole())) {
                return i;
            }
        }
        //no group owner in memberlist
        return 0;
    }

    /**
     * The old decoration is removed before the new one is added. Without that, each reset or mode
     * toggle would stack another header.
     */
    private void updateGroupOwnerHeader() {
        if (groupOwnerHeaderDecoration != null) {
            groupMemberRecyclerView.removeItemDecoration(groupOwnerHeaderDecoration);
        }
        groupOwnerHeaderDecoration = new AtListAdapter.GroupOwnerHeaderDecoration(findGroupOwnerPosition());
        groupMemberRecyclerView.addItemDecoration(groupOwnerHeaderDecoration);
    }

    /**
     * onConfirmClick receives one member from a single tap, or the whole selection from confirm.
     * onCancelClick is called from the close button and from the background.
     */
    public interface OnAtPerformListener {

        void onConfirmClick(List<GroupChatMember> selectedMembers);

        void onCancelClick();
    }
}
