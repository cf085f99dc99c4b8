package accessibility

/** Arguments of an accessibility action. */
interface CommandArguments
