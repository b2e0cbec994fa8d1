/*
 * RecyclerView adapter for the aspect-ratio picker. It makes one RatioDialogItemView per entry of
 * a list of BottomDialogData<Integer> and binds each row by position. RatioPresenter builds it
 * with the shared ratio list and calls notifyDataSetChanged after rewriting the selection flags.
 * All item views share one callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.ratio;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.bottom.dialog.BottomDialogData;

import java.util.List;

class RatioDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * The list reference the presenter passed in, stored as is, so the presenter's changes to
	 * mIsCurValue show up on the next bind.
	 */
	private List<BottomDialogData<Integer>> mList;
	private RatioDialogItemView.OnItemViewCallback mCallback;

	static {
		Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
	}

	RatioDialogAdapter(List<BottomDialogData<Integer>> list, RatioDialogItemView.OnItemViewCallback callback) {
		this.mList = list;

		this.mCallback = callback;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every item view gets the same callback, so each click reaches one handler with that
		// item's ratio value.
		RatioDialogItemView view = new RatioDialogItemView(parent.getContext(), mCallback);
		// Width wraps the item view, whose inner child width bindData resizes from the ratio.
		// Height fills the horizontal list.
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
		// onCreateViewHolder only ever returns MyViewHolder, so this check passes for every row.
		if (viewHolder instanceof MyViewHolder) {
			MyViewHolder holder = (MyViewHolder) viewHolder;
			((RatioDialogItemView) holder.itemView).bindData(mList.get(pos));
		}
	}

	@Override
	public int getItemCount() {
		// The count follows the list, so a list change needs notifyDataSetChanged to show.
		return mList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		static {
			Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
		}

		public MyViewHolder(View itemView) {
			super(itemView);
		}
	}
}
