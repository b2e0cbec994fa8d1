/*
 * Defines one publish flow that PublishVideoActivity delegates to. init reads the starting state,
 * the add, del and click hooks and onActivityResult change it, checkStatus and checkCanUpload push
 * it back to the activity, and submit sends it. Each method that needs the activity receives it as
 * an argument.
 */
package com.alibaba.wireless.videoclip.normalpublish;

import android.content.Intent;
import android.text.SpannableString;

/**
 * 统一发布接口
 */
public interface IVideoPublish {

    boolean hasVideoType();

    public void addVideoType(PublishVideoActivity context);

    public String getTitle();

    public void init(PublishVideoActivity context);

    public void checkCanUpload(PublishVideoActivity context);

    public void checkStatus(PublishVideoActivity context);

    public void submit(PublishVideoActivity context);

    public void addVideo(PublishVideoActivity context);

    public void delVideo(PublishVideoActivity context);

    public void clickVideo(PublishVideoActivity context);

    public void addOffer(PublishVideoActivity context);

    public void delOffer(PublishVideoActivity context);

    public void onActivityResult(PublishVideoActivity context, int requestCode, int resultCode, Intent data);

    public SpannableString uploadHintContent();
}
