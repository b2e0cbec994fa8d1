// Stand-in for the account SDK's sign-in UI entry: keeps the appearance settings the app gives it.
package com.ali.user.mobile.common.api;

public class AliUserLogin {

    private static LoginApprearanceExtensions appearanceExtensions;

    public static void setLoginAppreanceExtions(LoginApprearanceExtensions extensions) {
        appearanceExtensions = extensions;
    }

    public static LoginApprearanceExtensions getAppreanceExtentions() {
        return appearanceExtensions;
    }
}
