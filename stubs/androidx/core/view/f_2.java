// Stand-in for androidx.core's ContentInfoCompat builder below API 31, under the short name the code binds.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class f_2 implements e_2 {
    public ClipData b;
    public int c;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void j(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat c() {
        // Flags are always 0 here; androidx keeps the ones set by setFlags.
        return new ContentInfoCompat(b, c, 0, linkUri, extras);
    }
}
