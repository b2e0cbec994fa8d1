package com.alibaba.wireless.widget.morebar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.alibaba.wireless.widget.layout.MenuInfo;

import java.util.ArrayList;

/**
 * The title bar's "more" menu as a dialog: it lists the menus passed under "list" by name, and
 * choosing one calls that menu's click listener with its tag.
 */
public class MoreActionListFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<MenuInfo> list = getArguments() != null
            ? getArguments().<MenuInfo>getParcelableArrayList("list") : null;
        final ArrayList<MenuInfo> menus = list != null ? list : new ArrayList<MenuInfo>();
        String[] names = new String[menus.size()];
        for (int i = 0; i < menus.size(); i++) {
            names[i] = menus.get(i).getMenuName();
        }
        return new AlertDialog.Builder(getActivity())
            .setItems(names, (dialog, which) -> {
                MenuInfo menuInfo = menus.get(which);
                if (menuInfo.getClickListener() != null) {
                    menuInfo.getClickListener().OnClickListener(menuInfo.getTagId());
                }
            })
            .create();
    }
}
