// Stand-in for androidx.core's ContentInfoCompat: a platform ContentInfo, or its values below API 31.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    private final ContentInfo info;
    private final ClipData clip;
    private final int source;
    private final int flags;
    private final Uri linkUri;
    private final Bundle extras;

    public ContentInfoCompat(ContentInfo info) {
        this.info = info;
        this.clip = info.getClip();
        this.source = info.getSource();
        this.flags = info.getFlags();
        this.linkUri = info.getLinkUri();
        this.extras = info.getExtras();
    }

    public ContentInfoCompat(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.info = null;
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
