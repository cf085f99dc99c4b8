package input

/** Content an input method commits; [impl] is its [content.ContentInfoImpl]. */
class ContentInfoHolder(val impl: Any)
