/*
 * Connects a template like button to FeedsLottieLikeView. Attribute setters store template values
 * in fields. onRenderView passes those values and the owning component's data to the view, then
 * registers a listener. On each confirmed state change, the listener rewrites the favor flag and
 * favorCnt on a copy of that component's data, reports the behavior, and hands the copy back to
 * the component to refresh. The component is resolved from the runtime context's DinamicContext,
 * and an attached component is preferred over the direct one.
 */
package com.alibaba.wireless.privatedomain.moments.widget.like;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.privatedomain.utils.PrivateDomainBussiness;
import com.alibaba.wireless.roc.component.RocUIComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.roc.track.ClickHelper;
import com.alibaba.wireless.util.Handler_;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * 动态模板中的点赞按钮
 * 显示控件：DXCBUFeedsLottieLikeViewWidgetNode
 * 属性1：animationUrl   类型：[String]  feed点赞动画lottie地址
 * 属性2：feedId   类型：[String]  feedId，点赞之后需要上传后台接口
 * 属性3：initState   类型：[0,1]  点赞初始化状态  0--不点赞  1---点赞
 * 属性4：likeCoupon   类型：[map]  优惠券信息
 * 属性5：likeImageUrl   类型：[String]  feed点赞后icon图片地址
 * 属性6：normalAnimationUrl   类型：[String]  feed点赞曲线lottie地址
 * 属性7：normalImageUrl   类型：[String]  feed未点赞icon图片地址
 * 属性8：repeatCount   类型：[int]  点赞动画播放次数
 */
public class DXCBUFeedsLottieLikeViewWidgetNode extends DXWidgetNode{

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_CBUFEEDSLOTTIELIKEVIEW = 7009274079968679016L;

    /**
     * These keys are compared against attrId in onSetStringAttribute, onSetMapAttribute and
     * onSetIntAttribute, and each routes one template value into the field of the matching name.
     */
    public static final long DXCBUFEEDSLOTTIELIKEVIEW_ANIMATIONURL = 1834779843558155007L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_FEEDID = 9200828334934535L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE = -8998268428651285826L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_LIKECOUPON = 2557343608952458275L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_LIKEIMAGEURL = 2791520624231057095L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_NORMALANIMATIONURL = 4359320253384747118L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_NORMALIMAGEURL = 6987078198976585133L;

    public static final long DXCBUFEEDSLOTTIELIKEVIEW_REPEATCOUNT = 2299602847062992021L;

    /**
     * States the view reports to the listener: 1 is liked and 0 is not liked, the same values as
     * the view's private LIKE and NORMAL.
     */
    public static final int DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE_LIKE = 1;

    public static final int DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE_NORMAL = 0;

