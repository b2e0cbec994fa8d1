/*
 * Shows a dialog where an anchor sets up a flash sale for one offer: a sale price, a quantity and
 * a duration of 5, 10 or 15 minutes. showPackage fills the views and stores the live, feed and
 * offer that submit reads, so it must run before any submission. Text watchers and the time labels
 * keep salePriceStr, saleCountStr and saleTimeStr in step with the inputs. check enables submit
 * only when all three are non-empty. submit checks the price against the offer's minimum price,
 * converts it to hundredths and calls AnchorBusiness.seckillStart, then shows a toast with the
 * outcome.
 */
package com.alibaba.wireless.anchor.live.offer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.live.offer.mtop.CreateSecKillResponse;
import com.alibaba.wireless.anchor.mtop.AnchorBusiness;
import com.alibaba.wireless.anchor.util.AnchorAnalytics;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.livecore.mtop.NetDataListenerAdapter;
import com.alibaba.wireless.livecore.util.AndroidUtils;
import com.alibaba.wireless.livecore.util.KeyboardUtils;
import com.alibaba.wireless.livecore.view.popwindow.BasePopupWindow;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;

public class FlashSalePopWindow extends BasePopupWindow {
    public FlashSalePopWindow(Context context) {
        super(context);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = AndroidUtils.dipToPixel(255);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
    }

    private String liveId;
    private String feedId;
    private LiveOfferData.Offer offer;

    private TextView price;
    private TextView content;

    private EditText salePrice;
    /**
     * Holds the price text only after the watcher's rewriting passes leave it unchanged, and is
     * set to empty when the field is cleared.
     */
    private String salePriceStr;

    private EditText saleCount;
    private String saleCountStr;

    private TextView time1;
    private TextView time2;
    private TextView time3;
    /**
     * Holds the duration in minutes as "5", "10" or "15" and is set only by selectTime; it stays
     * null until the first selection, which keeps submit disabled.
     */
    private String saleTimeStr;

    private TextView submit;

