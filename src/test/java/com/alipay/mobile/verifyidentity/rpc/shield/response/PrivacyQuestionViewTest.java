/*
 * Builds a query result holding one question with one option, writes it with Java serialization
 * into a byte array, reads it back and checks the option's display text. Every object in that
 * graph, the singleton lists included, must be Serializable or writeObject throws
 * NotSerializableException.
 */
package com.alipay.mobile.verifyidentity.rpc.shield.response;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

/** A privacy question query result with its options survives serialization. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyQuestionViewTest {

    @Test
    public void resultWithAnOptionSerializes() throws Exception {
        PrivacyQuestionOptionView option = new PrivacyQuestionOptionView();
        option.displayText = "北京";
        option.value = "1";
        PrivacyQuestionView question = new PrivacyQuestionView();
        question.options = Collections.singletonList(option);
        PrivacyQuestionQueryResult result = new PrivacyQuestionQueryResult();
        result.privacyQuestionQueryView = Collections.singletonList(question);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ObjectOutputStream through try-with-resources before the bytes are taken
        // flushes its buffered block data; reading an unflushed array can end early with an
        // exception.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(result);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            PrivacyQuestionQueryResult read = (PrivacyQuestionQueryResult) in.readObject();
            assertEquals("北京", read.privacyQuestionQueryView.get(0).options.get(0).displayText);
        }
    }
}
