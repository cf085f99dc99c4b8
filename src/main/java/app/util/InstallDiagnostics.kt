/*
 * Declares one no-argument hook, onProfileCompressed, for implementers to act on.
 */
package app.util

interface InstallDiagnostics {
    fun onProfileCompressed()
}
