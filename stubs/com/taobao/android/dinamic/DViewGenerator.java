// Stand-in for the Dinamic (v2) renderer's view generator: templates (downloaded from the network)
// are not rendered; each template gets an empty container view for its caller to add and bind, and
// the templates it is asked to pre-render are kept.
package com.taobao.android.dinamic;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamic.view.ViewResult;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DViewGenerator {

    private static final DViewGenerator DEFAULT = new DViewGenerator();

    public static DViewGenerator defaultViewGenerator() {
        return DEFAULT;
    }

    private final Set<String> preRendered = new CopyOnWriteArraySet<>();

    /** Marks each template (name and version) as pre-rendered. */
    public void preRender(Context context, List<DinamicTemplate> templates) {
        for (DinamicTemplate template : templates) {
            if (template != null && template.name != null) {
                preRendered.add(template.name + "_" + template.version);
            }
        }
    }

    public ViewResult createView(Context context, ViewGroup parent, DinamicTemplate template, Object dinamicContext) {
        FrameLayout view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewResult(view);
    }
}
