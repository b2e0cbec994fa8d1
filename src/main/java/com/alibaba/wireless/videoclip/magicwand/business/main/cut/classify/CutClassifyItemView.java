/*
 * Shows one template card in the category grid: cover image, name, and a row with segment count
 * and duration, added below the base item's own views. render stores the item and its position,
 * and the single click listener set in the constructor reads them when a click happens. A click
 * first sends a tracking event with the template id and position, then passes the position to the
 * callback.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut.classify;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.business.base.TemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.ut.UTHelper;
import com.alibaba.wireless.videoclip.magicwand.common.utils.ResourceUtil;
import com.alibaba.wireless.videoclip.magicwand.common.view.widget.CommonContentItemView;
import com.taobao.taopai.embed.ImageSupport;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.HashMap;
import java.util.Map;

public class CutClassifyItemView extends CommonContentItemView<MaterialDetail> {

    private TextView mDurationText;
    private TextView mSegmentText;
    /**
     * Position from the last successful render, reused by the click listener.
     */
    private int mPos;

    private final CutClassifyViewCallback mCallback;
    /**
     * Last non-null item rendered; the click listener reads its template id.
     */
    private MaterialDetail mMaterialDetail;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public CutClassifyItemView(@NonNull Context context, CutClassifyViewCallback callback) {
        super(context);
        mCallback = callback;
        // Because the listener reads fields at click time, a recycled view reports whichever item
        // was bound most recently.
        setListener();
    }

    @Override
    protected void initView() {
        // The base views are built first, so the extra row is appended after them.
        super.initView();
        initSegmentAndDuration();
    }

    @Override
    public void render(MaterialDetail data, int pos) {
        if (data == null) {
            // Null data leaves the previous item's image, texts and position in place.
            return;
        }
        mPos = pos;
        mMaterialDetail = data;
        ImageSupport.setImageUrl(mCoverImage, (mMaterialDetail.getLogoUrl()));
        mName.setText(mMaterialDetail.getName());
        // Without extend data or videoConfig, the two labels keep whatever text they already had.
        if (mMaterialDetail.getExtend() != null) {
            if (mMaterialDetail.getExtend().videoConfig != null) {
                // Each resource format string gets one value: the time for duration and segNums
                // for segments.
                mDurationText.setText(String.format(ResourceUtil.getString(R.string.cut_duration), mMaterialDetail.getExtend().videoConfig.time));
                mSegmentText.setText(String.format(ResourceUtil.getString(R.string.cut_segment), mMaterialDetail.getExtend().videoConfig.segNums));
            }
        }
    }

    @Override
    protected float getRatio() {
        // Only a helper result of 1 switches the card to the TemplateRatio value; any other result
        // keeps the base ratio.
        int ratio = MainTemplateRatioHelper.getRatio(3);
        if (ratio == 1) {
            return TemplateRatio.getRatio(ratio);
        } else {
            return super.getRatio();
        }
    }

    private void setListener() {
        setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("template_id", String.valueOf(mMaterialDetail.getTid()));
            map.put("templateposition_id", String.valueOf(mPos));
            UTHelper.statControlClick("template", map);
            if (mCallback != null) {
                mCallback.onItemClick(mPos);
            }
        });
    }

    private void initSegmentAndDuration() {
        FrameLayout container = initContainer();
        initSegment(container);
        initDuration(container);
    }


    private FrameLayout initContainer() {
        FrameLayout container = new FrameLayout(getContext());
        // Full width with wrapped height and a 7dp top margin below the content above.
        LinearLayout.LayoutParams containerParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParam.topMargin = UIConst.dp7;
        addView(container, containerParam);
        return container;
    }

    /**
     * Added with no gravity, the segment label sits at the container's start edge with its icon to
     * the left.
     */
    private void initSegment(FrameLayout container) {
        mSegmentText = new TextView(getContext());
        mSegmentText.setTextSize(10);
        mSegmentText.setTextColor(UIConst.color_999999);
        mSegmentText.setGravity(Gravity.CENTER_VERTICAL);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_segment, null);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set to its
        // intrinsic size or the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mSegmentText.setCompoundDrawables(drawable, null, null, null);
        mSegmentText.setCompoundDrawablePadding(UIConst.dp2);
        container.addView(mSegmentText, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void initDuration(FrameLayout container) {
        mDurationText = new TextView(getContext());
        mDurationText.setTextSize(10);
        mDurationText.setTextColor(UIConst.color_FB393F);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.icon_duration, null);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDurationText.setCompoundDrawables(drawable, null, null, null);
        mDurationText.setCompoundDrawablePadding(UIConst.dp2);
        mDurationText.setGravity(Gravity.CENTER_VERTICAL);

        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // END gravity puts the duration at the opposite edge of the same container, so both labels
        // share one line.
        param.gravity = Gravity.END;
        container.addView(mDurationText, param);
    }


}
