// Stand-in for Material's BottomSheetDragHandleView; it holds its sheet's state itself.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class BottomSheetDragHandleView extends ImageView {
    public boolean attached;
    public boolean fitToContents = true;
    public boolean skipHalfExpanded;
    public boolean clickToExpand;
    public int sheetState = 4;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    // A click on the handle: expands or collapses the attached sheet (3 expanded, 4 collapsed,
    // 6 half expanded); false without a sheet. v is unused.
    public static boolean b(BottomSheetDragHandleView h, View v) {
        if (!h.attached) {
            return false;
        }
        boolean half = !h.fitToContents && !h.skipHalfExpanded;
        int s = h.sheetState;
        // The state changes at once; Material's sheet settles into it first.
        h.sheetState = s == 4 ? (half ? 6 : 3) : s == 3 ? (half ? 6 : 4) : h.clickToExpand ? 3 : 4;
        return true;
    }
}
