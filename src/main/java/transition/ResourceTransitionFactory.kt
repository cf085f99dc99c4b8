/*
 * Implementations receive a possibly null data source plus the first-resource flag.
 */
package transition

import com.bumptech.glide.load.DataSource

/** Picks the transition for a loaded resource from where it came from. */
interface ResourceTransitionFactory {
    fun build(dataSource: DataSource?, isFirstResource: Boolean): ResourceTransition
}
