/*
 * Turns group notice text into a SpannableString with clickable phone numbers, URLs and emails,
 * then sets it on an EditText. Notices up to 100 characters are matched and spanned on the calling
 * thread. Longer ones are matched in AsyncParseTextTask's background step and spanned in its
 * onPostExecute. Spans are applied in a fixed order: phones, then URLs, then emails. A later pass
 * removes earlier spans that lie wholly inside its own match, using the static phoneNumSpans and
 * urlSpans maps keyed by start offset. That static state, and the static context, is shared by
 * every parser instance.
 */
package com.taobao.message.groupchat.component.noticeedit;

import android.content.Context;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.nav.Nav;
import com.taobao.message.chat.message.text.SynchronizedSparseArray;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.PatternsUtil;
import com.taobao.message.uikit.linkify.MessageSpanClickHandler;
import com.taobao.message.uikit.text.style.LongClickLinkMovementMethod;
import com.taobao.message.uikit.text.style.LongClickableSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * groupNotice(群公告的文本格式化处理)
 */
public class GroupNoticeParser {
    private static final String TAG = "GroupNoticeParser";
    /**
     * A notice of exactly 100 characters is still parsed inline; 101 or more goes to the
     * background task.
     */
    private static final int ASYNC_PARSE_LENGTH_LIMIT = 100;
    /**
     * Type codes passed to handleSpanClick and showMessageContextMenu to tell the three kinds of
     * span apart.
     */
    private static final int SPAN_TEXT_PHONE = 0;
    private static final int SPAN_TEXT_URL = 1;
    private static final int SPAN_TEXT_EMAIL = 2;
    /**
     * Held weakly, so a pending parse does not keep the view alive; a cleared reference makes the
     * parse do nothing.
     */
    private WeakReference<EditText> editTextWeakReference;
    /**
     * This is static, so every new parser replaces it. Phone and email clicks use the clicked
     * view's own context rather than this reference.
     */
    private static WeakReference<Context> contextWeakReference;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
    }

    /**
     * 保存电话号码的列表，取消了 url中电话号码的解析
     */
    private static SparseArray<LongClickableSpan> phoneNumSpans = new SynchronizedSparseArray<>();

    /**
     * 保存url链接列表
     */
    private static SparseArray<LongClickableSpan> urlSpans = new SynchronizedSparseArray<>();

    /**
     * Besides storing this instance's EditText, the constructor overwrites the static context used
     * by handleSpanClick for every parser.
     */
    public GroupNoticeParser(Context context, EditText editText) {
        contextWeakReference = new WeakReference<>(context);
        editTextWeakReference = new WeakReference<>(editText);
    }

    /**
     * 群公告的文本解析
     *
     * @param groupNotice 具体的群公告内容字段
     */
    public void parseGroupNotice(String groupNotice) {
        // If the EditText has already been collected, nothing is parsed or set.
        EditText textView = editTextWeakReference.get();
        if (textView == null) {
            return;
        }
        SpannableString spannableString = new SpannableString(groupNotice);
        //长度超过ASYNC_PARSE_LENGTH_LIMIT字符启动异步任务处理
        if (groupNotice.length() > ASYNC_PARSE_LENGTH_LIMIT) {
            new AsyncParseTextTask(textView).execute(spannableString);
        } else {
            // Phones must come first, because disposeUrl and disposeEmail can only remove phone
            // spans that are already recorded in phoneNumSpans.
            disposePhoneNum(getPhoneSpanList(groupNotice), spannableString);
            disposeUrl(getUrlSpanList(groupNotice), spannableString);
            disposeEmail(getEmailSpanList(groupNotice), spannableString);

            textView.setText(spannableString);
            // The shared movement method is installed only when the view does not already have one
            // of this type.
            if (!(textView.getMovementMethod() instanceof LongClickLinkMovementMethod)) {
                textView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * 电话，邮件，url，点击事件触发
     *
     * @param clickContent 被点击的内容
     * @param spanType     点击类型 区分phoneNum,url,email
     */
    private static void handleSpanClick(final String clickContent, int spanType) {
        if (spanType == SPAN_TEXT_URL) {
            String targetUrl = clickContent;
            if (!targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                targetUrl = "http://" + targetUrl;
            }
            Nav.from(Env.getApplication()).toUri(targetUrl);
        } else {
            // Phone and email use the static context, which may be null once collected.
            MessageSpanClickHandler.showMessageContextMenu(contextWeakReference.get(), clickContent, spanType);
        }
    }

    private static List<Span> getUrlSpanList(String groupNotice) {
        // Collects every non-empty match of the web URL pattern with its start and end offsets, in
        // the order found.
        Matcher matcher = PatternsUtil.getWebUrlPattern().matcher(groupNotice);
        List<Span> spanList = new ArrayList<>();
        while (matcher.find()) {
            final String url = matcher.group();
            if (!TextUtils.isEmpty(url)) {
                spanList.add(new Span(url, matcher.start(), matcher.end()));
            }
        }
        return spanList;
    }

    private static void disposeUrl(List<Span> spanList, SpannableString spannableString) {
        // A null list adds no spans; that happens only if the background task never filled its
        // fields.
        if (spanList == null) {
            return;
        }
        for (Span span : spanList) {
            final String url = span.str;
            if (!TextUtils.isEmpty(url)) {
                if (MessageLog.isDebug()) {
                    MessageLog.d(TAG, "Url: onClick [" + url + "]");
                }
                LongClickableSpan urlSpan = new LongClickableSpan() {
                    @Override
                    public void onLongClick(View view) {
                    }

                    @Override
                    public void onDoubleClick(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                        // The click handler captures the URL string, so it does not depend on the
                        // span's position in the text.
                        GroupNoticeParser.handleSpanClick(url, SPAN_TEXT_URL);
                        view.invalidate();
                    }
                };
                // Only phone spans lying wholly inside the URL are removed. With a URL at 10–40, a
                // phone at 20–31 loses its span, but a phone at 5–15 that only overlaps keeps it.
                clearPhoneNumSpan(spannableString, span.start, span.end);
                urlSpan.setStart(span.start);
                urlSpan.setEnd(span.end);
                // Recorded by start offset so clearUrlSpan can find it later; a second URL with
                // the same start replaces the earlier entry.
                urlSpans.put(span.start, urlSpan);
                spannableString.setSpan(urlSpan, span.start, span.end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static List<Span> getEmailSpanList(String groupNotice) {
        Matcher matcher = PatternsUtil.getEmailPattern().matcher(groupNotice);
        List<Span> spanList = new ArrayList<>();
        while (matcher.find()) {
            final String email = matcher.group();
            if (!TextUtils.isEmpty(email)) {
                spanList.add(new Span(email, matcher.start(), matcher.end()));
            }
        }
        return spanList;
    }

    private static void disposeEmail(List<Span> spanList, SpannableString spannableString) {
        if (spanList == null) {
            return;
        }
        for (Span span : spanList) {
            final String email = span.str;
            if (!TextUtils.isEmpty(email)) {
                if (MessageLog.isDebug()) {
                    MessageLog.d(TAG, "Email: onClick [" + email + "]");
                }
                LongClickableSpan emailSpan = new LongClickableSpan() {
                    @Override
                    public void onLongClick(View view) {
                    }

                    @Override
                    public void onDoubleClick(View view) {
                    }

                    @Override
                    public void onClick(View view) {
                        // Unlike URLs, emails and phones open the context menu with the clicked
                        // view's own context.
                        MessageSpanClickHandler.showMessageContextMenu(view.getContext(), email, SPAN_TEXT_EMAIL);
                        view.invalidate();
                    }
                };
                // An email removes both phone and URL spans inside its range, so for an address
                // the email span wins.
                clearPhoneNumSpan(spannableString, span.start, span.end);
                clearUrlSpan(spannableString, span.start, span.end);
                spannableString.setSpan(emailSpan, span.start, span.end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static List<Span> getPhoneSpanList(String groupNotice) {
        Matcher matcher = PatternsUtil.getPhonePattern().matcher(groupNotice);
        // Clears phone spans from any previous parse before matching, so clearPhoneNumSpan only
        // sees spans from the current notice.
        synchronized (phoneNumSpans) {
            phoneNumSpans.clear();
        }
        List<Span> spanList = new ArrayList<>();
        while (matcher.find()) {
            final String phoneNum = matcher.group();
            // Matches shorter than 7 characters are dropped, e.g. "12345" gets no span while
            // "1234567" does.
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 7) {
                spanList.add(new Span(phoneNum, matcher.start(), matcher.end()));
            }
        }
        return spanList;
    }

    private static void disposePhoneNum(List<Span> spanList, SpannableString spannableString) {
        if (spanList == null) {
            return;
        }
        // Cleared again because on the async path this runs later on the main thread, after the
        // background clear.
        phoneNumSpans.clear();
        for (Span span : spanList) {
            final String clickContent = span.str;
            if (MessageLog.isDebug()) {
                MessageLog.d(TAG, "Phone: onClick [" + clickContent + "]");
            }
            LongClickableSpan phoneNumSpan = new LongClickableSpan() {
                @Override
                public void onDoubleClick(View view) {
                }

                @Override
                public void onLongClick(View view) {
                }

                @Override
                public void onClick(View view) {
                    MessageSpanClickHandler.showMessageContextMenu(view.getContext(), clickContent, SPAN_TEXT_PHONE);
                    view.invalidate();
                }
            };
            phoneNumSpan.setStart(span.start);
            phoneNumSpan.setEnd(span.end);
            // Keyed by start offset, so later URL and email passes can remove this span by range.
            phoneNumSpans.put(phoneNumSpan.getStart(), phoneNumSpan);
            spannableString.setSpan(phoneNumSpan, span.start, span.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Removes recorded phone spans whose whole range lies within start–end; spans that only partly
     * overlap stay.
     */
    private static void clearPhoneNumSpan(SpannableString spannableString, int start, int end) {
        synchronized (phoneNumSpans) {
            for (int i = 0; i < phoneNumSpans.size(); i++) {
                int key = phoneNumSpans.keyAt(i);
                LongClickableSpan span = phoneNumSpans.get(key);
                if (span != null && span.getStart() >= start && span.getEnd() <= end) {
                    spannableString.removeSpan(span);
                }
            }
        }
    }

    /**
     * Same containment test as clearPhoneNumSpan, applied to the recorded URL spans.
     */
    private static void clearUrlSpan(SpannableString spannableString, int start, int end) {
        for (int i = 0; i < urlSpans.size(); i++) {
            int key = urlSpans.keyAt(i);
            LongClickableSpan span = urlSpans.get(key);
            if (span != null && span.getStart() >= start && span.getEnd() <= end) {
                spannableString.removeSpan(span);
            }
        }
    }

    /**
     * One pattern match: its text plus the start (inclusive) and end (exclusive) offsets reported
     * by Matcher.
     */
    private static class Span {
        int start;
        int end;
        String str;

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }

        Span(String str, int start, int end) {
            this.start = start;
            this.end = end;
            this.str = str;
        }
    }

    /**
     * Matching runs in doInBackground and the results are stored in the three list fields;
     * onPostExecute then applies the spans on the UI thread, in the same order as the inline path.
     */
    private static class AsyncParseTextTask extends AsyncTask<SpannableString, Void, SpannableString> {
        private WeakReference<EditText> editTextWeakReference;
        private List<Span> phoneNumList;
        private List<Span> urlList;
        private List<Span> emailList;

        static {
            Dog.watch(232, "com.taobao.android:message_groupchat");
        }

        AsyncParseTextTask(EditText textView) {
            editTextWeakReference = new WeakReference<>(textView);
        }

        @Override
        protected void onPostExecute(SpannableString spannableString) {
            // If the view was collected while matching ran, the results are discarded.
            TextView textView = editTextWeakReference.get();
            if (textView != null) {
                disposePhoneNum(phoneNumList, spannableString);
                disposeUrl(urlList, spannableString);
                disposeEmail(emailList, spannableString);
                textView.setText(spannableString);
                if (!(textView.getMovementMethod() instanceof LongClickLinkMovementMethod)) {
                    textView.setMovementMethod(LongClickLinkMovementMethod.getInstance());
                }
            }
        }

        @Override
        protected SpannableString doInBackground(SpannableString... params) {
            // Only the first argument is used; the same SpannableString is returned so
            // onPostExecute can add spans to it.
            SpannableString spannableString = params[0];
            //电话解析
            phoneNumList = getPhoneSpanList(spannableString.toString());
            //url解析
            urlList = getUrlSpanList(spannableString.toString());
            //邮箱解析
            emailList = getEmailSpanList(spannableString.toString());
            return spannableString;
        }
    }
}
