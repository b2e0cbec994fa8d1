/*
 * An activity that adds no behavior of its own to AppCompatActivity.
 */
package com.taobao.taopai.business;

import androidx.appcompat.app.AppCompatActivity;

public class TPQNAActivity extends AppCompatActivity {
}
