package events

/** Marks an object that receives events. */
interface EventListener
