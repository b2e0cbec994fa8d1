/*
 * Declares callbacks for clicks on the title and on the subtitle, and registers one dispatcher
 * that selects between them by method name. Neither call takes arguments, so the dispatcher never
 * reads its argument array.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the title and subtitle click callbacks.
 */
public interface TitleBarTitleClickPoint extends Extension {
    /**
     * TitleBar点击事件
     */
    void onTitleClick();

    /**
     * SubTitle点击事件
     */
    void onSubTitleClick();

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, on first initialization of Inner.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Registers under TitleBarTitleClickPoint.class. The registration happens only when
            // this method is called.
            ExtensionOpt.setupMethodInvokeOptimizer(TitleBarTitleClickPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // "onTitleClick" and "onSubTitleClick" each call their own method and
                            // return null, with args unused and so allowed to be null. Names are
                            // compared exactly, so "onSubtitleClick" with a lower-case t falls to
                            // the default and throws MismatchMethodException with
                            // "onSubtitleClick@" plus the class name.
                            switch (methodName) {
                                case "onTitleClick":
                                    ((TitleBarTitleClickPoint) extension).onTitleClick();
                                    break;
                                case "onSubTitleClick":
                                    ((TitleBarTitleClickPoint) extension).onSubTitleClick();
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
