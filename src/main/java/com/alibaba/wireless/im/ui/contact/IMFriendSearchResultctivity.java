/*
 * Lists the contacts passed in the intent's "data" extra with the platform's two-line list row:
 * shown name on top, login id below. The adapter shows the same list the click handler reads, so
 * row positions match list indices.
 */
package com.alibaba.wireless.im.ui.contact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The users a friend search found (the "data" extra, a list of IMContactModel); a tap opens the
 * user's detail page.
 */
public class IMFriendSearchResultctivity extends WWBaseActivity {

    private List<IMContactModel> mUsers = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_friend_search_result);
        Object data = getIntent().getSerializableExtra("data");
        // A missing or non-list extra leaves the list empty; the element type is not checked here.
        if (data instanceof List) {
            mUsers = (List<IMContactModel>) data;
        }
        ListView listView = (ListView) findViewById(R.id.friend_search_result_list);
        // text1 is given as the field id, so the base class first writes the item's toString
        // there; getView then rewrites both lines.
        listView.setAdapter(new ArrayAdapter<IMContactModel>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1, mUsers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                IMContactModel user = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(user.getShowName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(user.getLoginId());
                return view;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IMContactModel user = mUsers.get(position);
                // The login id is passed as the first argument and the user id as the second.
                IMNavHelp.goFriendDetail(IMFriendSearchResultctivity.this, user.getLoginId(), user.getUserId());
            }
        });
    }

    @Override
    protected String getCommonTitle() {
        return getString(R.string.im_friend_search_result);
    }
}
