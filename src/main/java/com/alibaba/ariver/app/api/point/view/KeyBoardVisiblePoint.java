/*
 * Declares a callback for keyboard visibility changes and registers a dispatcher that forwards two
 * String arguments to it. Visibility and height both travel as strings, so any conversion to
 * boolean or number is left to implementations.
 */
package com.alibaba.ariver.app.api.point.view;

import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionOpt;
import com.alibaba.wireless.depdog.Dog;

/**
 * Declares the keyboard-visibility callback itself.
 */
public interface KeyBoardVisiblePoint extends Extension {
    /**
     * Both values arrive as Strings. The dispatcher forwards them as given, so a caller passing
     * "true" and "300" delivers exactly those texts.
     */
    void onKeyboardVisible(String visible, String keyboardHeight);

    @SuppressWarnings("unused")
    class Inner{
        static {
            // Runs once, when Inner is first initialized.
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        public static void setupMethodInvokeOptimizer() {
            // Registers under KeyBoardVisiblePoint.class.
            ExtensionOpt.setupMethodInvokeOptimizer(KeyBoardVisiblePoint.class,
                    new ExtensionOpt.MethodInvokeOptimizer() {
                        static {
                            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
                            Dog.watch(25, "com.alibaba.ariver:ariver-kernel-api");
                        }

                        @Override
                        public Object doMethodInvoke(String methodName, Extension extension, Object[] args) throws Throwable {
                            // For "onKeyboardVisible", args[0] and args[1] are cast to String in
                            // that order. An Integer height would throw ClassCastException rather
                            // than being converted. Null is returned, and other names throw
                            // MismatchMethodException.
                            switch (methodName) {
                                case "onKeyboardVisible":
                                    ((KeyBoardVisiblePoint) extension).onKeyboardVisible((String) args[0], (String) args[1]);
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
