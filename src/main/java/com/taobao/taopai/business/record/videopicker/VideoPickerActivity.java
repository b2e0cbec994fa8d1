package com.taobao.taopai.business.record.videopicker;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPickerActivity extends AppCompatActivity {
}
