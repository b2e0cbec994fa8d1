/*
 * Declares a single callback for reacting to a page pause, and registers with ExtensionOpt a
 * dispatcher that turns a method name, an extension and an Object array into a typed call on that
 * callback. The dispatcher is registered only when Inner.setupMethodInvokeOptimizer is called.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

/**
 * Implementations receive the paused Page. The dispatcher below passes whatever args[0] holds, so
 * a null page reaches them unchanged.
 */
public interface PagePausePoint extends Extension {
    @ThreadType(ExecutorType.UI)
    void onPagePause(Page page);

    @SuppressWarnings("unused")
    class Inner{
        static {
            // This static block runs once, when Inner is first initialized, which is before the
            // body of setupMethodInvokeOptimizer runs on its first call.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Uses PagePausePoint.class as the key for the anonymous optimizer. That optimizer's
            // own static block runs when the anonymous class is first initialized.
            ExtensionOpt.setupMethodInvokeOptimizer(PagePausePoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // A null methodName makes the String switch throw
                            // NullPointerException. For "onPagePause" with args {page}, the page
                            // is cast and forwarded, and null is returned because the callback is
                            // void. Any other name, for example "foo" on class X, throws
                            // MismatchMethodException with the message "foo@X".
                            switch (methodName) {
                                case "onPagePause":
                                    ((PagePausePoint) extension).onPagePause((Page) args[0]);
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
