/*
 * Pairs a context with a Boolean flag, both read-only.
 */
package contexts

import android.content.Context

class ContextHolder(val context: Context, val flag: Boolean)
