/*
 * Checks the DoPoint helpers of the page show and hide point. Before any extension is registered,
 * a show call reaches nothing. After registration, show and hide both reach the extension with the
 * same page object, and a call with a null page reaches nothing.
 */
package com.alibaba.ariver.app.api.point.page;

import static org.junit.Assert.assertEquals;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** A page's real show and hide reach the extension registered for the point. */
public class PageRealShowHidePointTest {

    @Test
    public void showAndHideReachTheRegisteredExtension() {
        final List<String> calls = new ArrayList<>();
        Page page = new Page() {
        };
        PageRealShowHidePoint.DoPoint.doPageRealShow(page);
        // With no extension registered yet, the first doPageRealShow leaves calls empty.
        assertEquals(0, calls.size());

        ExtensionPoint.register(PageRealShowHidePoint.class, new PageRealShowHidePoint() {
            @Override
            public void onPageRealShow(Page p) {
                calls.add("show:" + (p == page));
            }

            @Override
            public void onPageRealHide(Page p) {
                calls.add("hide:" + (p == page));
            }
        });
        PageRealShowHidePoint.DoPoint.doPageRealShow(page);
        PageRealShowHidePoint.DoPoint.doPageRealHide(page);
        // The call with a null page adds no entry, which is why calls ends with only two.
        PageRealShowHidePoint.DoPoint.doPageRealShow(null);

        assertEquals("[show:true, hide:true]", calls.toString());
    }
}
