/*
 * Checks fastjson binding of TaskItem in both directions. On parse, the number score becomes a
 * string, the text 'true' becomes the boolean completed, the unknown key is skipped, and
 * completeActionData stays a JSON object. On serialising, that object is written back and no icon
 * key appears, since none was given.
 */
package com.alibaba.wireless.anchor.publish.component.level.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class TaskItemJsonTest {

    @Test
    public void taskRowIsBoundFromServerJsonAndWrittenBack() {
        TaskItem item = JSON.parseObject("{'title':'Live 3 days','score':10,'completed':'true',"
                + "'completeActionData':{'url':'https://m.example/task','times':2},'unknown':1}", TaskItem.class);
        assertEquals("Live 3 days", item.title);
        assertEquals("10", item.score);
        assertTrue(item.completed);
        assertEquals(2, item.completeActionData.getIntValue("times"));

        JSONObject written = JSON.parseObject(JSON.toJSONString(item));
        assertEquals("https://m.example/task", written.getJSONObject("completeActionData").getString("url"));
        assertFalse(written.containsKey("icon"));
    }
}
