/*
 * Given a sink, supplies the SourceLink that joins a source to it.
 */
package flow

import link.SourceLink

interface SinkBinder {
    fun onLanguageSelected(sink: Sink): SourceLink
}