    /**
     * feed点赞动画lottie地址
     */
    private String animationUrl;
    /**
     * feedId，点赞之后需要上传后台接口
     */
    private String feedId;
    /**
     * 点赞初始化状态  0--不点赞  1---点赞
     */
    private int initState = 0;
    /**
     * 优惠券信息
     */
    private JSONObject likeCoupon;
    /**
     * feed点赞后icon图片地址
     */
    private String likeImageUrl;
    /**
     * feed点赞曲线lottie地址
     */
    private String normalAnimationUrl;
    /**
     * feed未点赞icon图片地址
     */
    private String normalImageUrl;
    /**
     * 点赞动画播放次数
     */
    private int repeatCount = 0;

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXCBUFeedsLottieLikeViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode node, boolean gestureView) {
        if (node == null || !(node instanceof DXCBUFeedsLottieLikeViewWidgetNode)) {
            return;
        }
        // Fields are assigned by reference, so likeCoupon is the same JSONObject instance the
        // source node holds.
        super.onClone(node, gestureView);
        DXCBUFeedsLottieLikeViewWidgetNode realNode = (DXCBUFeedsLottieLikeViewWidgetNode)node;
        this.animationUrl = realNode.animationUrl;
        this.feedId = realNode.feedId;
        this.initState = realNode.initState;
        this.likeCoupon = realNode.likeCoupon;
        this.likeImageUrl = realNode.likeImageUrl;
        this.normalAnimationUrl = realNode.normalAnimationUrl;
        this.normalImageUrl = realNode.normalImageUrl;
        this.repeatCount = realNode.repeatCount;
    }

    @Override
    protected View onCreateView(Context context) {
        return new FeedsLottieLikeView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        if (view instanceof FeedsLottieLikeView) {
            FeedsLottieLikeView realView = (FeedsLottieLikeView) view;
            // The cast assumes the user context is a DinamicContext; any other type throws
            // ClassCastException here, which this method does not catch.
            DinamicContext dinamicContext = (DinamicContext) getDXRuntimeContext().getDxUserContext();
            RocUIComponent rocUIComponent = dinamicContext.getUiComponent();
            // When an attached component exists, its data is used. The listener below makes the
            // same choice, so the data read here and the data written later come from the same
            // component.
            if (rocUIComponent.getAttachedUIComponent() != null) {
                rocUIComponent = rocUIComponent.getAttachedUIComponent();
            }

            DinamicComponentData componentData = (DinamicComponentData)rocUIComponent.getData();
            // componentData is passed by reference. The view reads trackInfo from it when a like
            // opens the coupon popup.
            realView.setAttrs(feedId, animationUrl, initState, likeImageUrl, normalImageUrl, repeatCount, likeCoupon, componentData);
            // Each render installs a new listener that replaces the previous one, so a reused view
            // reports to the node that rendered it last.
            realView.setListener(new FeedsLottieLikeView.StateChangeListener() {
                @Override
                public void onStateChange(final int state) {
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The context and component are looked up again when the runnable
                                // runs, so the update starts from whatever data the component
                                // holds at that point.
                                DinamicContext dinamicContext = (DinamicContext) getDXRuntimeContext().getDxUserContext();
                                RocUIComponent rocUIComponent = dinamicContext.getUiComponent();
                                if (rocUIComponent.getAttachedUIComponent() != null) {
                                    rocUIComponent = rocUIComponent.getAttachedUIComponent();
                                }
                                DinamicComponentData componentData = new DinamicComponentData();
                                // putAll copies the top-level entries into a new object, so
                                // setData receives a different instance than the one the component
                                // held.
                                componentData.putAll((DinamicComponentData)rocUIComponent.getData());
                                // A missing count is treated as "0". A value parseInt cannot read
                                // is treated as 0 as well.
                                if (componentData.get("favorCnt") == null) {
                                    componentData.put("favorCnt", "0");
                                }
                                int favorCount;
                                try {
                                    favorCount = Integer.parseInt(componentData.getString("favorCnt"));
                                } catch (NumberFormatException e) {
                                    favorCount = 0;
                                }


                                // Unlike path. For example, favorCnt "3" becomes 2 and is stored
                                // as an Integer. "1" becomes 0, and the key is removed, so the
                                // template gets no count instead of 0.
                                if (state == DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE_NORMAL) {
                                    componentData.put("favor", "false");
                                    favorCount -= 1;
                                    if (favorCount <= 0) {
                                        componentData.remove("favorCnt");
                                    } else {
                                        componentData.put("favorCnt", favorCount);
                                    }
                                    // A missing trackInfo skips the behavior report. The favor
                                    // flag and count are still written back.
                                    if (componentData.getJSONObject("trackInfo") != null) {
                                        PrivateDomainBussiness.behaviorReport(feedId, "click_unthumb", componentData.getJSONObject("trackInfo").getString("spmd"));
                                    }
                                }else {
                                    // Like path. A missing or unreadable count becomes 1.
                                    // ClickHelper.clickComponent fires only here, so an unlike
                                    // produces only the behavior report.
                                    componentData.put("favor", "true");
                                    favorCount += 1;
                                    componentData.put("favorCnt", favorCount);
                                    ClickHelper.clickComponent("click_thumb", componentData);
                                    if (componentData.getJSONObject("trackInfo") != null) {
                                        PrivateDomainBussiness.behaviorReport(feedId, "click_thumb", componentData.getJSONObject("trackInfo").getString("spmd"));
                                    }
                                }
                                // Replaces the component's data with the edited copy, then asks
                                // the component to refresh.
                                rocUIComponent.setData(componentData);
                                rocUIComponent.notifyItemChange(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSetMapAttribute(long attrId, JSONObject value) {
        // likeCoupon is the only map attribute; other ids go to the base class.
        if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_LIKECOUPON) {
            this.likeCoupon = value;
        }else {
            super.onSetMapAttribute(attrId, value);
        }
    }

    @Override
    protected void onSetStringAttribute(long attrId, String value) {
        if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_ANIMATIONURL) {
            this.animationUrl = value;
        }else if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_FEEDID) {
            this.feedId = value;
        }else if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_LIKEIMAGEURL) {
            this.likeImageUrl = value;
        }else if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_NORMALANIMATIONURL) {
            this.normalAnimationUrl = value;
        }else if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_NORMALIMAGEURL) {
            this.normalImageUrl = value;
        }else {
            super.onSetStringAttribute(attrId, value);
        }
    }

    @Override
    protected void onSetIntAttribute(long attrId, int value) {
        if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE) {
            this.initState = value;
        }else if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_REPEATCOUNT) {
            this.repeatCount = value;
        }else {
            super.onSetIntAttribute(attrId, value);
        }
    }

    @Override
    public int getDefaultValueForIntAttr(long attrId) {
        // Both int attributes default to 0, the same as the field initializers. For initState, 0
        // means not liked.
        if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_INITSTATE) {
            return 0;
        }
        if (attrId == DXCBUFEEDSLOTTIELIKEVIEW_REPEATCOUNT) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(attrId);
    }

    /**
     * Creates a fresh node per call and ignores tag, the same as build above.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object tag) {
            return new DXCBUFeedsLottieLikeViewWidgetNode();
        }
    }
}
