/*
 * An AppCompat activity that declares no members and adds nothing to its base class.
 */
package com.taobao.taopai.business.module.upload;

import androidx.appcompat.app.AppCompatActivity;

public class UploadManagerActivity extends AppCompatActivity {
}
