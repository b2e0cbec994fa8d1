/*
 * Runs the filter chooser panel for video or image editing. The "from" argument picks the layout.
 * When the view is created, the panel loads the filter list from the FilterManager, notes which
 * filter was marked chosen, and clears every flag. Each click adds a type_filter effect to the
 * session's effect editor. The initial selection is restored from the first existing filter
 * effect. Exposure tracking waits until the manager reports the filter data as updated, and
 * rollback puts the chosen flags back as they were on entry.
 */
package com.taobao.taopai.container.edit.impl.modules.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.EditorComponent;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.beautyfilter.FilterBeautyAdapter;
import com.taobao.taopai.business.beautyfilter.FilterManager;
import com.taobao.taopai.business.beautysticker.json.FilterRes1;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.filter.FilterItemDecoration;
import com.taobao.taopai.business.util.TPUTUtil;
import com.taobao.taopai.business.util.TrackRecyclerViewHelper;
import com.taobao.taopai.container.edit.mediaeditor.EffectEditor;
import com.taobao.taopai.container.module.fragment.CustomFragment;
import com.taobao.taopai.container.plugin.PluginCompat;
import com.taobao.taopai.custom.CustomManager;

import java.util.ArrayList;
import java.util.List;

public final class FilterPanelFragment extends CustomFragment<FilterPanelFragmentEditorModule> {
    private FilterManager mFilterManager;
    private RecyclerView mFilterRecyclerView;
    //滤镜的资源
    private ArrayList<FilterRes1> resArrayList = new ArrayList<>();
    //滤镜的adapter
    private FilterBeautyAdapter filterBeautyAdapter;

    private TrackRecyclerViewHelper helper;

    private EffectEditor mEffectEditor;

    /**
     * Defaults to video, but onCreate overwrites it with the "from" argument. That can be null
     * when arguments exist without the key.
     */
    private String from = "video";

