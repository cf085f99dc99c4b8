package compat

/** The arguments of a [ViewCommand]. */
interface CommandArgs
