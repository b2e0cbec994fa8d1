/*
 * Declares calls that show and hide a toast, naming a default implementation class by string, and
 * registers a dispatcher that unpacks six positional arguments into showToast. The argument order
 * in the dispatcher must match the showToast signature exactly, because each element is cast by
 * position.
 */
package com.alibaba.ariver.app.api.point.view;

import android.content.Context;

import com.alibaba.ariver.kernel.api.annotation.DefaultImpl;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

/**
 * The default implementation is named by a string, so the compiler does not check that the class
 * exists or implements ToastPoint.
 */
@DefaultImpl("com.alibaba.ariver.jsapi.toast.DefaultToastImplExtension")
public interface ToastPoint extends Extension {
    /**
     * Takes a Context, the text, a duration, an icon string and x and y positions, in that order.
     */
    @ThreadType(ExecutorType.UI)
    void showToast(Context context, String content, int duration, String icon,
                   int x, int y);

    /**
     * Takes no arguments.
     */
    @ThreadType(ExecutorType.UI)
    void hideToast();


    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Keyed by ToastPoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(ToastPoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "showToast" with args {ctx, "Saved", 2000, null, 0, 0}, each int
                            // slot is cast to Integer and unboxed, giving duration 2000 and x and
                            // y of 0, while the null icon passes through. A Long or null in an int
                            // slot throws ClassCastException or NullPointerException. "hideToast"
                            // ignores args. Both cases return null, and other names throw
                            // MismatchMethodException.
                            switch (methodName) {
                                case "showToast":
                                    ((ToastPoint) extension).showToast(
                                            (Context) args[0],
                                            (String) args[1],
                                            (int) args[2],
                                            (String) args[3],
                                            (int) args[4],
                                            (int) args[5]);
                                    break;
                                case "hideToast":
                                    ((ToastPoint) extension).hideToast();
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
