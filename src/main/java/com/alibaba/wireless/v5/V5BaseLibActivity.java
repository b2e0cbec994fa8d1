/*
 * Activity base that forwards its own lifecycle to registered BaseView children. Public flags
 * record which stages the activity has reached, so addSubView can bring a view added late up to
 * the same stage. Each callback iterates over an array copy of the list, skips views already
 * destroyed and, except in onDestroy, skips views whose content view is GONE. onDestroy destroys
 * the remaining views and drops the list.
 */
package com.alibaba.wireless.v5;

import android.os.Bundle;
import android.view.View;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.library.omni.BaseView;

import java.util.ArrayList;
import java.util.List;

public class V5BaseLibActivity extends AlibabaBaseLibActivity {
    /**
     * Created on the first addSubView and set to null in onDestroy.
     */
    protected List<BaseView> mSubViews;
    /**
     * This class only sets these flags to true and never clears them.
     */
    public boolean isCreate;
    public boolean isStart;
    public boolean isRestart;
    public boolean isResume;
    public boolean isDestroy;

    public void addSubView(BaseView mcBaseView) {
        if (null == mSubViews) {
            mSubViews = new ArrayList<BaseView>();
        }
        // Removing before adding keeps each view in the list once and moves a re-added view to the
        // end of the dispatch order.
        if (mSubViews.contains(mcBaseView)) {
            mSubViews.remove(mcBaseView);
        }
        mSubViews.add(mcBaseView);
        // Catch-up: if the activity is already resumed, a new view gets onCreate, onStart and
        // onResume in that order, each skipped when the view already reports that state.
        if(isCreate && !mcBaseView.isCreate()){
            mcBaseView.onCreate();
        }
        if(isStart && !mcBaseView.isStart()){
            mcBaseView.onStart();
        }
        if(isResume && !mcBaseView.isResume()){
            mcBaseView.onResume();
        }
    }

    /**
     * Views that were never registered are ignored; onDestroy is not called twice on an already
     * destroyed view.
     */
    public void removeSubView(BaseView mcBaseView) {
        if (null != mSubViews && this.mSubViews.contains(mcBaseView)) {
            if (!mcBaseView.isDestroy()) {
                mcBaseView.onDestroy();
            }
            this.mSubViews.remove(mcBaseView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreate = true;
    }

    @Override
    protected void onStart() {
        // super.onStart is inside the try, so its exceptions are logged rather than thrown.
        try {
            super.onStart();
            isStart = true;
            if(null != this.mSubViews){
                // Iterating over a copy lets a view's callback call addSubView or removeSubView
                // without breaking the loop.
                for(BaseView baseView:mSubViews.toArray(new BaseView[mSubViews.size()])){
                    View contentView = baseView.getContentView();
                    if(!baseView.isDestroy()){
                        // A view without a content view counts as visible.
                        if(contentView == null || contentView.getVisibility() != View.GONE){
                            baseView.onStart();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(getClass(),"AliBaseLibActivity onStart Exception",e);
        }
    }


    @Override
    protected void onRestart() {
        try {
            super.onRestart();
            isRestart = true;
            if(null != this.mSubViews){
                for(BaseView baseView:mSubViews.toArray(new BaseView[mSubViews.size()])){
                    View contentView = baseView.getContentView();
                    if(!baseView.isDestroy()){
                        if(contentView == null || contentView.getVisibility() != View.GONE){
                            // Views receive onReStart, not onRestart.
                            baseView.onReStart();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(getClass(),"AliBaseLibActivity onReStart Exception",e);
        }
    }

    @Override
    protected void onResume() {
        // super.onResume is outside the try, so only failures in subview dispatch are caught and
        // logged.
        super.onResume();
        isResume = true;
        if (null != this.mSubViews) {
            try {
                for (BaseView baseView : mSubViews.toArray(new BaseView[mSubViews.size()])) {
                    View contentView = baseView.getContentView();
                    if (!baseView.isDestroy()) {
                        if (contentView == null || contentView.getVisibility() != View.GONE) {
                            baseView.onResume();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(getClass(),"AliBaseLibActivity onResume Exception",e);
            }
        }

    }

    @Override
    protected void onPause() {
        // As in onResume, only the loop below is guarded.
        super.onPause();
        if (null != this.mSubViews) {
            try {
                for (BaseView baseView : mSubViews.toArray(new BaseView[mSubViews.size()])) {
                    View contentView = baseView.getContentView();
                    if (!baseView.isDestroy()) {
                        if (contentView == null || contentView.getVisibility() != View.GONE) {
                            baseView.onPause();
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(getClass(), "AliBaseLibActivity onPause Exception", e);
            }
        }

    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
            if (null != this.mSubViews) {
                for (BaseView baseView : mSubViews.toArray(new BaseView[mSubViews.size()])) {
                    View contentView = baseView.getContentView();
                    if (!baseView.isDestroy()) {
                        if (contentView == null || contentView.getVisibility() != View.GONE) {
                            baseView.onStop();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(getClass(),"AliBaseLibActivity onStop Exception",e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            isDestroy = true;
            if (null != this.mSubViews) {
                // Unlike the other callbacks there is no visibility check, so GONE views are
                // destroyed too; the null check covers null entries.
                for (BaseView mcBaseView : this.mSubViews.toArray(new BaseView[mSubViews.size()])) {
                    if (null != mcBaseView && !mcBaseView.isDestroy()) {
                        // A per-view try lets one failing view not stop the others from being
                        // destroyed.
                        try {
                            mcBaseView.onDestroy();
                        } catch (Exception e) {
                            Log.e(getClass(), "[subView]  AliBaseLibActivity onDestroy Exception", e);
                        }
                    }

                }
                this.mSubViews.clear();
                // After this, a later addSubView would start a new, empty list.
                this.mSubViews = null;
            }

        } catch (Exception e) {
            Log.e(getClass(), "AliBaseLibActivity onDestroy Exception", e);
        }


    }
    /**
     * Empty hooks that subclasses can override.
     */
    public void pushViewStack(BaseView baseView){

    }
    public void removeViewStack(BaseView baseView){

    }
}
