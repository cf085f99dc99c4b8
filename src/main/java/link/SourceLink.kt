package link

import flow.Sink
import flow.Source

/** Links a source to the sink it feeds. */
class SourceLink(val source: Source, val sink: Sink)
