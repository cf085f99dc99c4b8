// Stand-in for androidx.core's ContentInfoCompat builder, under the short name the code binds.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface e_2 {
    void j(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoCompat c();
}
