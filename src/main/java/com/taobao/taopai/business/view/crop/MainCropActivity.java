/*
 * An AppCompatActivity that adds nothing to its base class.
 */
package com.taobao.taopai.business.view.crop;

import androidx.appcompat.app.AppCompatActivity;

public class MainCropActivity extends AppCompatActivity {
}
