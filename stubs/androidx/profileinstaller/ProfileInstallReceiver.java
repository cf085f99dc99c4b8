// Stand-in for androidx.profileinstaller's receiver; only its broadcast result code is used here.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Does nothing; androidx's receiver acts on the broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
