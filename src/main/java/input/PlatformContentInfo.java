/*
 * Implements ContentInfoImpl on top of the platform InputContentInfo that the constructor builds.
 * Every method forwards to that object, and unwrap() hands the object itself to callers that need
 * the platform type.
 */
package input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import content.ContentInfoImpl;

/**
 * Committed content backed by the platform's InputContentInfo (API 25 and up).
 */
public final class PlatformContentInfo implements ContentInfoImpl {
    private final InputContentInfo info;

    public PlatformContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Built once here, so the getters return what was passed to the constructor.
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Object unwrap() {
        return info;
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri contentUri() {
        return info.getContentUri();
    }

    @Override
    public Uri linkUri() {
        return info.getLinkUri();
    }
}
