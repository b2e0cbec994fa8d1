// Stand-in for the account SDK's sign-in appearance settings: the screen and fragment classes the app puts in
// place of the SDK's own sign-in pages.
package com.ali.user.mobile.common.api;

public class LoginApprearanceExtensions {

    private Class<?> userLoginActivity;
    private Class<?> loginFragment;
    private Class<?> halfOneKeyFragment;
    private Class<?> oneKeyLoginFragment;
    private Class<?> mobileLoginFragment;
    private Class<?> mobileRegisterFragment;

    public int getActivityEnterAnimation() {
        return 0;
    }

    public boolean isNeedToolbar() {
        return true;
    }

    public void setUserLoginActivity(Class<?> activity) {
        userLoginActivity = activity;
    }

    public void setFullyCustomizeLoginFragment(Class<?> fragment) {
        loginFragment = fragment;
    }

    public void setFullyCustomizeHalfOneKeyFragment(Class<?> fragment) {
        halfOneKeyFragment = fragment;
    }

    public void setFullyCustomizedOneKeyLoginFragment(Class<?> fragment) {
        oneKeyLoginFragment = fragment;
    }

    public void setFullyCustomizeMobileLoginFragment(Class<?> fragment) {
        mobileLoginFragment = fragment;
    }

    public void setFullyCustomizeMobileRegisterFragment(Class<?> fragment) {
        mobileRegisterFragment = fragment;
    }

    public Class<?> getFullyCustomizeLoginFragment() {
        return loginFragment;
    }

    public Class<?> getFullyCustomizeMobileLoginFragment() {
        return mobileLoginFragment;
    }
}
