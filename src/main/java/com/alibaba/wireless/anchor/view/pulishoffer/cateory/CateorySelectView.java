/*
 * Layout with a search box, a close icon and a category list that moves itself upward when the
 * soft keyboard would crowd the list. A SoftKeyBoardListener reports when the keyboard shows and
 * hides. The view shifts its Y up by an amount on show and back by the same amount on hide, and
 * the callback is dropped once the view becomes GONE.
 */
package com.alibaba.wireless.anchor.view.pulishoffer.cateory;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

import java.util.List;

public class CateorySelectView extends LinearLayout {

    private ImageView mCloseImg;

    private EditText mTitleEdit;

    protected ListView mListView;

    private CateoryAdapter mCateoryAdapter;

    private SoftKeyBoardListener softKeyBoardListener;


    public CateorySelectView(Context context) {
        super(context);
        init(context);
    }

    public CateorySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CateorySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {

        inflate(mContext, R.layout.offerdata_cateory_input, this);

        mCloseImg = (ImageView) findViewById(R.id.close);
        mTitleEdit = (EditText) findViewById(R.id.titleeditText);
        mListView = (ListView) findViewById(R.id.listview);
        // The context is cast to Activity, so this view must be built from an Activity context.
        softKeyBoardListener = new SoftKeyBoardListener((Activity)mContext);

        softKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            // Shift applied on the last show, kept so that the matching hide moves the view back
            // by the same amount.
            private int mDiff;
            @Override
            public void keyBoardShow(int height) {
                Rect r = new Rect();
                // Example: a list height of 900 px and a keyboard height of 800 px leave 100. If
                // dipToPixel(120) gives 360, mDiff is 260 and the view moves up 260 px. With 500
                // px left, mDiff is negative and nothing moves.
                float wangge = mListView.getHeight() - height;
                mDiff = (int)(DisplayUtil.dipToPixel(120)-wangge);
                if (mDiff > 0){
                    setY(getY() - mDiff);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (mDiff > 0){
                    setY(getY() + mDiff);
                }
            }
        });

        // Starts with a null list, which the adapter turns into an empty one, until a search
        // supplies rows.
        mCateoryAdapter = new CateoryAdapter(mContext, null);

        mListView.setAdapter(mCateoryAdapter);

    }

    public void setEditText(String text) {
        mTitleEdit.setText(text);
    }

    public void setData(List<CateoryResponse.DataBean.CateoryItemData> datas) {

        mCateoryAdapter.setData(datas);
    }

    public void setClose(OnClickListener listener) {
        mCloseImg.setOnClickListener(listener);
    }

    public void setEdit(TextWatcher watcher) {
        mTitleEdit.addTextChangedListener(watcher);
    }



    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE clears the keyboard callback; INVISIBLE leaves it active.
        if (visibility == View.GONE){
            if (softKeyBoardListener != null){
                softKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
