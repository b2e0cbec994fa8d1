/*
 * Implements ITPNavAdapter by handing every navigation to Nav, in two styles. The openPage,
 * openPageForResult and openH5Page methods build a Nav from the given context and navigate at
 * once. The builder style starts with navigation(context), which returns a fresh instance bound to
 * that context. The withFragment, addFlags, putExtra and forResult calls store state on that
 * instance, and start(url) applies it before calling toUri. Builder state lives only on the
 * instance navigation returns. The public no-arg constructor leaves the context and Nav unset.
 */
package com.taobao.taopai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.nav.Nav;
import com.taobao.taopai.common.ITPNavAdapter;

public class TBNavAdapterImpl implements ITPNavAdapter {

    @NonNull
    private Context mContext;
    /**
     * -1 means no result is wanted; start(url) calls forResult only for a value above zero, so 0
     * also means none.
     */
    private int mRequestCode = -1;
    private Fragment mFragment;

    /**
     * Accumulated with OR by addFlags and passed to Nav only when the combined value is positive.
     */
    private int mFlags;
    @Nullable
    private Bundle bundle;
    private Nav mNav;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public TBNavAdapterImpl(){

    }

    /**
     * Used only by navigation(context); creates the Nav up front, while the builder setters leave
     * it untouched until start(url) applies their values.
     */
    private TBNavAdapterImpl(Context context){
        this.mContext = context;
        this.mNav = Nav.from(context);
    }


    @Override
    public void openPage(Context context, String url) {
        Nav.from(context).toUri(url);
    }

    @Override
    public void openPageForResult(Activity activity, String url, int requestCode) {
        Nav.from(activity).forResult(requestCode).toUri(url);
    }

    @Override
    public void openPageForResult(Activity activity, Fragment fragment, String url, int requestCode) {
        Nav.from(activity).withFragment(fragment).forResult(requestCode).toUri(url);
    }

    @Override
    public void openPageForResult(Activity activity, String url, Bundle bundle, int requestCode) {
        Nav.from(activity).withExtras(bundle).forResult(requestCode).toUri(url);
    }

    /**
     * Category attached to the Nav request by openH5Page; it is the only difference from openPage.
     */
    private final static String HYBRID_UI_CATEGORY = "com.taobao.intent.category.HYBRID_UI";
    @Override
    public void openH5Page(Context context, String url) {
        Nav.from(context).withCategory(HYBRID_UI_CATEGORY)
                .toUri(url);
    }

    @Override
    public ITPNavAdapter navigation(Context context) {
        return new TBNavAdapterImpl(context);
    }

    @Override
    public ITPNavAdapter withFragment(Fragment fragment) {
        this.mFragment = fragment;
        return this;
    }

    @Override
    public ITPNavAdapter addFlags(int flags) {
        // OR keeps earlier flags, e.g. addFlags(0x10000000) then addFlags(0x04000000) leaves
        // 0x14000000.
        this.mFlags |= flags;
        return this;
    }

    @Override
    public ITPNavAdapter putExtra(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    @Override
    public void start(String url) {
        // Creates the Nav here for an instance whose constructor did not, using whatever context
        // is stored.
        if(mNav == null){
            mNav =  Nav.from(mContext);
        }
        if(mRequestCode > 0){
            mNav.forResult(mRequestCode);
        }
        if(bundle != null){
            mNav.withExtras(bundle);
        }
        if(mFlags > 0){
            mNav.withFlags(mFlags);
        }
        if( mFragment != null){
            mNav.withFragment(mFragment);
        }
        // Every option set through the builder is applied before this call, so setters called
        // after start have no effect on this navigation.
        mNav.toUri(url);
    }

    @Override
    public ITPNavAdapter forResult(int requestCode) {
        this.mRequestCode = requestCode;
        return this;
    }

    /**
     * A bare ACTION_VIEW intent with no data; the caller must set a data URI before passing it to
     * start(context, intent, requestCode), or nothing is launched.
     */
    @Override
    public Intent getIntent() {
        return new Intent(Intent.ACTION_VIEW);
    }

    @Override
    public void start(Context context, Intent intent, int requestCode) {
        // Intent flags are copied first, and the URI and extras are taken only when the intent
        // carries data; a null intent or one without data launches nothing.
        Nav nav = Nav.from(context);
        if (intent != null) {
            nav.withFlags(intent.getFlags());
        }
        if (intent != null && intent.getData() != null) {
            nav.withExtras(intent.getExtras()).toUri(intent.getData());
        }
    }
}
