/*
 * Marker type for what a source feeds; it has no members.
 */
package flow

interface Sink
