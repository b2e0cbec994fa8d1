/*
 * Declares a call that sets whether the title bar's close control is visible, and registers a
 * dispatcher that unboxes a Boolean argument into it. The dispatcher is registered only when
 * Inner.setupMethodInvokeOptimizer runs.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the close-visibility callback.
 */
public interface TitleBarShowClosePoint extends Extension {

    /**
     * Marked with ExecutorType.UI, unlike the SYNC marking used for the favorites call.
     */
    @ThreadType(ExecutorType.UI)
    void showClose(boolean visible);


    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, on first initialization of Inner.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Registers under TitleBarShowClosePoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(TitleBarShowClosePoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "showClose", args[0] is cast to Boolean and auto-unboxed to
                            // boolean, so Boolean.TRUE becomes true. A null element throws
                            // NullPointerException, and a String "true" throws ClassCastException.
                            // Other names throw MismatchMethodException.
                            switch (methodName) {
                                case "showClose":
                                    ((TitleBarShowClosePoint) extension).showClose((Boolean) args[0]);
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
