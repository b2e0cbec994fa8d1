/*
 * Declares a pair of argument-free calls that show and hide a loading indicator, and registers a
 * dispatcher that maps either method name to the matching call. Both names share one switch, so
 * adding a method to the interface needs a matching case here.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

public interface PageShowLoadingPoint extends Extension {

    /**
     * 展示loading指示
     */
    void showLoading();

    /**
     * 隐藏loading指示
     */
    void hideLoading();

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, on first initialization of Inner.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Binds the optimizer to PageShowLoadingPoint.class and has no effect until this
            // method is called.
            ExtensionOpt.setupMethodInvokeOptimizer(PageShowLoadingPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // Neither case reads args, so a null or empty array is accepted for
                            // "showLoading" and "hideLoading". Both return null. Any other name
                            // throws MismatchMethodException, for example "spin@X" for name "spin"
                            // on class X.
                            switch (methodName) {
                                case "showLoading":
                                    ((PageShowLoadingPoint) extension).showLoading();
                                    break;
                                case "hideLoading":
                                    ((PageShowLoadingPoint) extension).hideLoading();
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
