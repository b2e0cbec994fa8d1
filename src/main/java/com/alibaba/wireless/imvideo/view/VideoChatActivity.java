/*
 * An empty activity that ChatNavHelper.callZoom starts or reorders to the front.
 */
package com.alibaba.wireless.imvideo.view;

import androidx.appcompat.app.AppCompatActivity;

public class VideoChatActivity extends AppCompatActivity {
}
