/*
 * Limits for frame selection, checked when an instance is built.
 */
package id.elit.anteriorsegmentai.domain

data class LensFrameSelectorConfig(
    val minimumScore: Double = 0.62,
    val minimumFrameCount: Int = 2,
    val maximumFrameCount: Int = 4,
    val minimumTimestampDistanceMs: Long = 180L,
) {
    /**
     * Any failed require throws IllegalArgumentException, for example minimumFrameCount 3 with
     * maximumFrameCount 2.
     */
    init {
        require(minimumScore in 0.0..1.0)
        require(minimumFrameCount > 0)
        require(maximumFrameCount >= minimumFrameCount)
        // Zero is allowed, so frames may share a timestamp.
        require(minimumTimestampDistanceMs >= 0)
    }
}
