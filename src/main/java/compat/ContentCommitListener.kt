/*
 * One call delivers the content, its int flags and an optional options Bundle.
 */
package compat

import android.os.Bundle
import input.ContentInfoHolder

/** Takes content that an input method commits; true means it was all consumed. */
interface ContentCommitListener {
    fun commitContent(contentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean
}
