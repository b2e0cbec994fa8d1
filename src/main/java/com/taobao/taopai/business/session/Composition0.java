/*
 * One method taking a project and an int; here it returns null.
 */
package com.taobao.taopai.business.session;

import com.taobao.taopai.business.project.Project;

public class Composition0 {
    public Object notifyContentChanged(Project arg0, int arg1) {
        return null;
    }
}
