/*
 * Starts either the second-level message list or the sub-distribute page from the given context,
 * passing the id through unchanged; a null id becomes a null extra. Neither method adds intent
 * flags.
 */
package com.alibaba.wireless.msg.im.util;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.msg.im.ui.distribute.SubDistributeActivity;
import com.alibaba.wireless.msg.im.ui.message.SecondMessageListActivity;

/**
 * Navigation between the message-centre pages; each page gets the category id as its "id" extra.
 */
public class MsgNavUtil {

    public static void toSecondMessageListPage(Context context, String cateId) {
        Intent intent = new Intent(context, SecondMessageListActivity.class);
        intent.putExtra("id", cateId);
        context.startActivity(intent);
    }

    public static void toSubDistributePage(Context context, String id) {
        Intent intent = new Intent(context, SubDistributeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
