/*
 * Reroutes intents carrying the home action into a newly built home or search intent instead of
 * passing them down the chain. doFilter reads the tag_skip extra, uses tag_skip_home when it is
 * missing or empty, and hands it to goTo. Intents with any other action, or none, go on through
 * the FilterChain unchanged.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.nav.Filter;
import com.alibaba.wireless.nav.FilterChain;

public class HomeFilter implements Filter {

    @Override
    public void doFilter(Context context, Intent intent, FilterChain chain) {
        String action = intent.getAction();
        // The null check lets intents without an action fall through to the chain.
        if (action != null && action.equals("android.alibaba.action.home")) {
            String tagSkip = intent.getStringExtra("tag_skip");
            if (TextUtils.isEmpty(tagSkip)) {
                tagSkip = "tag_skip_home";
            }
            goTo(context, tagSkip);
        } else {
            chain.doFilter(context, intent, chain);
        }
    }


    /**
     * For any tag except tag_skip_search, the home intent is rebuilt with the tag as an extra and
     * limited to this app's package.
     */
    private static void goTo(Context context, String tagSkip){
        // Search opens with a plain action intent that carries no package or extras, and only
        // FLAG_ACTIVITY_NEW_TASK when started from a non-Activity context.
        if ("tag_skip_search".equals(tagSkip)) {
            Intent searchIntent = new Intent("android.alibaba.action.search.input");
            if (!(context instanceof Activity)) {
                searchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(searchIntent);
        } else {
            Intent intent = new Intent("android.alibaba.action.home");
            intent.setPackage(context.getPackageName());
            intent.putExtra("tag_skip", tagSkip);
            intent.setPackage(context.getPackageName());
            // setFlags replaces all flags with CLEAR_TOP, so an existing home activity comes to
            // the front and the activities above it are closed.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                // A non-Activity context has no task to start into, so NEW_TASK is added.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
