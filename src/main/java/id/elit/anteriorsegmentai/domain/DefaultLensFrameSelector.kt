/*
 * Picks evidence frames for one lens subtype in two passes: the first scores and filters
 * candidates, the second walks the eligible frames best-first and greedily keeps each one spaced
 * far enough from every frame kept so far. Frames that pass but are not kept become alternatives,
 * and too few kept frames turn the result into NoValidFrameSet.
 */
package id.elit.anteriorsegmentai.domain

import kotlin.math.abs

/**
 * Scores each candidate of the requested subtype by the mean of its six quality values, rejects it
 * with all of its reasons at once, and selects the best-ranked eligible frames that lie far enough
 * apart in time.
 */
class DefaultLensFrameSelector(
    private val config: LensFrameSelectorConfig = LensFrameSelectorConfig(),
) : LensFrameSelector {
    override fun select(
        subtype: LensSubtype,
        candidates: List<LensFrameCandidate>,
    ): LensFrameSelectionResult {
        val rejected = mutableMapOf<String, Set<FrameRejection>>()
        val eligible = mutableListOf<RankedLensFrame>()
        // Candidates of other subtypes are dropped here and never appear in rejected.
        for (candidate in candidates.filter { it.subtype == subtype }) {
            val score = with(candidate.quality) {
                listOf(focus, exposure, geometry, visibility, reflectionControl, coverage).average()
            }
            val reasons = candidate.hardFailures.toMutableSet()
            if (!candidate.quality.isValidVector) reasons += FrameRejection.INVALID_QUALITY_VECTOR
            if (score < config.minimumScore) reasons += FrameRejection.BELOW_QUALITY_THRESHOLD
            if (reasons.isEmpty()) eligible += RankedLensFrame(candidate, score) else rejected[candidate.id] = reasons
        }

        val selected = mutableListOf<RankedLensFrame>()
        val alternatives = mutableListOf<RankedLensFrame>()
        // The sort is stable, so equal scores keep input order; a frame within the minimum
        // distance of a better kept frame goes to alternatives, e.g. with a 150 ms minimum, frames
        // at 0, 100 and 200 ms scored high to low keep 0 and 200 and set 100 aside.
        for (frame in eligible.sortedByDescending { it.score }) {
            val spaced = selected.all {
                abs(it.candidate.timestampMs - frame.candidate.timestampMs) >= config.minimumTimestampDistanceMs
            }
            if (spaced && selected.size < config.maximumFrameCount) selected += frame else alternatives += frame
        }

        if (selected.size < config.minimumFrameCount) {
            // The count passed is of eligible frames before spacing, so it can exceed the number
            // that could ever be selected.
            return LensFrameSelectionResult.NoValidFrameSet(subtype, eligible.size, rejected)
        }
        return LensFrameSelectionResult.Success(LensEvidenceSet(subtype, selected, alternatives, rejected))
    }
}
