// Stand-in for the snowfall view: a View holding its particles.
package com.jetradarmobile.snowfall

import android.content.Context
import android.view.View
import snow.SnowParticle

class SnowfallView(context: Context) : View(context) {
    @JvmField
    var m: Array<SnowParticle>? = null
}
