package actionmode

/** Marks a support action mode callback; its methods are found on the implementing class. */
interface ModeCallback
