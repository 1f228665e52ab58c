/*
 * One frame offered to a selector, with its subtype, timestamp, quality and any hard failures
 * already found.
 */
package id.elit.anteriorsegmentai.domain

data class LensFrameCandidate(
    val id: String,
    val subtype: LensSubtype,
    val timestampMs: Long,
    val quality: FrameQuality,
    val hardFailures: Set<FrameRejection> = emptySet(),
)
