// Stand-in for two classes that R8 merged under one short name: androidx.core's ContentInfoCompat
// builder for API 31+, and gson's no-argument-constructor instance creator.
package android.support.v4.media;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.e_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import creators.ObjectCreator;

public final class d_2 implements e_2, ObjectCreator {
    private final int kind;
    private final Object target;
    private final ContentInfo.Builder builder;

    public d_2(ClipData clip, int source) {
        this.kind = 0;
        this.target = null;
        this.builder = new ContentInfo.Builder(clip, source);
    }

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.builder = null;
    }

    @Override
    public void j(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat c() {
        return ContentInfoCompat.toContentInfoCompat(builder.build());
    }

    // Kind 26: a new instance through the no-argument constructor in target.
    @Override
    public Object construct() {
        Constructor<?> constructor = (Constructor<?>) target;
        try {
            return constructor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
