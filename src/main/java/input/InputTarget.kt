package input

/** Marks a view that takes content from an input method. */
interface InputTarget
