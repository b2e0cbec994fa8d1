package com.taobao.message.chat.component.group.feature.input.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.util.Handler_;
import com.taobao.message.chat.component.chatinput.view.widget.ClipboardEditText;
import com.taobao.message.chat.component.group.feature.input.at.AtPopManager;
import com.taobao.message.chat.component.group.feature.input.at.model.GroupChatMember;
import com.taobao.message.datasdk.facade.inter.IGroupMemberServiceFacade;
import com.taobao.message.kit.util.MsgLog;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.launcher.TaoIdentifierProvider;
import com.taobao.message.launcher.api.MsgSdkAPI;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtEditText extends ClipboardEditText {
    private static final String TAG = "AtEditText ";

    /**
     * 代表所有人的名字
     */
    private static final String ALL_MEMBER = "所有人";

    /**
     * @来表示的所有人名字
     */
    private static final String AT_ALL_MEMBER = "@" + ALL_MEMBER;

    /**
     * @人 正则
     */
    private static final String AT_PATTERN = "@[^@\u2005]+\u2005";

    /**
     * 每段@之间的分隔符
     */
    private static final char AT_SEPARATOR = '\u2005';

    /**
     * 当前群成员
     */
    private final List<GroupChatMember> mGroupChatMembers = new ArrayList<>();

    /**
     * Set by a picker choice or by parsing text that holds the all-members mention; only
     * clearAtTargets, which parseAtTargetsFromText calls first, clears it.
     */
    private boolean isAtAll = false;

    /**
     * addAtNames appends here, but it then calls parseAtTargetsFromText, which clears and refills
     * the list with one entry per distinct name found in the text; getAtTargets returns this same
     * list object.
     */
    private final List<Target> atIds = new ArrayList<>();

    private OnAtListener atListener;

    /**
     * 弹层 mgr
     */
    private AtPopManager mAtPopManager;

    /**
     * 当前@在EditText中的位置
     */
    private int atStartPosition = -1;

    /**
     * 群成员服务
     */
    IGroupMemberServiceFacade mGroupMemberService;

    public AtEditText(Context context) {
        super(context);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AtEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * setFilters replaces the whole filter array, so a filter set before init (for example from
     * layout attributes) no longer applies.
     */
    private void init() {
        addTextChangedListener(new AtTextWatcher());
        setFilters(new InputFilter[]{new MentionInputFilter()});
        mGroupMemberService = MsgSdkAPI.getInstance().getDataService(TaoIdentifierProvider.getIdentifier(AliMemberHelper.getService().getUserId()),"im_bc").getGroupMemberService();
    }

    /**
     * 初始化群成员
     */
    public void initGroupChatMembers(List<GroupChatMember> groupChatMembers) {
        // The member copy is replaced before the pop manager is rebuilt, so the picker is created
        // over the latest list.
        mGroupChatMembers.clear();
        mGroupChatMembers.addAll(groupChatMembers);
        initAtPopManager();
    }

    public void setOnAtListener(OnAtListener atListener) {
        this.atListener = atListener;
    }

    /**
     * 添加与选择人，生成输入框高亮
     */
    public void addAtNames(List<GroupChatMember> nameList) {
        // Only acts while an "@" is pending; confirm and cancel both reset the position to -1, so
        // a repeated confirm inserts nothing.
        if (atStartPosition == -1) {
            return;
        }
        if (nameList != null && !nameList.isEmpty()) {
            List<String> atNameList = new ArrayList<>();
            StringBuilder atNameBuff = new StringBuilder();
            for (GroupChatMember groupChatMember : nameList) {
                // Example: a choice of [all, "bob"] builds AT_ALL_MEMBER + separator + "@bob" +
                // separator, and only "bob" gets a Target here.
                if (groupChatMember.isAtAll()) {
                    isAtAll = true;
                    atNameList.add(ALL_MEMBER);
                    atNameBuff.append(AT_ALL_MEMBER).append(AT_SEPARATOR);
                } else {
                    atNameList.add(groupChatMember.getLoginId());
                    Target target = new Target();
                    target.setTargetId(groupChatMember.getLoginId());
                    atIds.add(target);
                    atNameBuff.append("@").append(groupChatMember.getLoginId()).append(AT_SEPARATOR);
                }
            }
            String atName = atNameBuff.toString();
            SpannableStringBuilder nickNameSpannableString = getSpannableStringBuilder(atName, atNameList);
            Editable editable = getText();
            // Replaces exactly the one "@" typed at atStartPosition, so the picker's text takes
            // the place of that "@" instead of following it; the caret then goes to the end of the
            // inserted text.
            editable.replace(atStartPosition, atStartPosition + 1, nickNameSpannableString);
            setSelection(atStartPosition + atName.length());
            reset();
            if (atListener != null) {
                atListener.onAtComplete(atNameList);
            }
            // Rebuilds the targets from the whole text, which also removes duplicates and drops
            // mentions the user has already deleted.
            parseAtTargetsFromText();
            MsgLog.d(TAG,atIds + " ,isAtAll ? " + isAtAll);
        }
    }

    private static SpannableStringBuilder getSpannableStringBuilder(String atName,
                                                                    List<String> atNameList) {
        SpannableStringBuilder nickNameSpannableString = new SpannableStringBuilder(atName);
        int start = 0;
        for (String nickName : atNameList) {
            atName = "@" + nickName + AT_SEPARATOR;
            int length = atName.length();
            MentionSpan aliMySpan = new MentionSpan(atName);
            nickNameSpannableString.setSpan(aliMySpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += length;
        }
        return nickNameSpannableString;
    }

    /**
     * 恢复默认状态
     */
    private void reset() {
        atStartPosition = -1;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Wraps the keyboard's connection so that its backspace requests pass through
        // performBackspace before normal deletion.
        return new AtInputConnection(ic, true);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        int length = text.length();
        Object[] spans = text.getSpans(0, length, MentionSpan.class);
        for (Object span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // When a selection edge falls strictly inside a mention, that edge snaps to the
            // nearer edge of the mention. Example: span 4..10 has midpoint 7, so 6 goes to 4 and 8 goes to 10.
            // The setSelection call re-enters this method, but the moved edge is then on a mention
            // edge and nothing matches it.
            if (selStart > start && selStart < end) {
                int newStart = selStart < (end - start) / 2 + start ? start : end;
                setSelection(newStart, selStart == selEnd ? newStart : selEnd);
                break;
            } else if (selEnd > start && selEnd < end) {
                // Only the end edge is moved in this case; the start stays where the user put it.
                setSelection(selStart, selEnd < (end - start) / 2 + start ? start : end);
                break;
            }
        }
    }

    /**
     * backspace
     *
     * @return 是否删除了 mention span
     */
    @SuppressWarnings("UnusedReturnValue")
    private boolean performBackspace() {
        int selectionStart = getSelectionStart();
        Editable editable = getText();
        MentionSpan[] spans = editable.getSpans(selectionStart - 1, selectionStart, MentionSpan.class);
        if (spans.length > 0) {
            MentionSpan span = spans[0];
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            if (selectionStart == spanEnd && getSelectionEnd() == selectionStart) {
                editable.delete(spanStart, spanEnd);
                return true;
            }
        }
        return false;
    }

    /**
     * 显示@面板
     */
    private void handlePopShow() {
        // Created lazily in case an "@" is typed before initGroupChatMembers has run.
        if (mAtPopManager == null) {
            initAtPopManager();
        }
        mAtPopManager.show();
    }

    private void initAtPopManager() {
        // 在非activity上下文中使用时强转会有问题
        mAtPopManager = new AtPopManager((Activity) getContext(), mGroupChatMembers);
        // With an empty member list the manager gets no click listener and no initPopView call, so
        // picker confirms and cancels never reach this view.
        if (mGroupChatMembers.isEmpty()) {
            return;
        }
        mAtPopManager.setAtPerformClickListener(new AtPopManager.OnAtPerformListener() {

            @Override
            public void onConfirmClick(List<GroupChatMember> nameList) {
                addAtNames(nameList);
            }

            @Override
            public void onCancelClick() {
                // Cancel notifies the listener and drops the pending position; the typed "@" stays
                // in the text as plain text.
                if (atListener != null) {
                    atListener.onAtCancel();
                }
                reset();
            }
        });
        mAtPopManager.initPopView();
    }

    public boolean isAtAll() {
        return isAtAll;
    }

    public List<Target> getAtTargets() {
        return atIds;
    }

    public void clearAtTargets() {
        atIds.clear();
        this.isAtAll = false;
    }

    /**
     * 从输入框文本中解析出atTargetId列表，
     * 注意，对于@多人，输入：@ 张三 @ 张三，显示成功输入框：@张三 @张三，只有一个id：张三
     * 所以，发送消息时应该以输入框中的@标记，重新解析
     */
    public void parseAtTargetsFromText() {
        // Starts from an empty state so that the result depends only on the text now in the box.
        clearAtTargets();
        String content = getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // use Set to make atIds id distinct.
        Set<String> idSet = new HashSet<>();
        String id;
        Pattern pattern = Pattern.compile(AT_PATTERN);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            String g = matcher.group();
            if (g.length() <= 2) {
                continue;
            }
            //+1 remove @, -1 remove separator
            id = g.substring(1, g.length() - 1);
            // The all-members name sets the flag and is not added as a Target.
            if (ALL_MEMBER.equals(id)) {
                isAtAll = true;
            } else {
                idSet.add(id);
            }
        }
        //将id写入atIds
        for (Iterator<String> iterator = idSet.iterator(); iterator.hasNext(); ) {
            id = iterator.next();
            Target atTarget = new Target();
            atTarget.setTargetId(id);
            atIds.add(atTarget);
        }
    }

    private class AtTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a one-character insertion of "@" that replaces nothing counts; pasted text that
            // contains "@", or "@" typed over a selection, does not start a mention.
            if (count == 1 && before == 0 && s.charAt(start) == '@') {
                atStartPosition = start;
                if (atListener != null) {
                    atListener.onAtStart();
                }
                // Posted with zero delay so the picker opens after the current text-change pass
                // has finished, not in the middle of it.
                Handler_.getInstance().postDelayed(() -> handlePopShow(), 0);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private static class MentionInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest instanceof Spannable) {
                Spannable sdest = (Spannable) dest;
                int length = dest.length();
                Object[] parts = sdest.getSpans(0, length, MentionSpan.class);
                for (Object part : parts) {
                    int sstart = sdest.getSpanStart(part);
                    int send = sdest.getSpanEnd(part);

                    // Returning "" drops the incoming characters and null keeps them. Edits at a
                    // span's edge pass; strictly inside are refused. Example: span 3..8 refuses
                    // input at 5 but allows it at 3 or 8.
                    if (dstart > sstart && dstart < send) {
                        //cursor in middle, block replace.
                        return "";
                    } else if (dend > sstart && dend < send) {
                        //cut out, block replace.
                        return "";
                    }
                }
            }
            return null;
        }
    }

    private class AtInputConnection extends InputConnectionWrapper {

        AtInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a one-character backward delete is intercepted; when performBackspace removes a
            // mention, the wrapped call is skipped.
            if (beforeLength == 1 && afterLength == 0) {
                return performBackspace() || super.deleteSurroundingText(beforeLength, afterLength);
            } else {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the key-down of DEL is intercepted; the matching key-up and all other keys pass
            // through unchanged.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                return performBackspace() || super.sendKeyEvent(event);
            } else {
                return super.sendKeyEvent(event);
            }
        }
    }

    /**
     * onAtStart fires when "@" is typed, onAtComplete after a picker confirm with the chosen names
     * (the all-members entry appears as ALL_MEMBER), and onAtCancel when the picker is cancelled.
     */
    public interface OnAtListener {
        void onAtStart();

        void onAtComplete(List<String> atPeople);

        void onAtCancel();
    }
}
