/*
 * Drains a host's pending commits from the front, so a commit that queues another sees it run in
 * the same loop.
 */
package nav

import androidx.fragment.app.I_2

object FragmentCommits {
    /** Runs [host]'s pending commits in order; not allowed once its state is saved. */
    @JvmStatic
    fun executePendingCommits(host: I_2) {
        check(!host.stateSaved) { "Can not perform this action after onSaveInstanceState" }
        while (host.pendingCommits.isNotEmpty()) host.pendingCommits.removeAt(0).run()
    }
}
