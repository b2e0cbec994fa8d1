/*
 * Picks a bottom-sheet container the way the base adapter does, except that H5 is the fallback.
 * After the subclass hook, "weex2.0" gets a Weex2SheetContent and every other type gets an
 * H5SheetContent.
 */
package com.alibaba.wireless.bottomsheet.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.bottomsheet.container.H5SheetContent;
import com.alibaba.wireless.bottomsheet.container.ISheetContent;
import com.alibaba.wireless.bottomsheet.container.Weex2SheetContent;
import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

public class DefaultSheetContentAdapter implements ISheetContentAdapter {

  @Override public ISheetContent onCreate(Activity context, BottomSheetConfig config, Handler
      handler) {

    ISheetContent tmp = onCreateCustomContainer(context, config, handler);
    if(tmp !=null){
      return tmp;
    }

    if("weex2.0".equals(config.getContentType())){
      return new Weex2SheetContent(config.getContentUrl(),handler, config);
    }

    // Reached for any type but "weex2.0", a null type included, since the constant-first equals
    // call cannot throw on null.
    return new H5SheetContent(config.getContentUrl(),handler, config);
  }

  protected ISheetContent onCreateCustomContainer(Activity context,
                                                  BottomSheetConfig config, Handler handler) {
    return null;
  }
}
