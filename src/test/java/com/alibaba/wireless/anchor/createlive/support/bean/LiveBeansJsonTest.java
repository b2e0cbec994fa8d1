/*
 * Parses fixed JSON with fastjson into the live beans and checks nested classes, renamed fields,
 * type conversion and defaults. The second test also writes a bean back to JSON to check the field
 * name holds both ways.
 */
package com.alibaba.wireless.anchor.createlive.support.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

public class LiveBeansJsonTest {

    @Test
    public void streamerModelIsBoundWithItsInnerClassesAndJsonFieldNames() {
        StreamerBaseInfo info = JSON.parseObject("{\"iconImage\":\"https://img.example/a.png\",\"titleList\":[\"A\",\"B\"],"
                + "\"coverImageList\":[{\"coverImage\":\"c1\",\"clickRate\":0.25}],"
                + "\"queryTargetLiveInfo\":{\"id\":\"77\",\"extendInfo\":{\"newProcess\":\"true\",\"is1688App\":\"1\"}},"
                + "\"lastLiveRecord\":{\"feedAttribute\":\"3\",\"title\":\"last\"}}", StreamerBaseInfo.class);

        assertEquals("https://img.example/a.png", info.iconImage);
        // houseNo is absent, so the constructor's -1 stays
        assertEquals(-1, info.houseNo);
        assertEquals("B", info.titleList[1]);
        // 0.25 is exact in float, so a zero tolerance is enough.
        assertEquals(0.25f, info.coverImageList.get(0).clickRate, 0f);
        assertEquals("77", info.queryTargetLiveInfo.id);
        assertEquals("true", info.queryTargetLiveInfo.extendInfo.newProcess);
        assertEquals("1", info.queryTargetLiveInfo.extendInfo.is1688App);
        // The JSON holds the string "3"; fastjson converts it to the int 3.
        assertEquals(3, info.lastLiveRecord.feedAttribute);
        // categoryName is absent from the JSON and stays null.
        assertNull(info.categoryName);
    }

    @Test
    public void settingTrackInfoIsReadAndWrittenUnderItsJsonFieldName() {
        DynamicSettingBean bean = JSON.parseObject("{\"title\":\"Beauty\",\"trackInfo\":{\"uiTrackInfo\":"
                + "{\"Workbench_tool_click\":{\"args\":{\"spm\":\"a.b\"}}}}}", DynamicSettingBean.class);

        // The JSON key Workbench_tool_click must land in the field read by getWorkBenchClick.
        assertEquals("a.b", bean.getTrackInfo().getUiTrackInfo().getWorkBenchClick().getArgs().get("spm"));
        String written = JSON.toJSONString(bean.getTrackInfo().getUiTrackInfo());
        // Writing back must produce the same Workbench_tool_click key, not the Java property name.
        assertEquals("{\"Workbench_tool_click\":{\"args\":{\"spm\":\"a.b\"}}}", written);
    }
}
