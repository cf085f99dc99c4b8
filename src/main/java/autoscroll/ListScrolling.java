/*
 * Static bridge that forwards a pixel distance to ListView.scrollListBy.
 */
package autoscroll;

import android.widget.ListView;

public final class ListScrolling {
    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
