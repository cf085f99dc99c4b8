/*
 * A bare fragment subclass that adds nothing to its base.
 */
package code.name.monkey.retromusic.fragments.home

class HomeFragment : androidx.fragment.app.D_2()
