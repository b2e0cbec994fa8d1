/*
 * A frame layout that parses a component's JSON string into a list of icons and shows them in a
 * five-column grid through IconAdapter. The last raw string is cached, so identical data is
 * skipped. A parse failure is logged and leaves the previous list and grid in place.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.component.model.ScrollIconData;
import com.taobao.message.kit.util.MsgLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeToolsCenterView extends FrameLayout {
    Context mContext;
    RecyclerView mGridListView;

    IconAdapter iconAdapter;

    /**
     * The adapter is given this same list instance, so the in-place clear and addAll below are
     * what it displays.
     */
    List<ScrollIconData> iconDataList = new ArrayList<>();

    String currentData;

    public HomeToolsCenterView(Context context) {
        super(context);
        initViews(context);
    }

    public HomeToolsCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public HomeToolsCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor; the adapter is created here but attached to the grid only on
     * the first successful parse.
     */
    public void initViews(Context context) {
        mContext = context;
        inflate(context, R.layout.cbu_tools_center_layout, this);
        mGridListView = findViewById(R.id.grid_list_view);
        iconAdapter = new IconAdapter();
    }


    public void setData(StringComponentData data) {
        if (data == null) {
            // Null data only makes the view visible; the grid keeps what it already shows.
            setVisibility(View.VISIBLE);
            return;
        }

        final String strDataOnly = data.getData();
        if (Objects.equals(strDataOnly, currentData)) {
            return;
        }

        // The cache is updated before parsing, so a string that fails to parse is not parsed again
        // when the same string is pushed later.
        currentData = strDataOnly;
        try {
            // Expected shape: root.data.dataList[0].dataList is an array of icons. A missing key
            // makes requireNonNull throw, and an empty outer dataList makes get(0) throw; both
            // land in the catch below.
            JSONObject root = JSON.parseObject(data.getData());
            JSONObject dataJson = JSONObject.parseObject(Objects.requireNonNull(root.get("data")).toString());
            JSONArray array = JSONArray.parseArray(Objects.requireNonNull(dataJson.get("dataList")).toString());
            // Only the first entry of the outer dataList is read; any further entries are ignored.
            JSONObject firstEntry = JSONObject.parseObject(array.get(0).toString());
            List<ScrollIconData> iconDataListFix = JSONArray.parseArray(Objects.requireNonNull(firstEntry.get("dataList")).toString(), ScrollIconData.class);
            // The list is refilled only after parsing succeeds, which keeps the old icons when
            // parsing fails.
            iconDataList.clear();
            iconDataList.addAll(iconDataListFix);
            StringBuilder homeToolsMessage = new StringBuilder();
            for (ScrollIconData iconData : iconDataListFix) {
                homeToolsMessage.append("\n");
                homeToolsMessage.append("mainTitle:").append(iconData.mainTitle).append(" || ");
                homeToolsMessage.append("imageUrl:").append(iconData.imageUrl).append(" || ");
                homeToolsMessage.append("linkUrl:").append(iconData.linkUrl);
            }
            MsgLog.d("HomeToolsCenterView", "homeToolsMessage: " + homeToolsMessage);
            iconAdapter.setData(iconDataList);
            // A new five-span layout manager is set on each successful parse; seven icons, for
            // example, fill one row of five and a second row of two.
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);
            mGridListView.setLayoutManager(manager);
            mGridListView.setAdapter(iconAdapter);
            iconAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MsgLog.e("HomeToolsCenterView", "setData exception, error msg: " + e.getMessage());
        }
    }
}
