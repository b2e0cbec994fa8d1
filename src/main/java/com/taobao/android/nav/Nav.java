package com.taobao.android.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.wireless.nav.Navn;

import java.util.ArrayList;
import java.util.List;

/**
 * Link navigation builder: collects extras, flags, category and a request code, lets the
 * registered hookers see the VIEW intent first, and opens the link through the app's own
 * navigation (Navn, which resolves it against the manifest's intent filters).
 */
public class Nav {

    /**
     * Sees each navigation before it runs; returning false means the hooker took care of it and
     * nothing more is opened.
     */
    public interface NavHooker {
        boolean hook(Context context, Intent intent);
    }

    private static final List<NavHooker> sHookers = new ArrayList<NavHooker>();

    private final Context mContext;
    private final Intent mIntent = new Intent(Intent.ACTION_VIEW);
    private Fragment mFragment;
    private int mRequestCode = -1;
    private boolean mDisableTransition;

    private Nav(Context context) {
        mContext = context;
    }

    public static Nav from(Context context) {
        return new Nav(context);
    }

    public static void registerHooker(NavHooker hooker) {
        synchronized (sHookers) {
            if (hooker != null && !sHookers.contains(hooker)) {
                sHookers.add(hooker);
            }
        }
    }

    public Nav withExtras(Bundle extras) {
        if (extras != null) {
            mIntent.putExtras(extras);
        }
        return this;
    }

    public Nav withFlags(int flags) {
        mIntent.addFlags(flags);
        return this;
    }

    public Nav withCategory(String category) {
        mIntent.addCategory(category);
        return this;
    }

    public Nav withFragment(Fragment fragment) {
        mFragment = fragment;
        return this;
    }

    public Nav forResult(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Nav disableTransition() {
        mDisableTransition = true;
        return this;
    }

    public boolean toUri(String url) {
        return !TextUtils.isEmpty(url) && toUri(Uri.parse(url));
    }

    /**
     * @return false when a hooker took the link over or nothing of the app opens it
     */
    public boolean toUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        Context context = mContext != null ? mContext : (mFragment != null ? mFragment.getActivity() : null);
        mIntent.setData(uri);
        List<NavHooker> hookers;
        synchronized (sHookers) {
            hookers = new ArrayList<NavHooker>(sHookers);
        }
        for (NavHooker hooker : hookers) {
            if (!hooker.hook(context, mIntent)) {
                return false;
            }
        }
        boolean opened;
        if (mFragment != null && mRequestCode >= 0) {
            Intent target = intentForUri(uri);
            opened = target != null;
            if (opened) {
                mFragment.startActivityForResult(target, mRequestCode);
            }
        } else if (mRequestCode >= 0 && context instanceof Activity) {
            opened = Navn.from(context).toForResult((Activity) context, uri, new Intent(mIntent), mRequestCode);
        } else {
            opened = Navn.from(context).to(uri, new Intent(mIntent));
        }
        if (opened && mDisableTransition && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        return opened;
    }

    /**
     * The explicit intent of the app's activity that takes the link, or null when none does.
     */
    public Intent intentForUri(String url) {
        return TextUtils.isEmpty(url) ? null : intentForUri(Uri.parse(url));
    }

    private Intent intentForUri(Uri uri) {
        Context context = mContext != null ? mContext : (mFragment != null ? mFragment.getActivity() : null);
        if (context == null) {
            return null;
        }
        Intent target = new Intent(mIntent);
        target.setData(uri);
        target.setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(target, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        target.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return target;
    }
}
