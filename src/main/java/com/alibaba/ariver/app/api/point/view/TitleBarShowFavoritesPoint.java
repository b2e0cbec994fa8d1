/*
 * Declares a call that sets whether the title bar's favorites control is shown, and registers a
 * dispatcher that turns a name and a Boolean argument into that call. It is the only call in these
 * title bar interfaces marked with ExecutorType.SYNC, not UI.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the favorites-visibility callback.
 */
public interface TitleBarShowFavoritesPoint extends Extension {
    /**
     * 是否显示标题栏收藏按钮
     */
    @ThreadType(ExecutorType.SYNC)
    void showFavorites(boolean visible);


    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Keyed by TitleBarShowFavoritesPoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(TitleBarShowFavoritesPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "showFavorites" with args {Boolean.FALSE}, the value is unboxed
                            // to false and forwarded. A null element fails unboxing with
                            // NullPointerException. The method returns null, and other names throw
                            // MismatchMethodException.
                            switch (methodName) {
                                case "showFavorites":
                                    ((TitleBarShowFavoritesPoint) extension).showFavorites((Boolean) args[0]);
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
