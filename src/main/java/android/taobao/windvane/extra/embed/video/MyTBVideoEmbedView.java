/*
 * A plain FrameLayout that adds no behaviour, with one constructor for code and one for layout
 * XML.
 */
package android.taobao.windvane.extra.embed.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyTBVideoEmbedView extends FrameLayout {
    public MyTBVideoEmbedView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this one with the XML attributes.
     */
    public MyTBVideoEmbedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
