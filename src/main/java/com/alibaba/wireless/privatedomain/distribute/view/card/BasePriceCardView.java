/*
 * Base for share cards that show a resale price picked from five option buttons: no price, the
 * default markup, original plus 10, original plus 20, or a custom value typed into a dialog.
 * Subclasses draw the price through priceShow, priceGone and setPriceContent. The last price and
 * the chosen option live in static fields shared by every card, and selecting a card restores
 * them. init must set shareContext, and initPriceView must run before initPriceData, because the
 * default price reads both the buttons and shareContext.isSelf.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.view.dialog.ShareEditDialog;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.ut.DataTrack;

public abstract class BasePriceCardView extends FrameLayout implements ICardView, View.OnClickListener {

    //缓存当前设置的价格,其他模板切换
    protected static double currPrice ;
    /**
     * Static, so the option picked on one card is highlighted on whichever card is selected next.
     */
    private static int currSelectedPriceId = R.id.tv_addprice_30;
    protected ShareContext shareContext;
    /**
     * Original price, priceCent divided by 100; stays 0 if reading it threw.
     */
    private double price = 0;
    private TextView addPrice0, addPrice30, addPrice10, addPrice20, addPriceDef;

    public BasePriceCardView(Context context) {
        super(context);
    }

    public BasePriceCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePriceCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(String cardName, ShareContext shareContext) {
        this.shareContext = shareContext;
        //重置到初始状态
        currPrice = 0;
        currSelectedPriceId = R.id.tv_addprice_30;
    }

    @Override
    public void onStateChanged(boolean isSelect) {
        if (isSelect) {
            // setPrice runs first and may show the price; priceGone below then hides it again when
            // the no-price option is the saved one, so this order keeps that option hidden.
            setPrice(currPrice);
            resetAddPrice();
            if (findViewById(currSelectedPriceId) != null){
                findViewById(currSelectedPriceId).setSelected(true);
            }
            if (currSelectedPriceId == R.id.tv_addprice_0) {
                priceGone();
            } else {
                priceShow();
            }
        }
    }

    protected void initPriceView() {
        addPrice0 = (TextView) findViewById(R.id.tv_addprice_0);
        addPrice0.setOnClickListener(this);
        addPrice30 = (TextView) findViewById(R.id.tv_addprice_30);
        addPrice30.setOnClickListener(this);
        addPrice10 = (TextView) findViewById(R.id.tv_addprice_10);
        addPrice10.setOnClickListener(this);
        addPrice20 = (TextView) findViewById(R.id.tv_addprice_20);
        addPrice20.setOnClickListener(this);
        addPriceDef = (TextView) findViewById(R.id.tv_addprice_def);
        addPriceDef.setOnClickListener(this);
    }

    protected void initPriceData() {
        try {
            // Example: priceCent 1250 gives 12.5. Any exception here, such as a null originData,
            // leaves price at its previous value.
            price = shareContext.originData.priceCent / 100d;
        } catch (Exception e) {
        }
        setDefaultPrice();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_addprice_0) {
            resetAddPrice();
            addPrice0.setSelected(true);
            // Only hides the price; currPrice keeps its last value.
            priceGone();
            currSelectedPriceId = v.getId();
            DataTrack.getInstance().viewClick(null, "addPrice_0");
        } else if (v.getId() == R.id.tv_addprice_30) {
            setDefaultPrice();
            currSelectedPriceId = v.getId();
            DataTrack.getInstance().viewClick(null, "addPrice_30");
        } else if (v.getId() == R.id.tv_addprice_10) {
            resetAddPrice();
            addPrice10.setSelected(true);
            setPrice(price + 10);
            currSelectedPriceId = v.getId();
            DataTrack.getInstance().viewClick(null, "addPrice_10");
        } else if (v.getId() == R.id.tv_addprice_20) {
            resetAddPrice();
            addPrice20.setSelected(true);
            setPrice(price + 20);
            currSelectedPriceId = v.getId();
            DataTrack.getInstance().viewClick(null, "addPrice_20");
        } else if (v.getId() == R.id.tv_addprice_def) {
            resetAddPrice();
            addPriceDef.setSelected(true);
            priceShow();
            // The custom option is recorded as selected before the dialog returns; an entry that
            // fails to parse is ignored and leaves the previous price in place.
            showPriceEditDialog();
            currSelectedPriceId = v.getId();
            DataTrack.getInstance().viewClick(null, "addPrice_def");
        }
    }

    /**
     * Selects the markup option. With price 12.5, a self-owned offer shows 12.5 and any other
     * offer shows 12.5 × 1.3 = 16.25.
     */
    private void setDefaultPrice() {
        resetAddPrice();
        addPrice30.setSelected(true);
        if (shareContext.isSelf) {
            setPrice(price);
        } else {
            setPrice(price * 1.3);
        }
    }

    /**
     * Zero or negative prices hide the price and leave currPrice unchanged; only positive values
     * are drawn and saved.
     */
    private void setPrice(double p) {
        if (p > 0) {
            setPriceContent(p);
            priceShow();
            currPrice = p;
        } else {
            priceGone();
        }
    }

    private void resetAddPrice() {
        addPrice0.setSelected(false);
        addPrice30.setSelected(false);
        addPrice10.setSelected(false);
        addPrice20.setSelected(false);
        addPriceDef.setSelected(false);
    }

    private void showPriceEditDialog() {
        ShareEditDialog dialog = new ShareEditDialog((Activity) getContext(), "自定义售价", "请输入商品售价（元）",
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, false, new ShareEditDialog.EditDialogCallback() {
            @Override
            public void onPositive(String text) {
                try {
                    setPrice(Double.parseDouble(text));
                } catch (Exception e) {
                }
            }
        });
        dialog.show();
    }

    protected abstract void priceShow();

    protected abstract void priceGone();

    protected abstract void setPriceContent(double p);

}
