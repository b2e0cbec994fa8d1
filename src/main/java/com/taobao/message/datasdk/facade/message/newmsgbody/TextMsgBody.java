/*
 * A text message body that keeps its fields in the inherited originData map: text, urls, at
 * targets and the at_all flag. The quote is kept in the dynamic ext under "qt". The setters ignore
 * empty or null input, so a value already stored stays in place. getAtids accepts the stored at
 * list in several shapes: Target objects, JSON objects, or a JSON string.
 */
package com.taobao.message.datasdk.facade.message.newmsgbody;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.message.kit.util.CollectionUtil;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.ValueUtil;
import com.taobao.messagesdkwrapper.messagesdk.model.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TextMsgBody extends BaseMsgBody {

    public static final String QUOTE = "qt";

    public static final String AT_ALL_USER_ID = "#ALL";

    public TextMsgBody(Map<String, Object> originData) {
        super(originData);
    }

    public TextMsgBody(Map<String, Object> originData, Map<String, Object> dynamicExt) {
        super(originData, dynamicExt);
    }

    /**
     * 设置消息正文
     *
     * @param text
     */
    public void setText(String text) {
        // Empty or null text leaves any existing "text" entry unchanged rather than clearing it.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        originData.put("text", text);
    }

    /**
     * 获取正文内容
     *
     * @return
     */
    public String getText() {
        return ValueUtil.getString(originData, "text");
    }

    /**
     * 设置输入框中收集到的url
     *
     * @param urls
     */
    public void setUrls(String urls) {
        if (TextUtils.isEmpty(urls)) {
            return;
        }
        originData.put("urls", urls);
    }

    public String getUrls() {
        return ValueUtil.getString(originData, "urls");
    }

    /**
     * 设置被at用户
     *
     * @param atids
     */
    public void setAtids(List<Target> atids) {
        // Each target is stored as an object holding both targetId and targetType, the shape
        // getAtids rebuilds through Target.obtain.
        if (CollectionUtil.isEmpty(atids)) {
            return;
        }
        JSONArray newAtids = new JSONArray();
        for (Target atid : atids) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("targetId", atid.getTargetId());
            jsonObject.put("targetType", atid.getTargetType());
            newAtids.add(jsonObject);
        }
        originData.put("atids", newAtids);
    }

    /**
     * Stores only the bare id strings under the same "atids" key. If read back through getAtids, a
     * list whose first element is a string matches neither branch there and yields null.
     */
    public void setAtIdsForGroupChat(List<Target> atids) {
        if (CollectionUtil.isEmpty(atids)) {
            return;
        }
        JSONArray newAtids = new JSONArray();
        for (Target atid : atids) {
            newAtids.add(atid.getTargetId());
        }
        originData.put("atids", newAtids);
    }

    /**
     * 设置atAll
     *
     * @param atAll
     */
    public void setAtAll(boolean atAll) {
        originData.put("at_all", atAll);
    }

    public boolean isAtAll() {
        return ValueUtil.getBoolean(originData, "at_all");
    }


    /**
     * 获取被at用户
     *
     * @return
     */
    public List<Target> getAtids() {
        // Only the first element decides how the list is read. An absent key or an empty list
        // yields null. A list of Target is returned as the same list, and a list of JSONObject is
        // rebuilt element by element.
        if (!originData.containsKey("atids")) {
            return null;
        }
        Object value = originData.get("atids");

        if (value instanceof List) {
            List atList = (List) value;
            if (atList.size() == 0) {
                return null;
            }
            if (atList.get(0) instanceof Target) {
                return atList;
            } else if (atList.get(0) instanceof JSONObject) {
                List<Target> atids = new ArrayList<>();
                for (JSONObject atid : (List<JSONObject>) atList) {
                    atids.add(Target.obtain(atid.getString("targetType"), atid.getString("targetId")));
                }
                return atids;
            }
        } else if (value instanceof String) {
            try {
                return JSON.parseArray((String) value, Target.class);
            } catch (Exception e) {
                MessageLog.e("BaseMsgBody", Log.getStackTraceString(e));
                return null;
            }
        }
        return null;
    }

    public void setQt(Quote quote) {
        // A null quote leaves any quote already in the dynamic ext in place.
        if (quote == null) {
            return;
        }
        setDynamicExt(QUOTE, quote);
    }

    public Quote getQt() {
        return MessageBodyUtil.getQuote(getDynamicExt(), QUOTE);
    }
}
