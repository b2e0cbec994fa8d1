/*
 * Plain JUnit test of ImageItemConvertUtil.convert on messages built by message(). A
 * TemporaryFolder gives one real file and paths to files that are never created. A video message
 * (105) becomes a VideoItem, a picture (102) becomes a FullImageItem, and type 101 converts to
 * null.
 */
package com.taobao.message.chat.component.group.feature.input.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.message.uibiz.mediaviewer.base.FullImageItem;
import com.taobao.message.uikit.media.query.bean.VideoItem;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.Message;
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MsgCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Which file of a media message the viewer shows: local files only while they exist, else the links. */
public class ImageItemConvertUtilTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so the "gone" paths
     * never exist.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds a message with only a type, its original data map and a fixed message code, which is
     * all the conversion is given.
     */
    private static Message message(int type, Map<String, Object> data) {
        Message message = new Message();
        message.setMsgType(type);
        message.setOriginalData(data);
        message.setCode(new MsgCode("m1", "c1"));
        return message;
    }

    @Test
    public void localFilesWinOnlyWhileTheyExist() throws Exception {
        // newFile creates the file on disk, so this local path passes any existence check.
        File video = folder.newFile("v.mp4");
        Map<String, Object> data = new HashMap<>();
        data.put("url", "https://v.example/v.mp4");
        data.put("pic", "https://v.example/v.jpg");
        data.put("localVideoPath", video.getPath());
        data.put("localPicPath", new File(folder.getRoot(), "gone.jpg").getPath());
        // The video keeps its existing local file, while its cover, whose local file is missing,
        // falls back to the "pic" URL.
        VideoItem item = (VideoItem) ImageItemConvertUtil.convert(message(105, data));
        assertEquals(1, item.getType());
        assertEquals(video.getPath(), item.getVideoPath());
        assertEquals("https://v.example/v.jpg", item.getImagePath());

        Map<String, Object> picture = new HashMap<>();
        picture.put("url", "https://img.example/p.jpg");
        picture.put("localUrl", new File(folder.getRoot(), "gone.png").getPath());
        // With its local file missing, the picture uses the remote URL for both its path and its
        // URL.
        FullImageItem image = (FullImageItem) ImageItemConvertUtil.convert(message(102, picture));
        assertEquals("https://img.example/p.jpg", image.getImagePath());
        assertEquals("https://img.example/p.jpg", image.getImageUrl());

        // Type 101 gives null even with the same picture data, so the type alone decides whether
        // an item is made.
        assertNull(ImageItemConvertUtil.convert(message(101, picture)));
    }
}