    @Override
    public View onCreateContentView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.goods_pop_flash_sale, null);

        contentView.findViewById(R.id.flash_sale_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        submit = (TextView) contentView.findViewById(R.id.flash_sale_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        price = (TextView) contentView.findViewById(R.id.price);
        content = (TextView) contentView.findViewById(R.id.flash_sale_content);

        salePrice = (EditText) contentView.findViewById(R.id.flash_sale_price);
        salePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // An empty field clears the stored price, so check disables submit.
                if (TextUtils.isEmpty(text)) {
                    salePriceStr = "";
                    check();
                    return;
                }

                // Normalize the price input: at most two decimals, leading "0" before a dot, no leading zeros
                if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                    CharSequence sequence = text.subSequence(0,
                            text.indexOf(".") + 3);
                    salePrice.setText(sequence);
                    salePrice.setSelection(sequence.length());
                    return;
                }
                // Input such as ".5" becomes "0.5" with the cursor after the dot, and the
                // rewritten text comes back through this watcher.
                if (text.trim().startsWith(".")) {
                    text = "0" + text;
                    salePrice.setText(text);
                    salePrice.setSelection(2);
                    return;
                }
                // A leading zero followed by anything other than a dot, as in "05", is cut back to
                // "0", while "0.5" passes through unchanged.
                if (text.startsWith("0")
                        && text.trim().length() > 1) {
                    if (!text.substring(1, 2).equals(".")) {
                        salePrice.setText(text.subSequence(0, 1));
                        salePrice.setSelection(1);
                        return;
                    }
                }

                salePriceStr = text;
                check();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        saleCount = (EditText) contentView.findViewById(R.id.flash_sale_count);
        saleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is stored exactly as typed, with no parsing or range check, and is
                // sent to the request as a string.
                saleCountStr = s.toString();
                check();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        time1 = (TextView) contentView.findViewById(R.id.flash_sale_time1);
        time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(1);
            }
        });
        time2 = (TextView) contentView.findViewById(R.id.flash_sale_time2);
        time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(2);
            }
        });
        time3 = (TextView) contentView.findViewById(R.id.flash_sale_time3);
        time3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(3);
            }
        });
        // Draws all three duration labels unselected and runs check once, so submit stays disabled
        // until a time is chosen.
        setTimeItems();

        // If the bundled font fails to load, the error is printed and the fields keep the default
        // typeface.
        try {
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ALIBABAFont-Bold.ttf");
            price.setTypeface(typeFace);
            salePrice.setTypeface(typeFace);
            saleCount.setTypeface(typeFace);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentView;
    }

    private void submit() {
        try {
            // Both prices are parsed as doubles for the range check; an unparsable value in either
            // one shows the input-error toast and stops the submission.
            double sp = Double.parseDouble(salePriceStr);
            double op = Double.parseDouble(offer.minPrice);

            // The sale price must be above zero and no higher than the original price; for
            // example, 9.99 against 10 passes and 10.01 is rejected.
            if (sp > op) {
                ToastUtil.showToast("价格不可大于原价");
                return;
            } else if (sp <= 0) {
                ToastUtil.showToast("价格不可小于0");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ToastUtil.showToast("价格输入错误");
            return;
        }

        // BigDecimal turns the typed text into hundredths without binary rounding, so "12.34"
        // becomes 1234 and "12.3" becomes 1230. longValue drops any further fraction, but the
        // watcher already limits input to two decimals.
        final long finalPrice = new BigDecimal(salePriceStr).multiply(new BigDecimal(100)).longValue();

        AnchorBusiness.seckillStart(offer.offerId, feedId, liveId, saleCountStr,
                finalPrice, saleTimeStr, new NetDataListenerAdapter() {
                    @Override
                    public void onDataArrive(NetResult netResult) {
                        // Success requires the API and result flags to be set and the inner
                        // payload to report success. Only then does the window close and the
                        // analytics event record the returned activity id.
                        if (netResult.isApiSuccess() && netResult.isSuccess() && netResult.data != null
                                && ((CreateSecKillResponse) netResult.data).data != null
                                && ((CreateSecKillResponse) netResult.data).data.success()) {
                            ToastUtil.showToast("秒杀商品设置成功");
                            dismiss();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("offerId", offer.offerId);
                            map.put("feedId", feedId);
                            map.put("liveId", liveId);
                            map.put("activityId", ((CreateSecKillResponse) netResult.data).data.data);
                            // streamerUserId is added to the event only when a user id is known.
                            String userId = LiveDataManager.getInstance().getUserId();
                            if (!TextUtils.isEmpty(userId)) {
                                map.put("streamerUserId", userId);
                            }
                            map.put("action", "start_sec_kill");

                            map.put("seckillLimitCount", saleCountStr);
                            map.put("fixedPrice", String.valueOf(finalPrice));
                            map.put("seckillDurationMinutes", saleTimeStr);
                            AnchorAnalytics.pageButtonClick("LiveAnchorSecKillClick", map);
                        } else if(netResult.data != null && ((CreateSecKillResponse) netResult.data).data != null && !TextUtils.isEmpty(((CreateSecKillResponse) netResult.data).data.errorMsg())) {
                            ToastUtil.showToast(((CreateSecKillResponse) netResult.data).data.errorMsg());
                        } else {
                            ToastUtil.showToast("秒杀商品设置失败");
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // Hides the soft keyboard that the input fields may have opened before the window closes.
        KeyboardUtils.hideKeyboard(getOwnerActivity());
        super.dismiss();
    }

    /**
     * Marks exactly one duration label as selected: 1 picks 5 minutes, 2 picks 10, and any other
     * value picks 15. It then redraws all three labels and runs check again.
     */
    private void selectTime(int which) {
        if (which == 1) {
            time1.setSelected(true);
            time2.setSelected(false);
            time3.setSelected(false);
            saleTimeStr = "5";
        } else if (which == 2) {
            time1.setSelected(false);
            time2.setSelected(true);
            time3.setSelected(false);
            saleTimeStr = "10";
        } else {
            time1.setSelected(false);
            time2.setSelected(false);
            time3.setSelected(true);
            saleTimeStr = "15";
        }
        setTimeItems();
    }

    private void setTimeItems() {
        time1.setText(getTimeContent("5", time1.isSelected()));
        time2.setText(getTimeContent("10", time2.isSelected()));
        time3.setText(getTimeContent("15", time3.isSelected()));

        check();
    }

    /**
     * Builds a label such as "5分钟" whose number is always drawn at 20 dp. When the label is
     * selected its whole text is coloured; otherwise only the number is.
     */
    private CharSequence getTimeContent(String time, boolean selected) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(time + "分钟");
        if (selected) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FD5050")), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ssb.setSpan(new AbsoluteSizeSpan(20, true), 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    private void check() {
        if (!TextUtils.isEmpty(saleCountStr) && !TextUtils.isEmpty(salePriceStr) && !TextUtils.isEmpty(saleTimeStr)) {
            submit.setEnabled(true);
        } else {
            submit.setEnabled(false);
        }
    }

    /**
     * Resets the dialog for a new offer: it empties the price, starts the count at 2 and the
     * duration at 5 minutes, so submit stays disabled until a price is typed.
     */
    public void showPackage(String liveId, String feedId,
                                       LiveOfferData.Offer offer) {
        this.liveId = liveId;
        this.feedId = feedId;
        this.offer = offer;

        price.setText(offer.minPrice);
        content.setText(offer.subject);

        salePrice.setText("");
        salePriceStr = "";

        saleCount.setText("2");
        saleCountStr = "2";

        selectTime(1);

        show();
    }
}
