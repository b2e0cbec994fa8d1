// Stand-in for the account SDK: the carrier one-key sign-in fragment.
package com.ali.user.mobile.login.ui;

public abstract class OneKeyLoginFragment extends BaseLoginFragment {
}
