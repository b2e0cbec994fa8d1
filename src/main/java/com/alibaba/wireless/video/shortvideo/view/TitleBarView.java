/*
 * Header bar built from XML. The constructor inflates the header layout into this RelativeLayout
 * and caches four of its child views. Afterwards setTitle and setNum write text into the title
 * view and the counter view.
 */
package com.alibaba.wireless.video.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.shortvideo.R;

public class TitleBarView extends RelativeLayout {

    private TextView title_cancel;
    private RelativeLayout title_back;
    private TextView title_content;
    private TextView title_content_num;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.activity_video_header, this);
        title_cancel = findViewById(R.id.title_cancel);
        title_back = findViewById(R.id.title_back);
        title_content = findViewById(R.id.title_content);
        title_content_num = findViewById(R.id.title_content_num);
    }

    public void setTitle(String title) {
        // findViewById returns null when the layout lacks the id, so this check turns the call
        // into a no-op instead of throwing.
        if (title_content != null){
            title_content.setText(title);
        }
    }

    public void setNum(int position, int size) {
        if (title_content_num != null){
            // The leading empty string makes + concatenate instead of adding, so setNum(3, 10)
            // shows "3/10" rather than a sum.
            title_content_num.setText("" + position + "/" + size);
        }
    }
}
