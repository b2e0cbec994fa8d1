/*
 * Wraps a coupon Dialog built from a fixed layout that a touch outside it does not close. The
 * constructor inflates the views and then wires two image buttons. The close button only dismisses
 * the dialog, while the action button navigates to a fixed coupon page through Navn and then
 * dismisses. Callers create it with a Context and call show() or dismiss().
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.free.FreeApiService;

public class CouponDialog {

    private Dialog dialog;
    private ImageView closeBtn;
    private ImageView action;
    private Context context;
    private boolean isSelect;
    private String detail;


    /**
     * The order matters: initDataAndListeners dereferences closeBtn and action, which stay null
     * until initViews has run.
     */
    public CouponDialog(Context context) {
        this.context = context;
        initViews();
        initDataAndListeners();
    }

    private void initViews() {

        this.dialog = new Dialog(context, R.style.customization_bar_dialog);
        this.dialog.setContentView(R.layout.coupon_dialog_layout);
        this.dialog.setCanceledOnTouchOutside(false);
        this.closeBtn = (ImageView) this.dialog.findViewById(R.id.dynamic_close_button);
        this.action = (ImageView) this.dialog.findViewById(R.id.action);
    }

    public void initDataAndListeners() {
        this.dialog.setCanceledOnTouchOutside(false);
        this.closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        this.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navn.from().to(Uri.parse("https://coupon.example/fwsc/marketing/rmp8kdDzs3wZD5TEfSk2/index.html?wh_pha=true&wh_pid=2392185&__pageId__=2392185"));

                dialog.dismiss();
            }
        });
    }


    /**
     * Each call shows the dialog and also calls FreeApiService.showCoupon, so calling show() again
     * reports again even if the dialog is already visible.
     */
    public void show() {
        this.dialog.show();
        FreeApiService.showCoupon();
    }


    public void dismiss() {
        this.dialog.dismiss();
    }
}
