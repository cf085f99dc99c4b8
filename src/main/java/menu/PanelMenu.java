/*
 * Platform menu builder with a pair of calls that pause and restart item-change dispatch;
 * resumeUpdates restarts it.
 */
package menu;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/**
 * The platform menu, whose item-change updates can be held back during a rebuild.
 */
public class PanelMenu extends MenuBuilder {
    public PanelMenu(Context context) {
        super(context);
    }

    public void suspendUpdates() {
        stopDispatchingItemsChanged();
    }

    public void resumeUpdates() {
        startDispatchingItemsChanged();
    }
}
