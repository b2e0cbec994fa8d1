package com.alibaba.wireless.wangwang.util;

import android.app.Activity;
import android.widget.AdapterView;

import com.taobao.uikit.utils.DialogUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers of the chat screens: account names with their site prefix, message dates, amounts and
 * the long-press menu.
 */
public class WWAliUtil {

    /** Site prefixes that an IM account name starts with; each is eight characters long. */
    private static final String[] SITE_PREFIXES = {"cnalichn", "cntaobao", "enaliint", "cnhhupan"};

    public static boolean hasPrefix(String loginId) {
        if (loginId == null) {
            return false;
        }
        for (String prefix : SITE_PREFIXES) {
            if (loginId.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The account name without its site prefix. */
    public static String getName(String loginId) {
        if (hasPrefix(loginId)) {
            return loginId.substring(8);
        }
        return loginId;
    }

    /** Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd", earlier "yyyy-MM-dd". */
    public static String formatMsgDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Date date = new Date(time);
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            }
            if (days == 1) {
                return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
            }
            return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /** An amount in fen (cents) as yuan with two decimals; text that is no number is returned as is. */
    public static String fenToYuan(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return fen;
        }
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    public static void showPopUpDialog(Activity context, List<String> items, AdapterView.OnItemClickListener listener) {
        DialogUtil.showPopUpDialog(context, items, listener);
    }
}
