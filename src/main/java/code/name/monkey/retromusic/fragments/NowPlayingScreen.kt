/*
 * Player screen styles; ordinals follow this declaration order.
 */
package code.name.monkey.retromusic.fragments

enum class NowPlayingScreen { Flat, Normal, Material, Color, Classic, Blur, Simple }
