/*
 * Shows tool icons on two side-by-side pages that the user swipes between, with a two-item page
 * indicator. init sizes each page to the screen width less 18dp and the container to twice that,
 * then sets IconScrollView's translation range and height limits after layout. setData parses a
 * nested JSON string into ScrollIconData, pads it to whole rows of five and splits it into up to
 * three five-column RecyclerView grids. IconScrollView reports page changes through its listener,
 * which moves the indicator.
 */
package com.alibaba.wireless.seller.home.homepage.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.roc.data.StringComponentData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.component.model.ScrollIconData;
import com.alibaba.wireless.seller.home.homepage.component.widget.IconScrollView;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamicx.view.DXNativePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeScrollView extends FrameLayout {

    IconScrollView iconScrollView;
    DXNativePageIndicator scrollIcon;
    RecyclerView mFirstListView;
    RecyclerView mSecondListView;
    RecyclerView mThirdListView;
    /**
     * Each list feeds one grid; after setData they can be subList views over the same parsed list.
     */
    List<ScrollIconData> firstList = new ArrayList<>();
    List<ScrollIconData> secondList = new ArrayList<>();
    List<ScrollIconData> thirdList = new ArrayList<>();
    private Context mContext;
    ImageService imageService;

    public HomeScrollView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HomeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        imageService = ServiceManager.get(ImageService.class);

        mContext = context;

        inflate(mContext, R.layout.cbu_icon_scroll, this);
        iconScrollView = findViewById(R.id.icon_scroll_view);

        LinearLayout content = findViewById(R.id.scroll_content);
        LinearLayout scroll_content_one = findViewById(R.id.scroll_content_one);
        LinearLayout scroll_content_two = findViewById(R.id.scroll_content_two);

        LayoutParams lp = (LayoutParams) iconScrollView.getLayoutParams();
        // The scroll view and content are two page widths wide; e.g. a 1080px screen at density 3
        // gives 1080-54=1026px pages and a 2052px container.
        lp.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(18)) * 2;
        iconScrollView.setLayoutParams(lp);
        LayoutParams contentLp = (LayoutParams) content.getLayoutParams();
        contentLp.width = (DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(18)) * 2;
        content.setLayoutParams(contentLp);

        LinearLayout.LayoutParams c1lp = (LinearLayout.LayoutParams) scroll_content_one.getLayoutParams();
        // Each page is exactly one page width, so shifting by one page width shows the other page.
        c1lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(18);
        scroll_content_one.setLayoutParams(c1lp);
        LinearLayout.LayoutParams c2lp = (LinearLayout.LayoutParams) scroll_content_two.getLayoutParams();
        c2lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(18);
        scroll_content_two.setLayoutParams(c2lp);

        scrollIcon = findViewById(R.id.scroll_icon);
        scrollIcon.setItemMargin(0);
        scrollIcon.setLineDisplayType(true);
        scrollIcon.setItemLineDisplayTypeSize(2, DisplayUtil.dipToPixel(24), DisplayUtil.dipToPixel(4));
        scrollIcon.setItemSelectedBorderColor(Color.parseColor("#6580FF"));
        scrollIcon.setSelectedDrawable(Color.parseColor("#6580FF"));
        scrollIcon.setItemUnSelectedBorderColor(Color.parseColor("#0A000000"));
        scrollIcon.setUnselectedDrawable(Color.parseColor("#0A000000"));
        scrollIcon.addChildViews(2, 0);

        // A left scroll shows page one and selects indicator item 0; a right scroll shows page two
        // and selects item 1.
        iconScrollView.setListener(new IconScrollView.OnScrollListener() {
            @Override
            public void onLeftScroll() {
                scrollIcon.setSelectedView(0);
            }

            @Override
            public void onRightScroll() {
                scrollIcon.setSelectedView(1);
            }
        });
        // Runs after layout. Translation ranges from minus one page width (page two shown) to 0
        // (page one shown). Height ranges from the first page's height plus margins to the
        // second's.
        iconScrollView.post(() -> {
            iconScrollView.config(-(DisplayUtil.getScreenWidth() - DisplayUtil.dipToPixel(18)), 0);
            iconScrollView.setMinHeight(c1lp.height + c1lp.topMargin + c1lp.bottomMargin);
            iconScrollView.setMaxHeight(c2lp.height + c2lp.topMargin + c2lp.bottomMargin);
        });
    }

    /**
     * Last data string applied; an equal string makes setData return early.
     */
    String currentData;

    public void setData(StringComponentData data) {
        // On null data the view is only made visible; the grids keep their previous contents.
        if (data == null) {
            this.setVisibility(VISIBLE);
            return;
        }
        String data_s = data.getData();
        if (Objects.equals(data_s, currentData)) {
            return;
        }
        // Stored before parsing, so a string that fails to parse is also skipped if it is passed
        // again.
        currentData = data_s;
        iconScrollView.reset();
        try {
            List<ScrollIconData> icons = null;
            // Path into the payload: root "data", its "dataList" array, that array's first
            // element, then that element's "dataList" of icons; a missing key or an empty array
            // throws into the catch below.
            Object object = JSON.parseObject(data.getData()).get("data");
            JSONObject dataJson = JSONObject.parseObject(object.toString());
            JSONArray jsonArray = JSONArray.parseArray(dataJson.get("dataList").toString());
            JSONObject jsonObject = JSONObject.parseObject(jsonArray.get(0).toString());
            String iconsJson = jsonObject.get("dataList").toString();
            icons = JSONArray.parseArray(iconsJson, ScrollIconData.class);

            mFirstListView = findViewById(R.id.first_list);
            mSecondListView = findViewById(R.id.second_list);
            mThirdListView = findViewById(R.id.third_list);
            // Checked before padding, so the last real icon decides this.
            if (icons != null && !icons.isEmpty()) {
                ScrollIconData last = icons.get(icons.size() - 1);
                //最后一个图标不是更多，则不支持边界滑动跳转
                if (last != null) {
                    iconScrollView.setSupportBoundarySliding("common_tool_more".equals(last.bizId));
                }
            }

            // Pads with empty ScrollIconData to a multiple of five; e.g. 7 icons get 3 blanks to
            // make 10 and 12 get 3 to make 15, while 0 or 10 get none.
            if (icons != null && icons.size() % 5 != 0) {
                int a = 5 - icons.size() % 5;
                for (int j = 0; j < a; j++) {
                    icons.add(new ScrollIconData());
                }
            }
            // Five or fewer icons, including an empty or null list, fit one row: swiping is turned
            // off and the other grids are emptied.
            if (icons == null || icons.size() <= 5) {
                iconScrollView.setForbidScroll(true);
                iconScrollView.setTwoRow(false);
                firstList = icons;
                secondList = new ArrayList<>();
                thirdList = new ArrayList<>();
            } else {
                iconScrollView.setForbidScroll(false);
                firstList = icons.subList(0, 5);
                // More than ten icons: the grids get 0-5, 5-10 and the rest, and page changes also
                // animate height. E.g. 15 icons give three rows of five.
                if (icons.size() > 10) {
                    secondList = icons.subList(5, 10);
                    thirdList = icons.subList(10, icons.size());

                    mThirdListView.setVisibility(VISIBLE);
                    iconScrollView.setTwoRow(true);
                } else {
                    secondList = icons.subList(5, icons.size());
                    thirdList = new ArrayList<>();
                    iconScrollView.setTwoRow(false);
                    mThirdListView.setVisibility(VISIBLE);
                }
            }
            // Every data change creates a fresh adapter and a five-column GridLayoutManager for
            // each grid.
            IconAdapter iconAdapter = new IconAdapter();
            iconAdapter.setData(firstList);
            GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 5);
            mFirstListView.setLayoutManager(linearLayoutManager);
            mFirstListView.setAdapter(iconAdapter);
            IconAdapter iconAdapter1 = new IconAdapter();
            iconAdapter1.setData(secondList);
            GridLayoutManager linearLayoutManager1 = new GridLayoutManager(mContext, 5);
            mSecondListView.setAdapter(iconAdapter1);
            mSecondListView.setLayoutManager(linearLayoutManager1);

            IconAdapter iconAdapter2 = new IconAdapter();
            iconAdapter2.setData(thirdList);
            GridLayoutManager linearLayoutManager2 = new GridLayoutManager(mContext, 5);
            mThirdListView.setAdapter(iconAdapter2);
            mThirdListView.setLayoutManager(linearLayoutManager2);

        } catch (Exception e) {
            // Any parse or binding failure is only logged and is not rethrown.
            Log.e("HomeScrollView", "setData exception, error msg: " + e.getMessage());
        }
    }
}
