/*
 * Marker interface with no members, used to type view state.
 */
package state

interface ViewState
