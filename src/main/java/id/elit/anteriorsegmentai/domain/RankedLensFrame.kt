package id.elit.anteriorsegmentai.domain

/** A scored frame candidate. */
data class RankedLensFrame(
    val candidate: LensFrameCandidate,
    val score: Double
)
