// Stand-in for androidx.core's ViewCompat.performReceiveContent.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public class ViewCompat {
    // The part of payload the view did not consume, or null; below API 31 nothing is consumed.
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        // androidx below 31 still asks a listener set via ViewCompat.
        if (Build.VERSION.SDK_INT < 31) {
            return payload;
        }
        ContentInfo p = payload.toContentInfo();
        ContentInfo r = view.performReceiveContent(p);
        return r == null ? null : r == p ? payload : ContentInfoCompat.toContentInfoCompat(r);
    }
}
