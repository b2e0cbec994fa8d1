// Stand-in for the account SDK's sign-up-by-phone page: shows the sign-up agreement that getProtocolModel
// gives (a subclass may replace it).
package com.ali.user.mobile.register.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ali.user.mobile.register.ProtocolModel;

import java.util.LinkedHashMap;

public class AliUserMobileRegisterFragment extends Fragment {

    protected ProtocolModel getProtocolModel() {
        ProtocolModel model = new ProtocolModel();
        model.protocolTitle = "";
        model.protocolItems = new LinkedHashMap<String, String>();
        return model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProtocolModel model = getProtocolModel();
        TextView text = new TextView(inflater.getContext());
        StringBuilder sb = new StringBuilder(model.protocolTitle == null ? "" : model.protocolTitle);
        if (model.protocolItems != null) {
            for (String name : model.protocolItems.keySet()) {
                sb.append(' ').append(name);
            }
        }
        text.setText(sb);
        return text;
    }
}
