/*
 * A LinearLayoutManager subclass that adds no behaviour; both constructors pass their arguments
 * straight to the matching LinearLayoutManager constructors.
 */
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * 列表通用的 LinearLayoutManager
 */
public class CommonLayoutManager extends LinearLayoutManager {

    public CommonLayoutManager(Context context) {
        super(context);
    }

    public CommonLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
