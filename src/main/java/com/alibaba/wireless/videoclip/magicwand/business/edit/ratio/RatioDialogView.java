/*
 * Content of the aspect-ratio bottom dialog. It supplies a horizontal RecyclerView as the body,
 * the ratio string as the title, and close and OK handlers. Both handlers only report
 * onDialogClose, because the ratio itself is reported when an item is clicked. The constructor
 * attaches the adapter and then centers the list at wrap-content width. Both steps use
 * mRecyclerView, which only getContentView assigns.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.ratio;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogBaseView;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;

class RatioDialogView extends BottomDialogBaseView {
	private RatioDialogItemView.OnItemViewCallback mCallback;
	/**
	 * Has no initializer. If the base constructor runs getContentView, an initializer here would
	 * reset the field to null right after that.
	 */
	private RecyclerView mRecyclerView;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	/**
	 * The callback is stored after super(context), and initData and configContentView run last.
	 * Both of those dereference mRecyclerView, so getContentView must have run before them.
	 */
	RatioDialogView(@NonNull Context context, RatioDialogAdapter adapter, RatioDialogItemView.OnItemViewCallback callback) {
		super(context);
		this.mCallback = callback;
		initData(adapter);
		configContentView();
	}

	@Override
	protected void onCloseClick() {
		// Assumes a non-null callback, because it is called without a check.
		mCallback.onDialogClose();
	}

	@Override
	protected void onOKClick() {
		mCallback.onDialogClose();
	}

	@Override
	protected String getTitleText() {
		return getResources().getString(R.string.ratio);
	}

	@Override
	protected View getContentView() {
		mRecyclerView = new RecyclerView(getContext());
		mRecyclerView.setHasFixedSize(true);
		RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// Each item, the first included, gets dp30 of space on its left.
				outRect.left = UIConst.dp30;
			}
		};
		mRecyclerView.addItemDecoration(itemDecoration);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(linearLayoutManager);
		return mRecyclerView;
	}

	private void configContentView() {
		// The cast needs the base class to have given the list FrameLayout layout params.
		// Otherwise this throws.
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecyclerView.getLayoutParams();
		layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
		// Wrap-content width with centered gravity keeps a short list centered in the dialog
		// rather than starting at the left edge.
		layoutParams.gravity = Gravity.CENTER;
		mRecyclerView.setLayoutParams(layoutParams);
	}

	private void initData(RatioDialogAdapter adapter) {
		// Any items that were already bound stay as they are. Changes to the list need
		// notifyDataSetChanged, which RatioPresenter calls.
		mRecyclerView.setAdapter(adapter);
	}
}
