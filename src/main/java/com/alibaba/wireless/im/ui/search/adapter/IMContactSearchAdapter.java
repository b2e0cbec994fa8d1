/*
 * RecyclerView adapter for contact search results. It holds IMContactModel rows and the search
 * string, and for each row chooses which of remark name, display name and login id becomes the
 * main line and which the sub line. It highlights the first occurrence of the search string in the
 * chosen text. Taps are forwarded to an optional ViewClick listener. The list and the search
 * string must be set before binding, and binding calls contains(searchString), so the string must
 * not be null there.
 */
package com.alibaba.wireless.im.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.share.IBaseData;
import com.alibaba.wireless.widget.ConverterImageView;
import com.alibaba.wireless.widget.recyclerview.AliRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IMContactSearchAdapter extends AliRecyclerAdapter {

    /**
     * Contacts to show; null counts as empty for the item count and for the ID list.
     */
    private List<IMContactModel> mSortUserModelData;

    private Context mContext;
    private ViewClick mViewClick;

    private ImageService mImageService;

    private String searchString;

    public IMContactSearchAdapter(Context mContext) {
        this.mContext = mContext;
        this.mImageService = ServiceManager.get(ImageService.class);
    }

    public void setList(List<IMContactModel> mSortUserModelData) {
        this.mSortUserModelData = mSortUserModelData;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public List<IMContactModel> getList() {
        return mSortUserModelData;
    }

    public void setViewClick(ViewClick viewClick) {
        this.mViewClick = viewClick;
    }

    /**
     * Collects getID() of each contact in list order, and returns an empty list rather than null
     * when no list is set.
     */
    public List<String> getSearchResultIDs() {
        List<String> ids = new ArrayList < > ();
        if (mSortUserModelData == null) {
            return ids;
        }

        for (final IBaseData user: mSortUserModelData) {
            ids.add(user.getID());
        }
        return ids;

    }

    @Override
    public int getDataItemCount() {
        return mSortUserModelData == null ? 0 : mSortUserModelData.size();
    }

    public IMContactModel getItem(int position) {
        // Null only when no list has been set.
        return mSortUserModelData == null ? null : mSortUserModelData.get(position);
    }

    @Override
    public AliViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.im_search_contacts_list_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(AliViewHolder holder, int position) {
        final IMContactModel user = getItem(position);

        final SearchViewHolder holderSearch = (SearchViewHolder) holder;
        // Nothing is bound for a null item.
        if(null == user) {return;}

        String headImg = user.getHeadPath();
        // Contacts without a head image get the default avatar, so a recycled row does not keep
        // another contact's picture.
        if(!TextUtils.isEmpty(headImg)) {
            mImageService.bindImage(holderSearch.headImg,headImg);
        }else {
            holderSearch.headImg.setImageResource(R.drawable.im_default_avatar);
        }

        // First case: the remark name contains the query. With remark "Tom Shop" and query "Tom",
        // the remark becomes the main line and the show name the highlighted sub line.
        if(!TextUtils.isEmpty(user.getRemarkName()) && user.getRemarkName().contains(searchString)) {
            holderSearch.name.setText(user.getRemarkName());
            showHighlightText(holderSearch.name,user.getRemarkName(),searchString);
            holderSearch.subName.setVisibility(View.VISIBLE);
            holderSearch.subName.setText(user.getShowName());
            showHighlightText(holderSearch.subName,user.getShowName(),searchString);
        }else if(!TextUtils.isEmpty(user.getDisplayName()) && !Objects.equals(user.displayName, user.loginId) && user.displayName.contains(searchString)) {
            holderSearch.name.setText(user.getShowName());
            holderSearch.subName.setVisibility(View.GONE);
            showHighlightText(holderSearch.name,user.getShowName(),searchString);
            if(user.getLoginId().contains(searchString)) {
                holderSearch.subName.setVisibility(View.VISIBLE);
                holderSearch.subName.setText(user.getLoginId());
                showHighlightText(holderSearch.subName,user.getLoginId(),searchString);
            }
        }else {
            holderSearch.name.setText(user.getLoginId());
            holderSearch.subName.setVisibility(View.GONE);
            showHighlightText(holderSearch.name,user.getLoginId(),searchString);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewClick != null) {
                    mViewClick.onViewClick(v,user);
                }
            }

        });

    }

    /**
     * Colours only the first match: start is the first index of the keyword and the span ends at
     * start plus the keyword's length. For content "abcabc" and keyword "bc", characters 1 to 3
     * are coloured and the second "bc" is not. With no match the text is set plain; a null keyword
     * returns without touching the view.
     */
    private void showHighlightText(TextView textView, String content, String keyword) {
        if (keyword == null || textView == null) {
            return;
        }
        int start = content.indexOf(keyword);
        if (start < 0) {
            textView.setText(content);
            return;
        }
        int end = keyword.length();
        int color = Color.parseColor("#FF4000");
        SpannableString spannableString = new SpannableString(content);
        // The exclusive-exclusive flag keeps text inserted at either edge of the span from taking
        // the colour.
        spannableString.setSpan(new ForegroundColorSpan(color), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Receives the tapped row's view and its contact.
     */
    public interface ViewClick {
        void onViewClick(View view, IBaseData model);
    }

    protected static class SearchViewHolder extends AliViewHolder {

        ConverterImageView headImg;
        TextView name;
        TextView subName;

        public SearchViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initViews(View view) {
            headImg = (ConverterImageView) view.findViewById(R.id.item_avatar);
            name = (TextView) view.findViewById(R.id.item_name);
            subName = (TextView) view.findViewById(R.id.item_sub_name);
        }
    }
}
