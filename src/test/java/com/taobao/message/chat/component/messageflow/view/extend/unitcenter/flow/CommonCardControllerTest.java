/*
 * Plain test of CommonCardController.process, which appends TaskInfo entries to a queue the caller
 * owns. A first call with "ab" sets the controller's remembered content, and its tasks are
 * dropped. "abcde" continues that text and must come out as typing steps, each with its own copy
 * of extra. "xyz" does not continue it and must come out as one immediate task.
 */
package com.taobao.message.chat.component.messageflow.view.extend.unitcenter.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/** A streamed card grows by typing steps, each step with its own copy of the card data; a new text replaces at once. */
public class CommonCardControllerTest {

    private static JSONObject card(String content) {
        JSONObject data = new JSONObject();
        data.put("content", content);
        JSONObject extra = new JSONObject();
        extra.put("cardId", "c1");
        data.put("extra", extra);
        return data;
    }

    @Test
    public void continuedTextIsTypedOutInStepsAndNewTextReplacesAtOnce() {
        CommonCardController controller = new CommonCardController();
        Queue<TaskInfo> queue = new LinkedList<>();
        // Only the controller's memory of "ab" matters here; the tasks it queued are cleared.
        controller.process(card("ab"), queue);
        queue.clear();

        JSONObject next = card("abcde");
        controller.process(next, queue);
        List<String> steps = new ArrayList<>();
        for (TaskInfo task : queue) {
            steps.add(task.getUpdateData().getString("content"));
            // Each step carries a distinct extra object from the input's, yet keeps the cardId
            // value.
            assertNotSame(next.getJSONObject("extra"), task.getUpdateData().getJSONObject("extra"));
            assertEquals("c1", task.getUpdateData().getJSONObject("extra").getString("cardId"));
        }
        // Going from "ab" to "abcde", the three new characters arrive in two steps: "abcd" adds
        // two, then "abcde" adds the last one.
        assertEquals(List.of("abcd", "abcde"), steps);

        queue.clear();
        // "xyz" does not start with the remembered "abcde", so it is not typed out.
        controller.process(card("xyz"), queue);
        assertEquals(1, queue.size());
        // A replacing text is applied at once, with zero delay and the whole content in a single
        // task.
        assertEquals(0L, queue.peek().getTimeDelay());
        assertEquals("xyz", queue.peek().getUpdateData().getString("content"));
    }
}
