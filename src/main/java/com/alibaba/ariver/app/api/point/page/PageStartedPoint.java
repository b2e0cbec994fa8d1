/*
 * Declares a callback that receives the URL of a page that has started, and registers a name-based
 * dispatcher that forwards one String argument to it. The dispatcher is installed by
 * Inner.setupMethodInvokeOptimizer.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

public interface PageStartedPoint extends Extension {

    /**
     * Called when a page has started with the given url.
     *
     * @param url the url of the started page.
     */
    void onStarted(String url);

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, on first initialization of Inner, before the setup method's body.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // PageStartedPoint.class is the key, so only this interface's extensions use the
            // optimizer.
            ExtensionOpt.setupMethodInvokeOptimizer(PageStartedPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            switch (methodName) {
                                case "onStarted":
                                    ((PageStartedPoint) extension).onStarted((String) args[0]);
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
