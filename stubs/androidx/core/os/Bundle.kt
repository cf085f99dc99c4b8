// Stand-in for androidx.core's bundleOf: a Bundle of the pairs; Long is the one value type the code passes.
package androidx.core.os

import android.os.Bundle

fun bundleOf(vararg pairs: Pair<String, Any?>) = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        // Only Long is stored here; androidx also takes null, String and more.
        when (value) {
            is Long -> putLong(key, value)
            else -> throw IllegalArgumentException("Illegal value type ${value?.javaClass} for key \"$key\"")
        }
    }
}
