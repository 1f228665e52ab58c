/*
 * Six frame quality scores; isValidVector is true only when every score is finite and within 0.0
 * to 1.0 inclusive.
 */
package id.elit.anteriorsegmentai.domain

data class FrameQuality(
    val focus: Double,
    val exposure: Double,
    val geometry: Double,
    val visibility: Double,
    val reflectionControl: Double,
    val coverage: Double,
) {
    val isValidVector: Boolean
        get() = listOf(focus, exposure, geometry, visibility, reflectionControl, coverage)
            .all { it.isFinite() && it in 0.0..1.0 }
}
