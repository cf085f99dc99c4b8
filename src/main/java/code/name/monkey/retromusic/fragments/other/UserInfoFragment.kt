/*
 * Declares an empty fragment subclass with no added state.
 */
package code.name.monkey.retromusic.fragments.other

class UserInfoFragment : androidx.fragment.app.D_2()
