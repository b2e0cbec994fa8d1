/*
 * Declares show and hide callbacks for the moment a page is really shown or hidden. DoPoint
 * forwards each event to the extension found for that page. Both helpers build a nullable
 * ExtensionPoint lookup on the page node, so finding no extension is a silent no-op and not an
 * error.
 */
package com.alibaba.ariver.app.api.point.page;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.kernel.api.annotation.ThreadType;
import com.alibaba.ariver.kernel.api.extension.Extension;
import com.alibaba.ariver.kernel.api.extension.ExtensionPoint;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.wireless.depdog.Dog;

public interface PageRealShowHidePoint extends Extension {

        @ThreadType(ExecutorType.UI)
        void onPageRealShow(Page page);

        @ThreadType(ExecutorType.UI)
        void onPageRealHide(Page page);

    class DoPoint {
        static {
            Dog.watch(62, "com.alibaba.ariver:ariver-app-api");
        }

        /**
         * A null page returns before any lookup. Otherwise, an Exception thrown while creating the
         * extension or inside onPageRealShow is caught and printed, so it never reaches the
         * caller. Errors are not Exceptions and still propagate.
         */
        public static void doPageRealShow(Page page) {
            if (page == null) {
                return;
            }
            try {
                // Because of nullable(), create() may return null when nothing is bound to the
                // page, which is why ex is checked before use.
                PageRealShowHidePoint ex = ExtensionPoint.as(PageRealShowHidePoint.class).node(page).nullable().create();
                if (ex != null) {
                    ex.onPageRealShow(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Follows the same steps as doPageRealShow but calls onPageRealHide, so any change to one
         * helper usually belongs in the other.
         */
        public static void doPageRealHide(Page page) {
            if (page == null) {
                return;
            }
            try {
                PageRealShowHidePoint ex = ExtensionPoint.as(PageRealShowHidePoint.class).node(page).nullable().create();
                if (ex != null) {
                    ex.onPageRealHide(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
