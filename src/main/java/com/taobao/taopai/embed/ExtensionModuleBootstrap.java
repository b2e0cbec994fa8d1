package com.taobao.taopai.embed;

import android.net.Uri;

import com.taobao.taopai.api.extension.ExtensionModule;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.tixel.api.function.BiFunction;

/**
 * Where the pages find the factory of the extension module that an embedding app plugs into
 * them; null while no app has plugged one in.
 */
public class ExtensionModuleBootstrap {

    private static BiFunction<ObjectLocator, Uri, ExtensionModule> sExtensionModuleFactory;

    public static BiFunction<ObjectLocator, Uri, ExtensionModule> getExtensionModuleFactory() {
        return sExtensionModuleFactory;
    }
}
