/*
 * Links one 0-to-1 animator to two drawables: each frame turns the fraction into a truncated 0–255
 * alpha for thumb and track, so 0.5 gives 127, and invalidates the host so it redraws.
 */
package widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View

/** Fades a fast-scroll thumb and track in and out; animationState 0 out, 1 fading in, 2 in, 3 fading out. */
class ScrollbarController(host: View, thumb: Drawable, track: Drawable) {
    @JvmField
    var animationState = 0
    @JvmField
    val showHideAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    init {
        showHideAnimator.addUpdateListener {
            val alpha = (it.animatedValue as Float * 255).toInt()
            thumb.alpha = alpha
            track.alpha = alpha
            host.invalidate()
        }
        showHideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Ending exactly at 0 sets state 0 and any other end value sets 2; a cancel also
                // ends the animator, so the state depends on where it stopped.
                animationState = if (showHideAnimator.animatedValue == 0f) 0 else 2
            }
        })
    }
}
