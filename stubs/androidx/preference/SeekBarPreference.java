// Stand-in for androidx's SeekBarPreference, with R8's field names.
package androidx.preference;

import android.content.Context;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends Preference {
    // Value, minimum, tracking touch, updates while dragging, value label.
    public int N;
    public int O;
    public boolean R;
    public boolean W;
    public TextView T;

    public SeekBarPreference(Context context) {
        super(context);
    }

    // Takes the seek bar's value, offset by the minimum, if it changed.
    public void D(SeekBar seekBar) {
        // Unlike androidx, no change listener is asked and the value is not persisted.
        int value = O + seekBar.getProgress();
        if (value != N) {
            N = value;
            if (T != null) {
                T.setText(String.valueOf(value));
            }
        }
    }
}
