/*
 * Shows a list of image URLs as rows in a RecyclerView: each row inflates guide_image_item, the
 * holder caches its TUrlImageView, and binding loads the URL at that position into it. A null list
 * counts as zero items.
 */
package com.alibaba.wireless.msg.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.List;

public class GuideImageAdapter extends RecyclerView.Adapter<GuideImageAdapter.Holder>{
	private List<String> mList;

	public GuideImageAdapter(List<String> mList) {
		this.mList = mList;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int parentViewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_image_item, parent, false);
		return new Holder(view);
	}

	@Override
	public void onBindViewHolder(Holder holder, int position) {
		// Only reached for positions below getItemCount, so a null list never gets here.
		holder.img.setImageUrl(mList.get(position));
	}

	static class Holder extends RecyclerView.ViewHolder {
		TUrlImageView img;

		public Holder(View itemView) {
			super(itemView);
			img = itemView.findViewById(R.id.image_item);
		}
	}

	@Override
	public int getItemCount() {
		if(this.mList != null){
			return this.mList.size();
		}else {
			return 0;
		}
	}
}
