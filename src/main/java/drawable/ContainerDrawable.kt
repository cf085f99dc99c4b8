/*
 * Cross-fades from the child being replaced to a newly selected child drawable. select records
 * fade deadlines and calls animate. animate sets each child's alpha from the time left and, while
 * a fade runs, posts the animation runnable through scheduleSelf. draw paints the outgoing child
 * under the incoming one.
 */
package drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.listeners.TaskRunner

/** Shows one child at a time, cross-fading to a newly selected one over [fadeDuration] ms. */
class ContainerDrawable(private val fadeDuration: Int) : Drawable() {
    var selected: Drawable? = null
    var previous: Drawable? = null
    /**
     * Uptime in ms when the fade-in ends; 0 means no fade-in is running.
     */
    private var enterEnd = 0L
    private var exitEnd = 0L
    private val animation = TaskRunner(26, this)

    fun select(child: Drawable) {
        previous = selected
        selected = child
        enterEnd = SystemClock.uptimeMillis() + fadeDuration
        // With no previous child, exitEnd stays 0 so animate skips the fade-out branch.
        exitEnd = if (previous == null) 0 else enterEnd
        animate(true)
    }

    fun animate(schedule: Boolean) {
        val now = SystemClock.uptimeMillis()
        var animating = false
        selected?.takeIf { enterEnd != 0L }?.let {
            if (enterEnd <= now) {
                it.alpha = 255
                enterEnd = 0
            } else {
                // Alpha grows as time passes: with fadeDuration 300 and 150 ms left, 150 * 255 /
                // 300 = 127, so alpha is 255 - 127 = 128.
                it.alpha = 255 - ((enterEnd - now) * 255 / fadeDuration).toInt()
                animating = true
            }
        }
        previous?.takeIf { exitEnd != 0L }?.let {
            if (exitEnd <= now) {
                it.setVisible(false, false)
                previous = null
                exitEnd = 0
            } else {
                it.alpha = ((exitEnd - now) * 255 / fadeDuration).toInt()
                animating = true
            }
        }
        // While either fade runs, it posts again about 16 ms later; passing false updates the
        // alphas once.
        if (schedule && animating) scheduleSelf(animation, now + 16)
    }

    override fun draw(canvas: Canvas) {
        previous?.draw(canvas)
        selected?.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        selected?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        selected?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
