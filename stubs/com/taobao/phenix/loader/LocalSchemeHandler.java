// Stand-in for the image loader's local scheme handler: reads the bytes of URLs of the app's own schemes.
package com.taobao.phenix.loader;

import com.taobao.phenix.entity.ResponseData;

import java.io.IOException;

public interface LocalSchemeHandler {

    boolean isSupported(String uri);

    ResponseData handleScheme(String uri) throws IOException;
}
