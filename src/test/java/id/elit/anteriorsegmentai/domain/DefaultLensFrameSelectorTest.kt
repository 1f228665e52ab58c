/*
 * Checks the frame selector's rejection reasons, its inclusive score threshold, its greedy spaced
 * selection and its failure result, using candidates whose six quality values are all equal so
 * that the mean is the given score.
 */
package id.elit.anteriorsegmentai.domain

import id.elit.anteriorsegmentai.domain.LensFrameSelectionResult.NoValidFrameSet
import id.elit.anteriorsegmentai.domain.LensFrameSelectionResult.Success
import org.junit.Assert.assertEquals
import org.junit.Test

class DefaultLensFrameSelectorTest {
    private val selector = DefaultLensFrameSelector()

    private fun frame(id: String, timestampMs: Long, score: Double, subtype: LensSubtype = LensSubtype.NUCLEAR) =
        LensFrameCandidate(id, subtype, timestampMs, FrameQuality(score, score, score, score, score, score))

    private fun ids(frames: List<RankedLensFrame>) = frames.map { it.candidate.id }

    @Test
    fun rejectsACandidateWithAllOfItsReasonsAtOnce() {
        // The 1.5 value is expected to make the vector invalid, and the mean (1.5 + 5 × 0.1) / 6 ≈
        // 0.33 falls below the default threshold, so both reasons join BLINK.
        val broken = LensFrameCandidate(
            "broken", LensSubtype.NUCLEAR, 0L, FrameQuality(1.5, 0.1, 0.1, 0.1, 0.1, 0.1), setOf(FrameRejection.BLINK),
        )

        val rejected = (selector.select(LensSubtype.NUCLEAR, listOf(broken)) as NoValidFrameSet).rejected

        assertEquals(
            setOf(FrameRejection.BLINK, FrameRejection.INVALID_QUALITY_VECTOR, FrameRejection.BELOW_QUALITY_THRESHOLD),
            rejected["broken"],
        )
    }

    @Test
    fun scoreAtTheThresholdIsEligibleAndBelowItIsRejected() {
        // minimumFrameCount = 1 lets a single frame succeed; 0.5 equals the threshold and passes
        // because the selector rejects only scores strictly below it.
        val evidence = (
            DefaultLensFrameSelector(LensFrameSelectorConfig(minimumScore = 0.5, minimumFrameCount = 1))
                .select(LensSubtype.NUCLEAR, listOf(frame("at", 0L, 0.5), frame("below", 500L, 0.49))) as Success
            ).evidence

        assertEquals(listOf(RankedLensFrame(frame("at", 0L, 0.5), 0.5)), evidence.selected)
        assertEquals(mapOf("below" to setOf(FrameRejection.BELOW_QUALITY_THRESHOLD)), evidence.rejected)
    }

    @Test
    fun selectsSpacedFramesByScoreUpToTheMaximumAndKeepsTheRestAsAlternatives() {
        val candidates = listOf(
            frame("f", 800L, 0.70), frame("b", 100L, 0.90), frame("a", 0L, 0.95),
            frame("c", 200L, 0.85), frame("d", 400L, 0.80), frame("e", 600L, 0.75),
        )

        val evidence = (selector.select(LensSubtype.NUCLEAR, candidates) as Success).evidence

        // By score: a (0 ms) is kept, b (100 ms) is too close to a, c (200), d (400) and e (600)
        // are kept, and f (800) is left out because four frames already fill the default maximum.
        assertEquals(listOf("a", "c", "d", "e"), ids(evidence.selected))
        assertEquals(listOf("b", "f"), ids(evidence.alternatives))
    }

    @Test
    fun tooFewSpacedFramesGiveNoValidFrameSetAndOtherSubtypesAreLeftOut() {
        val candidates = listOf(
            frame("a", 0L, 0.9), frame("b", 50L, 0.8), frame("low", 1000L, 0.2),
            frame("cortical", 500L, 0.9, LensSubtype.CORTICAL),
        )

        // a and b are eligible, so the count is 2, but b lies 50 ms from a and only one frame is
        // kept; the cortical candidate appears nowhere.
        assertEquals(
            NoValidFrameSet(LensSubtype.NUCLEAR, 2, mapOf("low" to setOf(FrameRejection.BELOW_QUALITY_THRESHOLD))),
            selector.select(LensSubtype.NUCLEAR, candidates),
        )
    }
}
