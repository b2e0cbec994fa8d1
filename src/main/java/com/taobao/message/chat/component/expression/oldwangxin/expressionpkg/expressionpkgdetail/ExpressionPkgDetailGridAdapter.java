/*
 * Backs the package page's grid. setList swaps in the expressions and refreshes, and getView
 * builds or reuses a 64 dp square image cell per expression, loading its preview url and using its
 * name as the description.
 */
package com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.expressionpkgdetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.taobao.message.chat.component.expression.oldwangxin.expressionpkg.base.domain.model.Expression;
import com.taobao.message.uikit.util.DisplayUtil;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of a package's expressions: one preview picture each.
 */
public class ExpressionPkgDetailGridAdapter extends BaseAdapter {

    private List<Expression> mList = new ArrayList<>();

    public void setList(List<Expression> list) {
        // Null becomes an empty list so getCount and getItem never see null; a given list is kept
        // as it is, not copied.
        mList = list == null ? new ArrayList<Expression>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Expression getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so items have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is an image this method created earlier; only a new one gets its size
        // set.
        TUrlImageView image = (TUrlImageView) convertView;
        if (image == null) {
            image = new TUrlImageView(parent.getContext());
            // For example, at density 2 this gives 128 px per side.
            int size = DisplayUtil.dip2px(parent.getContext(), 64f);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        Expression expression = getItem(position);
        image.setContentDescription(expression.getName());
        image.setImageUrl(expression.getPreviewUrl());
        return image;
    }
}
