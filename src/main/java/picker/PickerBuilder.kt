/*
 * Picker options; createIntent puts the chosen image provider, BOTH by default, into an intent
 * extra.
 */
package picker

import android.content.Intent
import com.github.dhaval2404.imagepicker.constant.ImageProvider

/** Options for picking an image; createIntent carries them to the picker. */
class PickerBuilder {
    var provider = ImageProvider.BOTH

    fun createIntent() = Intent().putExtra("extra.image_provider", provider)
}
