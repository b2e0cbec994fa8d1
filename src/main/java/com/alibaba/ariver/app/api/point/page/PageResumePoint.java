/*
 * Declares one callback for a page resuming and registers a name-keyed dispatcher for it with
 * ExtensionOpt. A caller holding only the string "onPageResume" and an argument array reaches the
 * typed method through doMethodInvoke, once setupMethodInvokeOptimizer has run.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

public interface PageResumePoint extends Extension {
    @ThreadType(ExecutorType.UI)
    void onPageResume(Page page);

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized, and so ahead of the first
            // setupMethodInvokeOptimizer call.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // The PageResumePoint class is the registration key, so the optimizer handles only
            // extensions of this interface.
            ExtensionOpt.setupMethodInvokeOptimizer(PageResumePoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "onPageResume" with args {page}, args[0] is cast to Page (a
                            // wrong type throws ClassCastException) and null is returned because
                            // the callback is void. Any other name throws MismatchMethodException
                            // naming the method and the extension's class, joined by "@".
                            switch (methodName) {
                                case "onPageResume":
                                    ((PageResumePoint) extension).onPageResume((Page) args[0]);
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