    //当前被点击滤镜的index
    private int mCurrentPosition = -1;
    //之前被点击滤镜的index
    private int mPrePosition = -1;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only "image" selects the image layout, which holds the close controls. A null or any
        // other value gets the video layout.
        if (from != null && from.equals("image")) {
            return inflater.inflate(R.layout.ly_filter_image_panel, null);
        } else {
            return inflater.inflate(R.layout.ly_filter_panel, null);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取EffectEditor（特效编辑器）
        mEffectEditor = getModule().getEditorSession().getEffectEditor();

        //下面是初始化滤镜的UI
        mFilterManager = getComponent().getFilterManager();
        // The callback is registered before the list and adapter exist. That is why its handlers
        // check filterBeautyAdapter and helper for null.
        mFilterManager.setMaterialCallback(materialCallback);
        mFilterRecyclerView = view.findViewById(R.id.tp_edit_video_filter);
        mFilterRecyclerView.addItemDecoration(new FilterItemDecoration(getContext()));
        // The list returned by the manager replaces the field, and the adapter below is built on
        // that list.
        resArrayList = mFilterManager.initBeautyFilterRes(resArrayList);
        // This loop records the index the manager marked as chosen, then clears every flag so the
        // adapter starts with no selection. For example, flags false, true, false give
        // mPrePosition 1 and leave all three false.
        for (int i = 0; i < resArrayList.size(); i++) {
            if (resArrayList.get(i).choosed) {
                mPrePosition = i;
            }
            resArrayList.get(i).choosed = false;
        }
        filterBeautyAdapter = new FilterBeautyAdapter(getContext(),
                mFilterManager,
                resArrayList,
                0,
                null,
                FilterBeautyAdapter.TYPE_EDIT_NEW);

        // The filter effects are read before the click callback exists. They therefore reflect
        // only filters applied before this panel opened.
        List effects = mEffectEditor.getEffects("type_filter");
        //滤镜选色修改
        if (getArguments() != null) {
            //滤镜标题替换色
            String keyColor = getArguments().getString("key_filterTitleColor");
            //滤镜选中底色替换
            String keyBg = getArguments().getString("key_filterChoosedBackground");

            //获取标题替换色
            int mColor = CustomManager.getInstance().getResourceId(keyColor);
            //获取选中底色替换
            int mBg = CustomManager.getInstance().getResourceId(keyBg);
            //使用自定义资源初始化FilterBeautyAdapter
            filterBeautyAdapter.setCustomRes(mColor, mBg);

            //     滤镜面板背景色修改
            String keyBgColor = getArguments().getString("key_module_bgcolor");
            if (keyBgColor != null && !"".equals(keyBgColor)) {
                //获取替换色
                int rId = CustomManager.getInstance().getResourceId(keyBgColor);
                if (rId != Integer.MIN_VALUE) {
                    view.setBackgroundColor(ContextCompat.getColor(getContext(), rId));
                }
            }
        }

        //设置点击滤镜的回调
        filterBeautyAdapter.setFilterInterfaceV2(new FilterBeautyAdapter.FilterInterfaceV2() {
            @Override
            public void onItemChoosed(int type, int position) {
                //创建一条滤镜特效数据
                EffectEditor.Effect effect = new EffectEditor.Effect();
                effect.type = "type_filter";
                //滤镜资源
                FilterRes1 filterRes = resArrayList.get(position);
                //更新到选中的item上
                filterRes.position = position;
                effect.data = filterRes;
                mEffectEditor.addEffect(effect);
                //记录点击滤镜资源的index
                mCurrentPosition = position;
                // Reports the selection by filter name, together with the module's Taopai params.
                TPUTUtil.VideoPreview.filterSelected(getModule().getTaopaiParams(), resArrayList.get(position).name);
            }
        });

        //关联Recyclerview和适配器
        mFilterRecyclerView.setAdapter(filterBeautyAdapter);

        //初始化下选中的选项卡状态
        if (effects != null && effects.size() > 0) {
            EffectEditor.Effect effect = (EffectEditor.Effect) effects.get(0);
            FilterRes1 filterRes = (FilterRes1) effect.data;
            //更新到选中的item上
            if (-1 != filterRes.position) {
                filterBeautyAdapter.setChoosedV2(filterRes.position);
            } else {
                filterBeautyAdapter.setChoosedV2(0);
            }
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        //设置为水平布局
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterRecyclerView.setLayoutManager(mLayoutManager);

        // Exposure is tracked only when scrolling stops. The helper is still null until it is
        // created below.
        mFilterRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && helper != null) {
                    helper.trackExposureOfItemWhenIDLE();
                }
            }
        });

        // Marked as not prepared here. The manager's onFilterUpdate later sets it to prepared.
        helper = new TrackRecyclerViewHelper(filterBeautyAdapter, mLayoutManager, mFilterRecyclerView);
        helper.setDataPrepared(false);

        // In the image layout, both the close view and the filter container close the image filter
        // module. The video layout never looks these views up.
        if (from != null && from.equals("image")) {
            View ivClose = view.findViewById(R.id.close);
            FrameLayout flFilter = (FrameLayout) view.findViewById(R.id.tp_edit_filter_layout);
            ivClose.setOnClickListener(clickListener);
            flFilter.setOnClickListener(clickListener);

        }
    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A new PluginCompat is built on each click, over the session the module holds at that
            // moment.
            PluginCompat pluginCompat = new PluginCompat(getModule().getEditorSession());
            pluginCompat.closeImageModule("Filter");
        }
    };

    protected final EditorComponent getComponent() {
        // The hosting activity must implement ObjectLocator, or this cast throws
        // ClassCastException.
        return (EditorComponent) ((ObjectLocator) getActivity()).locate(null, EditorComponent.class);
    }

    private final FilterManager.MaterialCallback materialCallback = new FilterManager.MaterialCallback() {

        @Override
        public void onFilterUpdate(final ArrayList<FilterRes1> filterChooserModels) {
            if (null != filterBeautyAdapter) {
                // Chosen state is refreshed before notifyDataSetChanged, so the rebound items show
                // the updated flags.
                filterBeautyAdapter.updateChooseStatus();
                filterBeautyAdapter.notifyDataSetChanged();
            }
            if (helper != null) {
                // Setting the helper to prepared is what allows exposure tracking to record items.
                helper.setDataPrepared(true);
            }
        }

        @Override
        public void updateFilterItemStatus(final String id) {
            if (null != filterBeautyAdapter) {
                filterBeautyAdapter.updateFilterItemStatus(id);
            }
        }

        @Override
        public void onFaceUpdate() {
        }

        @Override
        public void onItemOnClick(FilterRes1 res, int position) {
            if (filterBeautyAdapter != null) {
                filterBeautyAdapter.onItemOnClick(res, position);
            }
        }
    };

    @Override
    public void rollback() {
        // Undoes the changes this panel made to the shared flags. The entry's original choice is
        // marked again and the clicked one is unmarked. For example, mPrePosition 1 and
        // mCurrentPosition 3 leave item 1 true and item 3 false. When both are the same index, the
        // second step wins and leaves it false.
        super.rollback();
        if (resArrayList != null) {
            if (mPrePosition != -1) {
                resArrayList.get(mPrePosition).choosed = true;
            }
            if (mCurrentPosition != -1) {
                resArrayList.get(mCurrentPosition).choosed = false;
            }
        }
    }
}
