/*
 * Exercises the abuse-check helpers directly and asserts on returned strings or on values captured
 * from callbacks. The service singleton's improve masks the character ranges it is given. A
 * service class is called through check with a callback. The seller strategy's handling of a check
 * result is observed by overriding the message sender's sendText.
 */
package com.alibaba.wireless.im.ui.improve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.wireless.im.ui.improve.img.CheckImageServiceEmpty;
import com.alibaba.wireless.im.ui.improve.strategy.SellerImproveStrategy;
import com.taobao.message.chat.api.component.chatinput.InputContract;
import com.taobao.message.chat.message.MessageSender;
import com.taobao.message.datasdk.facade.message.param.TextParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The abuse check's masking of flagged ranges, a check reaching a service that only names it
 * process, and what a seller's checked message becomes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImproveChatServiceTest {

    @Test
    public void flaggedRangesAreMaskedAndBadRangesSkipped() {
        ImproveChatService service = ImproveChatServiceByMNN.getInstance();
        assertEquals("a**def", service.improve("abcdef", "1:3"));
        // Ranges read as start:end with the end excluded. Here 1:3 masks b and c, and 4:5 masks e.
        // x:2 is not a number, 5:9 runs past the six characters and 3:3 is empty, so those three
        // change nothing, which gives a**d*f.
        assertEquals("a**d*f", service.improve("abcdef", "1:3,4:5,x:2,5:9,3:3"));
        assertEquals("abcdef", service.improve("abcdef", "None"));
    }

    @Test
    public void longOrRepeatedFlaggedTextIsMaskedWhereFlagged() {
        ImproveChatService service = ImproveChatServiceByMNN.getInstance();
        // Only the third ab, at positions 6 and 7, is masked even though the same word appears
        // twice before it, so masking follows positions, not matching words.
        assertEquals("ab ab **", service.improve("ab ab ab", "6:8"));
        String stars = new String(new char[60]).replace('\0', '*');
        // A run of 60 characters flagged from 0 to 60 is masked in full, so no shorter length cap
        // applies at this size.
        assertEquals(stars, service.improve(stars.replace('*', 'x'), "0:60"));
    }

    @Test
    public void checkOfAProcessOnlyServiceRunsItsProcess() {
        // A one-element array lets the anonymous callback record that it ran. Asserting right
        // after check returns shows the callback was called synchronously, with a null map.
        final boolean[] answered = {false};
        new CheckImageServiceEmpty().check("/sdcard/a.jpg", new ImproveChatService.Callback() {
            @Override
            public void onSuccess(Map<String, Object> value) {
                assertNull(value);
                answered[0] = true;
            }

            @Override
            public void onFailed() {
            }
        });
        assertTrue(answered[0]);
    }

    @Test
    public void aSellersFlaggedMessageOfCalmToneIsSentAsTyped() {
        List<String> sent = new ArrayList<>();
        MessageSender sender = new MessageSender(0, "c1", "seller", "im_bc") {
            @Override
            public void sendText(TextParam param) {
                sent.add(param.getText());
            }
        };
        // A dynamic proxy implements the input interface with a handler that returns null for
        // every method, so the strategy can use an input without a real view.
        InputContract.IInput input = (InputContract.IInput) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{InputContract.IInput.class}, (proxy, method, args) -> null);
        // The result is flagged as a violation but not a perfect hit, with neutral sentiment and a
        // hit at 0:2. The test expects the text to be sent as typed rather than masked to **llo.
        Map<String, Object> result = new HashMap<>();
        result.put("is_violate", "1");
        result.put("is_perfect_hit", "0");
        result.put("sentiment_label", "neutral");
        result.put("hit_position", "0:2");
        new SellerImproveStrategy(null, null, input, sender, ImproveChatServiceByMNN.getInstance())
                .handlerAbuse(null, "hello", result);
        // The overridden sendText records each sent text; exactly one send, holding the typed
        // word, is expected.
        assertEquals(Arrays.asList("hello"), sent);
    }
}
