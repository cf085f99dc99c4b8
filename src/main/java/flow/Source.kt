/*
 * Marker type for the feeding end of a SourceLink; it has no members.
 */
package flow

interface Source
