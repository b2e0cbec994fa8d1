/*
 * Declares a callback for a click on the title bar's close button and registers a dispatcher that
 * maps the name "onCloseClick" to it. No arguments are passed, and the dispatcher is installed by
 * Inner.setupMethodInvokeOptimizer.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the close-click callback.
 */
public interface TitleBarCloseClickPoint extends Extension {
    /**
     * 标题栏关闭按钮点击事件
     */
    void onCloseClick();

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // PageCloseClick dispatch is keyed by TitleBarCloseClickPoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(TitleBarCloseClickPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // The "onCloseClick" case ignores args, so null is accepted, and it
                            // returns null. A name such as "onClose" on class X does not match and
                            // throws MismatchMethodException with "onClose@X".
                            switch (methodName) {
                                case "onCloseClick":
                                    ((TitleBarCloseClickPoint) extension).onCloseClick();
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
