/*
 * Contract that turns the candidate frames for one subtype into a selection result.
 */
package id.elit.anteriorsegmentai.domain

interface LensFrameSelector {
    fun select(
        subtype: LensSubtype,
        candidates: List<LensFrameCandidate>,
    ): LensFrameSelectionResult
}
