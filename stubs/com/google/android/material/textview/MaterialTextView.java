// Stand-in for Material's MaterialTextView.
package com.google.android.material.textview;

import android.content.Context;
import android.widget.TextView;

public class MaterialTextView extends TextView {
    public MaterialTextView(Context context) {
        super(context);
    }
}
