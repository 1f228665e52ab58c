/*
 * Outcome of a selection, either a finished evidence set or a report of how many frames were
 * eligible and why frames were rejected.
 */
package id.elit.anteriorsegmentai.domain

sealed interface LensFrameSelectionResult {
    data class Success(
        val evidence: LensEvidenceSet,
    ) : LensFrameSelectionResult

    /**
     * The code field defaults to a fixed string, so callers can match on it without naming the
     * type.
     */
    data class NoValidFrameSet(
        val subtype: LensSubtype,
        val eligibleFrameCount: Int,
        val rejected: Map<String, Set<FrameRejection>>,
        val code: String = "NO_VALID_FRAME_SET",
    ) : LensFrameSelectionResult
}
