package target

/** Marks a place a loaded resource is shown in. */
interface ResourceTarget
