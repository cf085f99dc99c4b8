/*
 * Checks that AttrIds.attrIds works as a styleable array for obtainStyledAttributes, so each
 * attribute reads back at its position in that array.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AttrIdsTest {

    @Test
    public void styledAttributesAreIndexedByTablePosition() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dotsSize, "12dp")
                .addAttribute(R.attr.activeDotColor, "#ff0000")
                .build();
        TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(set, AttrIds.attrIds);
        // dotsSize sits at index 2, and 12dp reads as 12 px, which holds at density 1.
        assertEquals(12, a.getDimensionPixelSize(2, -1));
        assertEquals(0xffff0000, a.getColor(0, 0));
        // Index 6 is absent from the set, so the default -1 comes back.
        assertEquals(-1, a.getDimensionPixelSize(6, -1));
        a.recycle();
    }
}
