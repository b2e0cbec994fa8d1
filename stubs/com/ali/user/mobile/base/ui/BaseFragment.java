// Stand-in for the account SDK: common base of its register pages; inflates the layout a subclass names,
// hands it to initViews and keeps the host screen.
package com.ali.user.mobile.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Activity mAttachedActivity;

    protected abstract int getLayoutContent();

    /** The page's name in the tracking events. */
    public abstract String getPageName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mAttachedActivity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutContent(), container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View root) {
    }

    /** The host screen's action bar; null when the host has none. */
    protected ActionBar getSupportActionBar() {
        return mAttachedActivity instanceof AppCompatActivity
                ? ((AppCompatActivity) mAttachedActivity).getSupportActionBar() : null;
    }
}
