/*
 * An empty fragment whose nested PageItem class holds no members either.
 */
package com.taobao.taopai.business.image.edit.fragment;

import androidx.fragment.app.Fragment;

public class ImageMultipleEditFragment extends Fragment {
    public static class PageItem {
    }
}
