/*
 * An activity that adds no behaviour of its own to AppCompatActivity.
 */
package com.alibaba.wireless.video.publish;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseVideoTemplateActivity extends AppCompatActivity {
}
