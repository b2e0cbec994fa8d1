/*
 * Shows a list of tabs as a five-column icon grid in a bottom sheet and reports which tab was
 * tapped. Callers pass the list, a click listener and a dismiss listener through the setters
 * before showing it. onCreateView inflates the layout and sizes the grid from the list. onStart
 * then sets the sheet to the title plus grid height, opens it expanded and keeps it from being
 * dragged down. onDestroyView drops every reference and clears the supplied list.
 */
package com.alibaba.wireless.live.business.list.cybert.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.wireless.cybertron.model.CTTabDO;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class LiveTabBottomDialog extends BottomSheetDialogFragment {
    private View mRoot;
    private AliRecyclerView mRecyclerView;
    /**
     * Source of the grid items; a null list gives an empty grid that is still one row tall.
     */
    private List<CTTabDO> mData;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private ItemClickListener mItemClickListener;

    public void setData(List<CTTabDO> data) {
        mData = data;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(Object item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the translucent bottom sheet style here because setStyle has to run before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.live_list_pop_layout, container, false);
        initView();
        return mRoot;
    }

    private void initView() {
        if (mRoot == null) {
            return;
        }
        mRecyclerView = mRoot.findViewById(R.id.live_list_pop_recycler);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Each cell is a fifth of the screen width, matching the five grid columns; on a 1080 px
        // wide screen each item is 216 px.
        final float itemWidth = (float) DisplayUtil.getScreenWidth() / 5;
        AliRecyclerAdapter adapter = new AliRecyclerAdapter() {
            @Override
            public int getDataItemCount() {
                return mData != null ? mData.size() : 0;
            }

            @Override
            public AliRecyclerAdapter.AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new DialogItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.live_list_pop_item, parent, false));
            }

            @Override
            public void onBindItemViewHolder(AliViewHolder viewHolder, final int position) {
                if (mData == null) {
                    return;
                }
                final CTTabDO tabDO = mData.get(position);
                if (viewHolder instanceof DialogItemViewHolder) {
                    DialogItemViewHolder holder = (DialogItemViewHolder) viewHolder;
                    holder.imageView.setImageUrl(tabDO.iconImageUrl);
                    holder.textView.setText(tabDO.title);
                    // The listener field is read at click time, so a listener set after binding
                    // still gets clicks, and a tap after onDestroyView has cleared it is ignored.
                    holder.wrapper.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemClick(tabDO);
                            }
                        }
                    });
                    // Overrides the inflated item width so that five items fill a row exactly.
                    viewHolder.itemView.getLayoutParams().width = (int) itemWidth;
                }
            }
        };
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // The grid gets one row per five items, rounded up and at least one, so 3 items give 1 row and 12 give 3.
        // Each row adds 88 dp on top of 34 dp, so 3 rows come to 298 dp.
        int rowNum = 1;
        if (mData != null) {
            rowNum += (mData.size() - 1) / 5;
        }
        ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
        // The RecyclerView height is fixed from the row count rather than wrapping its content,
        // and getPeekHeight later reads this same value back.
        layoutParams.height = DisplayUtil.dipToPixel(rowNum * 88 + 34);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRoot.setLayoutParams(layoutParams1);
    }

    @Override
    public void onStart() {
        super.onStart();
        final BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Finds the id of the Material bottom sheet container by its resource name; both the
        // background change and the resize below use this id.
        int resId = getContext().getResources().getIdentifier("design_bottom_sheet", "id", getContext().getPackageName());
        if (dialog.getWindow() != null) {
            View view = dialog.getWindow().findViewById(resId);
            // Color 0 is fully transparent, so only the inflated layout's own background shows.
            view.setBackgroundColor(0);
        }
        dialog.setCanceledOnTouchOutside(true);
        FrameLayout dilogFrameLayout = (FrameLayout) dialog.getDelegate().findViewById(resId);
        if (null != dilogFrameLayout) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) dilogFrameLayout.getLayoutParams();
            // Container height and peek height get the same value, so the expanded sheet is
            // exactly as tall as the title plus the grid.
            params.height = getPeekHeight();
            dilogFrameLayout.setLayoutParams(params);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(dilogFrameLayout);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Keep the sheet expanded instead of letting the user drag it
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // Any drag that starts snaps straight back to expanded, so the sheet can't be
                    // swiped down; touching outside still closes it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
            // The dismiss listener is registered only when the sheet container was found.
            dialog.setOnDismissListener(mOnDismissListener);
        }
    }

    @Override
    public void show(FragmentManager transaction, String tag) {
        // Removes this instance from the manager before super.show adds it again; the commit is
        // allowed after state has been saved, so this step doesn't throw then.
        transaction.beginTransaction().remove(this).commitAllowingStateLoss();
        super.show(transaction, tag);
    }

    /**
     * Adds the title height, a 12 dp gap and the grid height set in initView, so 3 rows give 298
     * dp plus 12 dp plus the title. It returns 0 before the view exists, and getHeight stays 0
     * until the title has been laid out.
     */
    private int getPeekHeight() {
        int peekHeight = 0;
        if (mRecyclerView != null) {
            View title = mRoot.findViewById(R.id.live_list_pop_title);
            if (title != null) {
                peekHeight += title.getHeight();
                peekHeight += DisplayUtil.dipToPixel(12.0f);
            }
            peekHeight += mRecyclerView.getLayoutParams().height;
            return peekHeight;
        }

        return peekHeight;
    }

    @Override
    public void onDestroyView() {
        // Detaches the child views from the root before the base class tears down the view.
        if (getView() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) getView();
            viewGroup.removeAllViews();
        }
        super.onDestroyView();
        mRoot = null;
        mRecyclerView = null;
        // This empties the list the caller passed to setData, not a copy, so showing the dialog
        // again needs a fresh setData call.
        if (mData != null) {
            mData.clear();
            mData = null;
        }
        mOnDismissListener = null;
        mItemClickListener = null;
    }

    static class DialogItemViewHolder extends AliRecyclerAdapter.AliViewHolder {
        public DialogItemViewHolder(View itemView) {
            super(itemView);
        }

        public AlibabaImageView imageView;
        public TextView textView;
        public LinearLayout wrapper;

        /**
         * Caches the item's wrapper, icon and label from live_list_pop_item so that
         * onBindItemViewHolder can fill and size them.
         */
        @Override
        public void initViews(View itemView) {
            wrapper = itemView.findViewById(R.id.pop_list_item_wrapper);
            imageView = itemView.findViewById(R.id.pop_list_item_img);
            textView = itemView.findViewById(R.id.pop_list_item_text);
        }
    }
}
