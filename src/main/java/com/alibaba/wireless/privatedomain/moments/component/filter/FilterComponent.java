/*
 * Builds a horizontal row of filter chips from a JSON string found in the page options under
 * "filterStr", reading the list, a default filter and an initial selected index. A tap writes the
 * chosen item's filter into the page options under "filter", or the default when the already
 * selected item is tapped. It then asks a hosting MomentsListFragment to refresh and records a
 * click event. When no list was parsed, bindLayout collapses the host to zero height.
 */
package com.alibaba.wireless.privatedomain.moments.component.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.privatedomain.moments.MomentsListFragment;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.widget.view.recyclerview.HorizontalRecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterComponent extends RocUIComponent<DinamicComponentData> {

    private HorizontalRecyclerView mRv;
    private FilterAdapter mAdapter;
    /**
     * Parsed filter options; stays null when filterStr is absent or empty, which bindLayout uses
     * to hide the component.
     */
    private List<FilterBean> list;
    /**
     * Filter value written back when the selection is cleared.
     */
    private String defaultFilter;

    public FilterComponent(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.moments_filter_layout, null);
        mRv = (HorizontalRecyclerView)viewGroup.findViewById(R.id.recycler_view);
        // Without the option key the view keeps its inflated visibility and no adapter is set.
        if (mComponentContext.getPageContext().getOption().containsKey("filterStr")) {
            String filterStr = mComponentContext.getPageContext().getOption().get("filterStr");
            if (!TextUtils.isEmpty(filterStr)) {
                viewGroup.setVisibility(View.VISIBLE);
                JSONObject jsonObject = JSON.parseObject(filterStr);
                mRv.addItemDecoration(new FilterItemDecoration());
                list = JSONArray.parseArray(jsonObject.getString("list"), FilterBean.class);
                defaultFilter = jsonObject.getString("defaultFilter");
                // getIntValue yields 0 when selectedIndex is missing, so the first item then
                // starts selected.
                int selectedIndex = jsonObject.getIntValue("selectedIndex");
                mAdapter = new FilterAdapter(mContext, list, selectedIndex);
                mRv.setAdapter(mAdapter);
                mRv.addOnItemTouchListener(new FilterItemClickListener(mRv) {

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                        PageContext context = mComponentContext.getPageContext();
                        // Layout position of the tapped holder indexes into list, the same list
                        // the adapter shows.
                        int position = viewHolder.getLayoutPosition();
                        // clicking the selected item again clears the selection and restores the default filter
                        if (position != mAdapter.getSelectedIndex()) {
                            mAdapter.setSelectedIndex(position);
                            // Stores the chosen item's filter value in the page options before the
                            // refresh below runs.
                            context.getOption().put("filter", list.get(position).filter);
                        } else {
                            mAdapter.setSelectedIndex(-1);
                            context.getOption().put("filter", defaultFilter);
                        }
                        WeakReference<Fragment> fragmentWeakFef = context.getFragmentWeakRef();
                        // The fragment reference may be cleared; refresh happens only while it
                        // still points at a MomentsListFragment.
                        if (fragmentWeakFef.get() instanceof MomentsListFragment) {
                            ((MomentsListFragment)fragmentWeakFef.get()).refresh();
                        }

                        Map<String, String> args = new HashMap<>();
                        args.put("arg1_none_prefix", "1");
                        // The tracked title is the tapped item's text even when the tap cleared
                        // the selection.
                        args.put("title", list.get(position).text);
                        DataTrack.getInstance().viewClick("", "click_moments_filter", args);
                    }

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                    }
                });
            } else {
                viewGroup.setVisibility(View.GONE);
            }
        }
        return viewGroup;
    }

    @Override
    protected void bindLayout() {
        super.bindLayout();
        // Skipped while the host has no layout params, leaving it at its normal size.
        if (mHost.getLayoutParams() != null) {
            if (list == null) {
                // Zero height hides the component whenever no filter list was parsed, including a
                // missing or empty filterStr.
                mHost.getLayoutParams().height = 0;
                mHost.requestLayout();
            }
        }
    }
}
