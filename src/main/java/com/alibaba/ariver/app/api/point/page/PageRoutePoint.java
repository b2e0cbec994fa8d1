/*
 * Declares an extension that computes a route URL from a page, an API name and CreateParams, and
 * registers a string-keyed dispatcher for it. Unlike the void callbacks, this dispatcher returns
 * the extension's String as its own result.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

public interface PageRoutePoint extends Extension {
    String getRouteUrl(Page page, String apiName, CreateParams params);

    @SuppressWarnings("unused")
    class Inner{
        static {
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Registration happens only when this method is called. The anonymous optimizer's
            // static block runs when that class is first initialized.
            ExtensionOpt.setupMethodInvokeOptimizer(PageRoutePoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "getRouteUrl", args[0], args[1] and args[2] are cast to Page,
                            // String and CreateParams in that order. An array shorter than three
                            // throws ArrayIndexOutOfBoundsException. The return ends the case
                            // without a break, and a null URL from the extension is passed back as
                            // null.
                            switch (methodName) {
                                case "getRouteUrl":
                                    return ((PageRoutePoint) extension).getRouteUrl((Page) args[0], (String) args[1], (CreateParams) args[2]);
                                default:
                                    throw new ExtensionOpt.MismatchMethodException(methodName + "@" + extension.getClass().getName());
                            }
                        }
                    });
        }
    }
}
