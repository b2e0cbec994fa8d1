/*
 * Card that shows one SellerTopOrder as a cover image, title, extra description, an optional
 * bracketed status and an optional action button. The constructor inflates the layout and wires
 * three click handlers. bindData then fills the views and stores the order, so the handlers always
 * read the most recently bound order. Tapping the button opens the order's button URL. Tapping the
 * card opens its link URL and logs a click with the order id. The close icon hides the card.
 */
package com.alibaba.wireless.im.feature.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.wangwang.mtop.SellerTopOrder;

import java.util.HashMap;

public class TopCardView extends FrameLayout {

  private ImageService imageService;
  private ImageView cover;
  private TextView orderStatus, name, orderInfoDesc, action;
  private ImageView orderCardClose;
  private final Context mContext;
  private String orderId;
  private SellerTopOrder topOrder;

  public TopCardView(Context context) {
    super(context);
    mContext = context;
    initView();
  }

  private void initView() {
    // Inflating with this view as root puts the layout's children inside this FrameLayout, which
    // is why the findViewById calls below find them.
    inflate(mContext, R.layout.chat_top_order_layout, this);
    imageService = ServiceManager.get(ImageService.class);
    cover = findViewById(R.id.coverImage);
    orderStatus = findViewById(R.id.order_status);
    name = findViewById(R.id.name);
    orderInfoDesc = findViewById(R.id.order_info_desc);
    action = findViewById(R.id.action);
    orderCardClose = findViewById(R.id.order_card_close);
    action.setOnClickListener(view -> {
      // A null order or an empty button URL makes the tap do nothing.
      if (topOrder != null && !TextUtils.isEmpty(topOrder.getButtonUrl())) {
        Navn.from().to(Uri.parse(topOrder.getButtonUrl()));
      }
    });
    // Closing only sets GONE, and bindData never sets VISIBLE, so once hidden the card stays
    // hidden through later binds.
    orderCardClose.setOnClickListener(view -> setVisibility(GONE));
    setOnClickListener(v -> {
      // Navigation and the "Msg_WWChat_TopOrder" click log both happen only when the link URL is
      // non-empty.
      if (!TextUtils.isEmpty(topOrder.getLinkUrl())) {
        Navn.from(v.getContext()).to(Uri.parse(topOrder.getLinkUrl()));
        HashMap<String, String> sProperties = new HashMap<>();
        sProperties.put("orderId", orderId);
        UTLog.pageButtonClickExt("Msg_WWChat_TopOrder", sProperties);
      }
    });
  }

  public void bindData(SellerTopOrder topOrder) {
    // A null order hides the card and leaves the previously stored topOrder and orderId unchanged.
    if (topOrder == null) {
      setVisibility(GONE);
      return;
    }
    orderId = topOrder.getOrderId();
    this.topOrder = topOrder;
    name.setText(topOrder.getTitle());
    orderInfoDesc.setText(topOrder.getOrderExtDesc());
    imageService.bindImage(cover, topOrder.getImageUrl());
    bindStatus(topOrder);
    bindAction(topOrder);
  }

  private void bindStatus(SellerTopOrder topOrder) {
    if (TextUtils.isEmpty(topOrder.getOrderStatusDesc())) {
      orderStatus.setVisibility(GONE);
    } else {
      // For example, a status description "Paid" is shown as "[Paid] ", with a trailing space.
      orderStatus.setText("[" + topOrder.getOrderStatusDesc() + "] ");
      orderStatus.setVisibility(VISIBLE);
    }
    // An empty color string keeps whatever text color the status view already has.
    if (TextUtils.isEmpty(topOrder.getOrderStatusColor())) {
      return;
    }
    try {
      // Color.parseColor throws IllegalArgumentException for strings it can't parse, and the catch
      // then falls back to #333333.
      orderStatus.setTextColor(Color.parseColor(topOrder.getOrderStatusColor()));
    } catch (Exception e) {
      orderStatus.setTextColor(Color.parseColor("#333333"));
      e.printStackTrace();
    }
  }

  private void bindAction(SellerTopOrder topOrder) {
    // An empty button name returns without touching the button, so its visibility stays as it was.
    if (TextUtils.isEmpty(topOrder.getButtonName())) {
      return;
    }
    action.setVisibility(VISIBLE);
    action.setText(topOrder.getButtonName());
    // Because of these early returns, an empty text color also skips the background color step
    // below.
    if (TextUtils.isEmpty(topOrder.getButtonTextColor())) {
      return;
    }
    try {
      action.setTextColor(Color.parseColor(topOrder.getButtonTextColor()));
    } catch (Exception e) {
      action.setTextColor(Color.parseColor("#4052D1"));
      e.printStackTrace();
    }
    if (TextUtils.isEmpty(topOrder.getButtonBackColor())) {
      return;
    }
    try {
      // If the background is not a GradientDrawable, the cast throws, and the catch resets the
      // background to bg_top_order_action; the stroke is 1dp converted to pixels.
      GradientDrawable drawable = (GradientDrawable) action.getBackground();
      drawable.setStroke(DisplayUtil.dipToPixel(1), Color.parseColor(topOrder.getButtonBackColor()));
    } catch (Exception e) {
      action.setBackgroundResource(R.drawable.bg_top_order_action);
      e.printStackTrace();
    }
  }
}
