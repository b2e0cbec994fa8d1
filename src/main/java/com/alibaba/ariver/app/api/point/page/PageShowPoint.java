/*
 * Declares a callback for a page being shown together with a JSONObject intent, and registers a
 * dispatcher that unpacks both arguments from an Object array into a typed onPageShow call. The
 * dispatcher exists only after Inner.setupMethodInvokeOptimizer runs.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;

public interface PageShowPoint extends Extension {
    /**
     * Receives the page and its intent. The dispatcher does not replace a null intent, so
     * implementations may get null.
     */
    @ThreadType(ExecutorType.UI)
    void onPageShow(Page page, JSONObject intent);

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // The optimizer is registered under PageShowPoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(PageShowPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "onPageShow" with args {page, intent}, args[0] is cast to Page
                            // and args[1] to JSONObject. Casting a null element succeeds, so
                            // {page, null} passes a null intent. A one-element array throws
                            // ArrayIndexOutOfBoundsException. Other names throw
                            // MismatchMethodException.
                            switch (methodName) {
                                case "onPageShow":
                                    ((PageShowPoint) extension).onPageShow((Page) args[0], (JSONObject) args[1]);
                                    break;
                                default:
                                    throw new ExtensionOpt.MismatchMethodException(methodName + "@" + extension.getClass().getName());
                            }
                            return null;
                        }
                    });
        }
    }
}
