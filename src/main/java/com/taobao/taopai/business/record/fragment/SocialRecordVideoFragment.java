/*
 * A bare fragment whose only state is a public TaopaiParams field.
 */
package com.taobao.taopai.business.record.fragment;

import androidx.fragment.app.Fragment;
import com.taobao.taopai.business.common.model.TaopaiParams;

public class SocialRecordVideoFragment extends Fragment {
    public TaopaiParams mTaopaiParams;
}
