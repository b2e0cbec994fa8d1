package com.alibaba.wireless.nav;

import android.content.Context;
import android.content.Intent;

/**
 * One step of the intent filter chain: handles the intent, or hands it on with
 * chain.doFilter(context, intent, chain).
 */
public interface Filter {

    void doFilter(Context context, Intent intent, FilterChain chain);
}
