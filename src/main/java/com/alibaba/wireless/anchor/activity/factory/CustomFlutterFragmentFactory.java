/*
 * Creates fragments through the class loader given at construction when it is non-null, otherwise
 * through the one the FragmentManager supplies. A class whose fully qualified name equals the
 * Flutter fragment's is built with its public no-arg constructor, and every other class goes
 * through the default FragmentFactory path. Any failure is tracked as a custom event. If the top
 * activity is one of the two live screens, the failure is also logged, a toast is shown and that
 * activity is finished; a plain Fragment is still returned.
 */
package com.alibaba.wireless.anchor.activity.factory;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.alibaba.wireless.anchor.activity.AnchorHomeActivity;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.application.common.ApmManager;
import com.taobao.taolive.sdk.utils.TaoLog;

public class CustomFlutterFragmentFactory extends FragmentFactory {
    private final String TAG = "CustomFlutterFragmentFactory";
    private final ClassLoader mClassLoader;

    public CustomFlutterFragmentFactory(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        try {
            if (mClassLoader != null) {
                classLoader = mClassLoader;
            }
            Class<? extends Fragment> fragmentClass = loadFragmentClass(classLoader, className);
            // The match is on the exact name string, so a subclass or a moved class falls through
            // to super.instantiate.
            if (fragmentClass.getName().equals("com.alibaba.wireless.microsupply.flutter.CustomFlutterFragment")) {
                return fragmentClass.getConstructor().newInstance();
            }
            return super.instantiate(classLoader, className);
        } catch (Throwable e) {
            DataTrack.getInstance().customEvent(TAG, "CustomFlutterFragmentInstantiationException");
            if (ApmManager.getTopActivity() instanceof AnchorHomeActivity || ApmManager.getTopActivity() instanceof ArtcLiveActivity) {
                TaoLog.Loge(TAG, "" + e);
                ToastUtil.showToast("网络异常，请稍后重试");
                ApmManager.getTopActivity().finish();
            }
            // A blank Fragment is returned so the FragmentManager always receives a non-null
            // instance, even after the host activity was finished.
            return new Fragment();
        }
    }
}
