/*
 * Chooses the content container for a bottom sheet. A subclass hook gets the first chance; after
 * that, an "h5" content type yields an H5SheetContent for the configured URL.
 */
package com.alibaba.wireless.bottomsheet.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.bottomsheet.container.H5SheetContent;
import com.alibaba.wireless.bottomsheet.container.ISheetContent;
import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

public class BaseSheetContentAdapter implements ISheetContentAdapter{

  @Override public ISheetContent onCreate(Activity context, BottomSheetConfig config, Handler
      handler) {

    ISheetContent tmp = onCreateCustomContainer(context, config, handler);
    // Any non-null result from the hook wins before the content type is looked at.
    if(tmp !=null){
      return tmp;
    }


    if("h5".equals(config.getContentType())){
      return new H5SheetContent(config.getContentUrl(),handler, config);
    }

    // Content types other than "h5", a null one included, get no container here.
    return null;
  }

  protected ISheetContent onCreateCustomContainer(Activity context,
                                                  BottomSheetConfig config, Handler handler) {
    return null;
  }


}
