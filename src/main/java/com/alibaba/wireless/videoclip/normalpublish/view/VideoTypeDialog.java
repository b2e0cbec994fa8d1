/*
 * Dialog that lets the user pick a video style and an aspect ratio from two RadioGroups built at
 * runtime from a VideoTypeData config, then hands a VideoTypeModel to an ITypeConfirm callback.
 * setConfig must run before the user interacts: it fills both groups, pre-checks defaults and
 * stores the model that onCheckedChanged mutates. Each checked button has its tag (and, for
 * styles, its text) copied into the model, and the dialog then re-evaluates whether confirm is
 * enabled.
 */
package com.alibaba.wireless.videoclip.normalpublish.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.security.biometrics.face.auth.util.DisplayUtil;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoTypeModel;
import com.alibaba.wireless.videoclip.normalpublish.model.video.VideoTypeData;

public class VideoTypeDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageView close;
    private TextView confirm;
    private RadioGroup type;
    private RadioGroup size;

    private VideoTypeModel model;
    private VideoTypeData config;
    private ITypeConfirm confirmCallback;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public VideoTypeDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.publish_video_type_dialog);
        close = findViewById(R.id.choose_close);
        confirm = findViewById(R.id.choose_confirm);
        type = findViewById(R.id.video_type);
        size = findViewById(R.id.video_size);

        type.setOnCheckedChangeListener(this);
        size.setOnCheckedChangeListener(this);

        close.setOnClickListener(this);
        confirm.setOnClickListener(this);

    }

    /**
     * Expects config, config.proportion and config.style to be non-null; a null model is replaced
     * by a fresh one. Each group shows at most the first three entries.
     */
    public void setConfig(VideoTypeModel model, VideoTypeData config, ITypeConfirm confirm){
        this.model = model;
        if(this.model == null) this.model = new VideoTypeModel();

        this.config = config;
        this.confirmCallback = confirm;

        //Size
        size.removeAllViews();
        size.clearCheck();
        String sizeName = this.model.videoTypeSize;
        // A single offered ratio becomes the default when the model has none saved.
        if(TextUtils.isEmpty(sizeName) && config.proportion.list.size() == 1){
            sizeName = config.proportion.list.get(0);
        }
        for(int i = 0; i < config.proportion.list.size(); i++){
            if(i == 3) break;

            String ratio = config.proportion.list.get(i);

            getView(size, i, ratio, ratio);
            if(ratio.equals(sizeName)){
                // The ID matches the one set in getView (position + 2), so entry 0 is ID 2;
                // checking it fires onCheckedChanged, which stores the ratio in the model.
                size.check(i+2);
            }
        }


        //Type
        type.removeAllViews();
        type.clearCheck();

        String typeName = this.model.videoTypeName;
        // Default order for style: the saved name, then the config default, then the only item if
        // exactly one exists.
        if(TextUtils.isEmpty(typeName)) typeName = config.style.defaultStyle;
        if(TextUtils.isEmpty(typeName) && config.style.list.size() == 1) typeName = config.style.list.get(0).name;

        for(int i = 0; i < config.style.list.size(); i++){
            if(i == 3) break;

            VideoTypeData.StyleItem item = config.style.list.get(i);
            getView(type, i, item.title, item.name);
            if(item.name.equals(typeName)){
                type.check(i+2);
            }
        }

        // Enables confirm only if the pre-checks above left both a style and a ratio in the model.
        check();

    }

    private void getView(RadioGroup group, int position, String text, String tag){
        RadioButton button = new RadioButton(getContext());

        // IDs start at 2, giving 2, 3 and 4 for the three allowed buttons; both groups reuse these
        // IDs, and lookups go through group.findViewById.
        button.setId(position + 2);

        button.setButtonDrawable(null);
        button.setBackgroundResource(R.drawable.bg_publish_video_type_dialog_selector);

        button.setText(text);

        button.setTextSize(12.0f);
        button.setTextColor(getContext().getResources().getColorStateList(R.color.video_type_dialog));

        // The tag is the value written to the model, while the text is what the user sees; for
        // styles these are name and title.
        button.setTag(tag);

        button.setGravity(Gravity.CENTER);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DisplayUtil.dip2px(getContext(), 51),
                DisplayUtil.dip2px(getContext(), 26));
        params.setMargins(0,0, DisplayUtil.dip2px(getContext(), 10),0);
        group.addView(button, params);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choose_close) {
            dismiss();
            // Closing still delivers the model, but only when both a style and a ratio are set,
            // the same state in which check() enables confirm.
            if(confirmCallback != null && model != null && !TextUtils.isEmpty(model.videoType) && !TextUtils.isEmpty(model.videoTypeSize)){
                confirmCallback.confirm(model);
            }
        } else if (v.getId() == R.id.choose_confirm) {
            dismiss();
            if(confirmCallback != null) confirmCallback.confirm(model);
        }
    }

    private void check(){
        if(model == null || TextUtils.isEmpty(model.videoType) || TextUtils.isEmpty(model.videoTypeSize)){
            confirm.setEnabled(false);
        }else{
            confirm.setEnabled(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group == type){
            if(group.findViewById(checkedId) == null) return;
            // Style stores two values: the tag (item name) as videoTypeName and the visible title
            // as videoType, which check() tests.
            model.videoTypeName = (String) group.findViewById(checkedId).getTag();
            model.videoType = ((RadioButton)group.findViewById(checkedId)).getText().toString();
        }

        if(group == size){
            if(group.findViewById(checkedId) == null) return;
            model.videoTypeSize = (String) group.findViewById(checkedId).getTag();
        }

        check();
    }

    public interface ITypeConfirm{
        void confirm(VideoTypeModel model);
    }
}
