// Stand-in for helpers that R8 merged under one short name: buildSet's finish and a theme colour.
package com.bumptech.glide;

import android.content.res.TypedArray;

import androidx.fragment.app.D_2;

import kotlin.collections.builders.SetBuilder;

public final class d_2 {
    public static SetBuilder q(SetBuilder builder) {
        return (SetBuilder) builder.build();
    }

    // The background colour of the fragment's theme.
    public static int h0(D_2 fragment) {
        TypedArray a = fragment.requireContext().obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        try {
            return a.getColor(0, 0xFFFFFFFF);
        } finally {
            a.recycle();
        }
    }
}
