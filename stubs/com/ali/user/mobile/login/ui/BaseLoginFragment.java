// Stand-in for the account SDK: common base of its sign-in fragments; inflates the layout a subclass names and hands it to initViews.
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;

public abstract class BaseLoginFragment extends Fragment implements View.OnClickListener {

    protected Activity mAttachedActivity;

    protected String mSource;

    protected abstract int getLayoutContent();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mAttachedActivity = (Activity) context;
        }
        if (getArguments() != null) {
            mSource = getArguments().getString("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutContent(), container, false);
        initViews(view);
        return view;
    }

    public void initViews(View view) {
    }

    @Override
    public void onClick(View v) {
    }

    /** Records a control click under the page's name. */
    protected void addControl(String controlName) {
        android.util.Log.d("AliUserLogin", getClass().getSimpleName() + " " + controlName);
    }

    protected int getLoginSite() {
        return DataProviderFactory.getDataProvider().getSite();
    }

    /** A login action (by its type) asks for the agreement check first; the base runs it at once. */
    public void addCheckAction(int type) {
        doRealAction(type);
    }

    protected void doRealAction(int type) {
        addControl("Action-" + type);
    }
}
