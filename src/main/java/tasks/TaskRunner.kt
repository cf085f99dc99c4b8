package tasks

/**
 * Empty singleton object with no members.
 */
object TaskRunner
