package com.taobao.taopai.business.music2;

import androidx.appcompat.app.AppCompatActivity;

public class TPSelectOtherMusicActivity extends AppCompatActivity {
}
