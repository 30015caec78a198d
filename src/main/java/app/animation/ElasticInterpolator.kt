/*
 * Maps animation progress through a decaying sine wave that oscillates around 1 and settles there.
 */
package app.animation

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/**
 * 回弹动画插值器
 *
 */
class ElasticInterpolator
/**
 * 构造
 * @param period 周期
 */
(//周期
        private val period: Float
) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val pow = 2.0.pow(-10.0 * input)
        // Input 0 gives 1·sin(−π/2)+1 = 0.
        return (pow * sin((input - period / 4) * (2.0 * PI) / period) + 1).toFloat()
    }
}
