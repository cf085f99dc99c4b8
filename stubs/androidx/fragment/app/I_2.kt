// Stand-in for androidx's FragmentManager as a host of pending commits.
package androidx.fragment.app

class I_2 {
    val pendingCommits = ArrayList<Runnable>()
    var stateSaved = false
}
