/*
 * An AppCompat activity subclass that adds no behaviour of its own.
 */
package com.taobao.taopai.business.image.edit;

import androidx.appcompat.app.AppCompatActivity;

public class ImageMultipleEditActivity extends AppCompatActivity {
}
