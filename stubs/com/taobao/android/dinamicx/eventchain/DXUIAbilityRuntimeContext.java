// Stand-in for the DinamicX event chain's ability runtime context: the ability kit's runtime context
// of an ability run from a rendered template, carrying that template's DX runtime context.
package com.taobao.android.dinamicx.eventchain;

import com.taobao.android.abilitykit.AKAbilityRuntimeContext;
import com.taobao.android.dinamicx.DXRuntimeContext;

public class DXUIAbilityRuntimeContext extends AKAbilityRuntimeContext {

    private final DXRuntimeContext dxRootViewRuntimeContext;

    public DXUIAbilityRuntimeContext(DXRuntimeContext dxRootViewRuntimeContext) {
        this.dxRootViewRuntimeContext = dxRootViewRuntimeContext;
        setContext(dxRootViewRuntimeContext == null ? null : dxRootViewRuntimeContext.getContext());
    }

    public DXRuntimeContext getDxRootViewRuntimeContext() {
        return dxRootViewRuntimeContext;
    }
}
