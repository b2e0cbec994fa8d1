/*
 * Hosts an audio message page: inflates a layout, attaches two view bindings to a view model built
 * over an AudioMessageModel, and drives that model through the fragment lifecycle. Views are bound
 * in onCreateView, and the model and view model are built in onActivityCreated. The model is
 * realized on each resume, unrealized on pause and finished, together with the publish manager, on
 * destroy. A refused permission request finishes the host activity, and a completed upload does
 * the same with the session result as extras.
 */
package com.taobao.taopai.lite.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.api.BusinessModule;
import com.taobao.taopai.api.publish.PublishManager;
import com.taobao.taopai.business.R;
import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.permission.TPPermissionFragment;
import com.taobao.taopai.lite.tracking.AudioMessagePageTracker;
import com.taobao.taopai.workspace.DirectoryLayout;

import java.io.File;

public class AudioMessageFragment extends Fragment {
    /**
     * Matches the permission dialog's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 1;

    private FragmentAudioMessageBinding binding;
    private AudioMessageViewBinding viewBinding;
    private AudioMessageViewModel viewModel;
    private AudioMessageModel model;
    private PublishManager publishManager;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.taopai_lite_fragment_audio_message, container, false);

        // Both bindings wrap the same root view; they get the view model only in onActivityCreated
        // and are unbound in onDestroyView.
        binding = new FragmentAudioMessageBinding(rootView);
        viewBinding = new AudioMessageViewBinding(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        binding.unbind();
        viewBinding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getContext();
        publishManager = BusinessModule.getPublishManager(context);

        File cache = DirectoryLayout.getProcessCacheDirByType(context, "audio-message");
        // The host activity must implement ObjectLocator, or this cast throws.
        TaopaiParams params = (TaopaiParams)((ObjectLocator)getActivity()).locate(null, TaopaiParams.class);
        AudioMessagePageTracker tracker = AudioMessagePageTracker.TRACKER;
        model = new AudioMessageModel(context, cache, publishManager, params, tracker);
        // On completion, onUploadCompletion returns the session result and finishes the activity.
        model.setOnUploadCompletionCallback(this::onUploadCompletion);

        viewModel = new AudioMessageViewModel(context, model, tracker);
        binding.setViewModel(viewModel);
        viewBinding.setViewModel(viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A false result with null missing permissions shows no dialog, and the page stays
        // unrealized.
        if (!model.realize()) {
            final String[] permissions = model.getMissingPermissions();
            if (null != permissions) {
                final DialogFragment fragment = new TPPermissionFragment.Builder()
                        .setPermissions(permissions)
                        .setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Theme_Taopai_Light_PermissionDialog)
                        .get(this, REQUEST_CODE_PERMISSION);
                // The dialog reports back to this fragment under REQUEST_CODE_PERMISSION through
                // onActivityResult.
                fragment.show(getFragmentManager(), null);
            }
        }
    }

    @Override
    public void onPause() {
        if (null != viewModel) {
            // The view model is told of the pause before the model is unrealized.
            viewModel.onPagePause();
        }
        model.unrealize();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The model was given publishManager, so it is finished before that manager is closed.
        model.finish();
        publishManager.close();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            onPermissionDialogResult(resultCode);
        }
    }

    private void onPermissionDialogResult(final int resultCode) {
        // Any result other than RESULT_OK, including a cancel, finishes the host activity; on
        // RESULT_OK nothing happens here.
        if (Activity.RESULT_OK != resultCode) {
            getActivity().finish();
        }
    }

    private void onUploadCompletion() {
        final Bundle extras = model.createSessionResult();
        final Activity activity = getActivity();
        // The model's session bundle is handed back to the caller as result extras before the
        // activity closes.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(extras));
        activity.finish();
    }
}
