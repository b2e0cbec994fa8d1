/*
 * A FrameLayout that renders a Dinamic template. refreshUI builds a view from the template,
 * replaces the current children with it, binds the given data, and records that view as the root
 * on a DinamicContext kept for the container's lifetime.
 */
package com.alibaba.wireless.anchor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.wireless.roc.dinamicx.DinamicContext;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamic.DViewGenerator;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;

public class ActivityContainer extends FrameLayout {

    /**
     * Created once from the Application context and reused on every refresh; its root view is
     * updated after each successful rebuild.
     */
    private DinamicContext mDinamicContext;

    public ActivityContainer(Context context) {
        this(context, null);
    }

    public ActivityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDinamicContext = new DinamicContext(AppUtil.getApplication());
    }

    public void refreshUI(DinamicTemplate dinamicTemplate, Object param) {

        // A null template leaves the current content untouched. Any exception is swallowed, so a
        // failure after removeAllViews can leave the container empty.
        if (dinamicTemplate != null) {
            try {

                ViewResult viewResult = DViewGenerator.defaultViewGenerator().createView(getContext(),
                    ActivityContainer.this, dinamicTemplate, mDinamicContext);
                // The new view is created before the old children are removed, so a failure in
                // createView keeps the previous content on screen.
                removeAllViews();
                addView(viewResult.getView());
                Dinamic.bindData(viewResult.getView(), param, mDinamicContext);

                ViewGroup.LayoutParams params = viewResult.getView().getLayoutParams();

                viewResult.getView().setLayoutParams(params);

                // Set last, so the context only points at a view that has been added and bound.
                mDinamicContext.setRootView(viewResult.getView());

            } catch (Exception e) {
            }

        }
    }
}
