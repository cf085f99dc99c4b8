/*
 * A fun interface, so a lambda can implement it; the mode passed may be null.
 */
package app.core

import actionmode.SupportActionMode

/** Told when a support action mode has finished. */
fun interface SupportCallback {
    fun onSupportActionModeFinished(mode: SupportActionMode?)
}
