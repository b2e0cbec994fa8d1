/*
 * An activity whose only addition is a public, mutable TaopaiParams field that other code reads
 * and sets.
 */
package com.taobao.taopai.business;

import androidx.appcompat.app.AppCompatActivity;
import com.taobao.taopai.business.common.model.TaopaiParams;

public class TPEditVideoActivity extends AppCompatActivity {
    public TaopaiParams mTaopaiParams;
}
