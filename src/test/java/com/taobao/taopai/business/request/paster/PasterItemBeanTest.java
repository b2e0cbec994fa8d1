/*
 * Builds two PasterData objects from one PasterType and the same list of two templates. The
 * resulting items must be equal, unequal, hashed and indexed by template id. A HashSet and
 * List.indexOf built from one set of items must then find an item from the other.
 */
package com.taobao.taopai.business.request.paster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.taobao.taopai.business.request.areffects.ArTemplateListModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PasterItemBeanTest {

    /**
     * Each template gets a tid and a name derived from it, so items with equal tids also have
     * equal names here.
     */
    private static ArTemplateListModel.ArTemplateItemInfo template(String tid) {
        ArTemplateListModel.ArTemplateItemInfo info = new ArTemplateListModel.ArTemplateItemInfo();
        info.tid = tid;
        info.name = "贴纸" + tid;
        return info;
    }

    @Test
    public void itemsFromATemplateListCompareAndHashByTid() {
        ArrayList<ArTemplateListModel.ArTemplateItemInfo> module = new ArrayList<>();
        module.add(template("1024"));
        module.add(template("2048"));
        PasterType type = new PasterType();
        type.name = "normal";
        PasterData first = new PasterData(type, module);
        PasterData again = new PasterData(type, module);

        assertEquals(first.items.get(0), again.items.get(0));
        // Items built from tids 1024 and 2048 must not be equal.
        assertNotEquals(first.items.get(0), again.items.get(1));
        Set<PasterItemBean> seen = new HashSet<>(first.items);
        assertTrue(seen.contains(again.items.get(1)));
        // indexOf uses equals, so the second build's item with tid 2048 is found at index 1 of the
        // first build.
        assertEquals(1, first.items.indexOf(again.items.get(1)));
    }
}
