package com.alibaba.wireless.windvane;

import com.alibaba.wireless.windvane.core.AliWvContext;

/**
 * A native handler of the page's script calls: the call's name and arguments in, its answer out.
 */
public interface AliWvJsInterface {

    AliWvJSNativeResult handler(AliWvContext context, String... params);
}
