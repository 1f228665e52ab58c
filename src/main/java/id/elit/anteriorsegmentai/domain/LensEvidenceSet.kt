/*
 * Groups the frames chosen for one lens subtype with their alternatives and the rejection reasons
 * keyed by frame id.
 */
package id.elit.anteriorsegmentai.domain

data class LensEvidenceSet(
    val subtype: LensSubtype,
    val selected: List<RankedLensFrame>,
    val alternatives: List<RankedLensFrame>,
    val rejected: Map<String, Set<FrameRejection>>,
)
