// Stand-in for the colour-picker dialog's ObservableSeekBar.
package com.afollestad.materialdialogs.color.view;

import android.content.Context;
import android.widget.SeekBar;

import app.listeners.SeekBarListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ObservableSeekBar extends SeekBar {
    // Called with the new progress; c limits that to changes made by the user.
    public Function1<? super Integer, Unit> b;
    public boolean c;

    public ObservableSeekBar(Context context) {
        super(context);
        setOnSeekBarChangeListener(new SeekBarListener(1, this));
    }
}
