// Stand-in for androidx.core's ContentInfoCompat: a platform ContentInfo, or its values below API 31.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    private ContentInfo info;
    private ClipData clip;
    private int source;
    private int flags;
    private Uri linkUri;
    private Bundle extras;

    public ContentInfoCompat(ContentInfo info) {
        this.info = info;
    }

    /**
     * Public here, unlike androidx, whose ContentInfoCompat has no public constructor and is built
     * through ContentInfoCompat.Builder.
     */
    public ContentInfoCompat(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public static ContentInfoCompat toContentInfoCompat(ContentInfo info) {
        return new ContentInfoCompat(info);
    }

    public ContentInfo toContentInfo() {
        if (info != null) {
            return info;
        }
        return new ContentInfo.Builder(clip, source).setFlags(flags).setLinkUri(linkUri).setExtras(extras).build();
    }
}
