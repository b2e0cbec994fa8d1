/*
 * One-time start guide for the assistant, shown as a full-screen overlay only while
 * LivePreferences reports a first entry. Tapping the confirm button or either guide area removes
 * the overlay and records that it has been seen, so later entries skip it.
 */
package com.alibaba.wireless.anchor.frame;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.wireless.anchor.util.LivePreferences;
import com.alibaba.wireless.livecore.frame.IFrame;
import com.alibaba.wireless.seller.R;

public class AsstAnchorGuideFrame extends IFrame implements View.OnClickListener {
    private View root;

    private View expTvLay;

    private View speedSellerLay;

    private Button known;

    /**
     * Kept so onClick can remove the overlay from the view it was added to.
     */
    private ViewGroup parent;
    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    public AsstAnchorGuideFrame(Context context, boolean landscape) {
        super(context, landscape);
    }

    @Override
    public void onCreateView(ViewGroup parent) {
        super.onCreateView(parent);

        if (LivePreferences.getInstance().isAsstAnchorFirstIn()) {

            this.parent = parent;

            root = LayoutInflater.from(mContext).inflate(R.layout.live_asst_anchor_start_guide, null);

            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            parent.addView(root);

            /**
             * 经验条指引
             */
            expTvLay = root.findViewById(R.id.exp_tv_lay);

            /**
             * 极速卖家指引
             */
            speedSellerLay = root.findViewById(R.id.speed_seller);

            known = root.findViewById(R.id.known);

            known.setOnClickListener(this);

            expTvLay.setOnClickListener(this);

            speedSellerLay.setOnClickListener(this);

            /**
             * 经验条水平居中对齐极速卖家指引
             */
            mUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Posted so it runs after the overlay is laid out and widths are known; it
                    // centers expTvLay on speedSellerLay, e.g. x 100 with widths 200 and 300 gives
                    // 100 - 150 + 100 = 50. Widths are halved with integer division, so an odd
                    // width rounds down.
                    float x = speedSellerLay.getX();
                    expTvLay.setX(x - expTvLay.getWidth() / 2 + speedSellerLay.getWidth() / 2);
                }
            });


            // The root listener makes the whole overlay clickable, so taps do not reach views
            // underneath; onClick only closes it for the three listed ids.
            root.setOnClickListener(this);
        }
    }


    @Override
    public void reset() {

    }

    @Override
    public void onDataArrive(int type) {

    }

    @Override
    public boolean acceptMessage(int what) {
        return false;
    }

    @Override
    public void handleMessage(int what, Object userInfo) {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Only reachable after onCreateView built the overlay, since no listener is set otherwise.
        if (id == R.id.known || id == R.id.exp_tv_lay || id == R.id.speed_seller) {
            parent.removeView(root);
            LivePreferences.getInstance().setAnchorFirstIn();
        }

    }
}
