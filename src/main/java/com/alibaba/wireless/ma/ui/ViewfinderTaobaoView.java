/*
 * Inflates the scan screen layout into this RelativeLayout and forwards taps on its back, flash
 * and album buttons to a single registered BtnClickListener. The constructor points all three
 * buttons at this view's own onClick. onClick matches the clicked id and calls the matching
 * listener method. setBtnClickListener may be called at any time, and taps that arrive before it
 * are dropped.
 */
package com.alibaba.wireless.ma.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.wireless.seller.R;

/**
 * 扫一扫的UI模块
 */
public class ViewfinderTaobaoView extends RelativeLayout implements View.OnClickListener{
    private View mBtnBack;//返回按钮
    private View mBtnLed;//闪光灯开关
    private View mBtnAlbum;//相册图片


    /**
     * Null until setBtnClickListener is called; every onClick branch checks it, so taps with no
     * listener do nothing.
     */
    private BtnClickListener mBtnClickListener;

    public ViewfinderTaobaoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Passing true makes this view the parent of the inflated layout, so the findViewById
        // calls below search its children. If the layout lacks any of the three ids, the
        // setOnClickListener call on that null view throws.
        LayoutInflater.from(context).inflate(R.layout.layout_scan, this, true);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnLed = findViewById(R.id.btn_led);
        mBtnAlbum = findViewById(R.id.btn_album);
        mBtnBack.setOnClickListener(this);
        mBtnLed.setOnClickListener(this);
        mBtnAlbum.setOnClickListener(this);
    }

    /**
     * 相机收到按键事件后回调方法
     */
    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.btn_led) {// 灯光控制
            if (null != mBtnClickListener) {
                mBtnClickListener.onLedBtn();
            }
        }

        if (id == R.id.btn_back) {// 返回
            if (null != mBtnClickListener) {
                mBtnClickListener.onBackBtn();
            }
        }

        if (id == R.id.btn_album) {// 打开相册图片
            if (null != mBtnClickListener) {
                mBtnClickListener.onLocalPhotoBtn();
            }
        }
    }

    /**
     * 设置回调方法
     */
    public void setBtnClickListener(final BtnClickListener btnClickListener) {
        mBtnClickListener = btnClickListener;
    }

    /**
     * 按键回调接口
     *
     */
    public interface BtnClickListener {

        void onBackBtn();

        void onLedBtn();

        void onLocalPhotoBtn();
    }

}
