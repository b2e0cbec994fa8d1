/*
 * Declares an extension that answers a tab bar query through a listener instead of a return value,
 * and registers a dispatcher for it. The listener reports either a found TabBarModel or a request
 * to show the default tab bar, so results may arrive after queryTabBarInfo itself has returned.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.app.api.ui.tabbar.model.TabBarModel;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the tab bar query extension.
 */
public interface TabBarInfoQueryPoint extends Extension {
    /**
     * Returns nothing. The outcome is delivered only through the listener passed in.
     */
    void queryTabBarInfo(OnTabBarInfoQueryListener listener);

    /**
     * Declares the two outcomes, a found model or a fallback to the default, each as its own
     * method.
     */
    interface OnTabBarInfoQueryListener{
        /**
         * 查询到TabBar信息
         * @param tabBar 查询到的TabBar信息
         */
        void onTabInfoGot(TabBarModel tabBar);

        /**
         * 未查询到TabBar信息，使用默认的TabBar
         */
        void showDefaultTabBar();
    }

    @SuppressWarnings("unused")
    class  Inner{
        static {
            // Runs once, on first initialization of Inner.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Binds the optimizer to TabBarInfoQueryPoint.class. Nothing is registered until this
            // is called.
            ExtensionOpt.setupMethodInvokeOptimizer(TabBarInfoQueryPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "queryTabBarInfo", args[0] is cast to OnTabBarInfoQueryListener
                            // and passed on. The dispatcher then returns null at once, because the
                            // query's answer comes through that listener and not through this
                            // return value. Other names throw MismatchMethodException.
                            switch (methodName) {
                                case "queryTabBarInfo":
                                    ((TabBarInfoQueryPoint) extension).queryTabBarInfo((OnTabBarInfoQueryListener) args[0]);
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
