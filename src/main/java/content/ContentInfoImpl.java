/*
 * Callers read the description and two URIs through getters and get an untyped underlying object
 * from unwrap.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that an input method commits: its URI, description and link, and the read grant.
 */
public interface ContentInfoImpl {
    void requestPermission();

    Object unwrap();

    ClipDescription getDescription();

    Uri contentUri();

    Uri linkUri();
}
