/*
 * Runs the orchestrator on a draft that has every protocol, one video and a profile, then removes
 * one input at a time to pin the order in which the documentation and lens outputs choose their
 * single reason, and how the job status follows from them.
 */
package id.elit.anteriorsegmentai.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class IntegratedExamOrchestratorTest {
    private var jobs = 0
    /**
     * A counting factory gives each process call a new, predictable job id.
     */
    private val orchestrator = IntegratedExamOrchestrator(jobIdFactory = { "job-${++jobs}" })
    private val complete = ExamDraft(
        "exam-1", 0L, "Dr. Sari", Laterality.OD, false, LensStatus.PHAKIC,
        CaptureProtocol.entries.toSet(), listOf("content://video/1"), "profile-1",
    )

    /**
     * Drops one capture while keeping media and calibration, so only that capture's checks can
     * fail.
     */
    private fun without(protocol: CaptureProtocol) = complete.copy(captureProtocols = complete.captureProtocols - protocol)

    private fun documentation(exam: ExamDraft) = orchestrator.process(exam).documentation.reason

    private fun nuclear(exam: ExamDraft) = orchestrator.process(exam).lensOutputs.getValue(LensSubtype.NUCLEAR).reason

    @Test
    fun completeDraftIsReadyForReviewAndFrameSelection() {
        val result = orchestrator.process(complete)

        assertEquals("exam-1", result.examId)
        assertNotEquals(result.jobId, orchestrator.process(complete).jobId)
        assertEquals(JobStatus.AWAITING_REVIEW, result.status)
        assertEquals(DocumentationOutput(OutputStatus.REVIEW_REQUIRED, OutputReason.NONE), result.documentation)
        assertEquals(
            LensSubtype.entries.associateWith {
                // Even a complete draft stops at frame selection for every subtype, with the
                // measurement engine reported as not installed.
                LensOutput(it, OutputStatus.READY_FOR_FRAME_SELECTION, OutputReason.MEASUREMENT_ENGINE_NOT_INSTALLED)
            },
            result.lensOutputs,
        )
    }

    @Test
    fun documentationReportsOnlyTheFirstFailedCheck() {
        val noMedia = complete.copy(mediaUris = emptyList())
        // A blank examiner is reported although media is missing too, so the examiner check comes
        // first and treats whitespace as empty.
        assertEquals(
            DocumentationOutput(OutputStatus.UNAVAILABLE, OutputReason.EXAMINER_REQUIRED),
            orchestrator.process(noMedia.copy(examinerName = " ")).documentation,
        )
        // With no media and no protocols, media is named, so the media check precedes the capture
        // check.
        assertEquals(OutputReason.SOURCE_MEDIA_MISSING, documentation(noMedia.copy(captureProtocols = emptySet())))
        assertEquals(OutputReason.DOCUMENTATION_CAPTURE_NOT_RECORDED, documentation(without(CaptureProtocol.GENERAL_DOCUMENTATION)))
    }

    @Test
    fun lensOutputsReportTheirReasonsInOrder() {
        val noMedia = complete.copy(mediaUris = emptyList())
        assertEquals(OutputReason.LENS_STATUS_UNKNOWN, nuclear(noMedia.copy(lensStatus = LensStatus.UNKNOWN)))
        assertEquals(OutputReason.LENS_NOT_PHAKIC, nuclear(noMedia.copy(lensStatus = LensStatus.PSEUDOPHAKIC)))
        assertEquals(OutputReason.SOURCE_MEDIA_MISSING, nuclear(noMedia))
        // Nuclear lacks both its capture and calibration and names the capture, while PSC, which
        // has its capture, names calibration, so capture is checked before calibration.
        val outputs = orchestrator.process(without(CaptureProtocol.LENS_NUCLEAR_OPTICAL_SECTION).copy(calibrationProfileId = null)).lensOutputs
        assertEquals(OutputStatus.NO_SCORE, outputs.getValue(LensSubtype.NUCLEAR).status)
        assertEquals(OutputReason.CAPTURE_NOT_RECORDED, outputs.getValue(LensSubtype.NUCLEAR).reason)
        assertEquals(OutputReason.CALIBRATION_MISSING, outputs.getValue(LensSubtype.PSC).reason)
        // A blank profile id and either missing calibration capture each count as missing
        // calibration.
        assertEquals(OutputReason.CALIBRATION_MISSING, nuclear(complete.copy(calibrationProfileId = " ")))
        assertEquals(OutputReason.CALIBRATION_MISSING, nuclear(without(CaptureProtocol.CALIBRATION_DARK)))
        assertEquals(OutputReason.CALIBRATION_MISSING, nuclear(without(CaptureProtocol.CALIBRATION_REFERENCE)))
    }

    @Test
    fun jobAwaitsReviewWhileAnyOutputIsReviewable() {
        // The job waits for review if either the documentation or the lens outputs can still be
        // reviewed, and completes with unavailable outputs only when both fail.
        assertEquals(JobStatus.AWAITING_REVIEW, orchestrator.process(complete.copy(examinerName = "")).status)
        assertEquals(JobStatus.AWAITING_REVIEW, orchestrator.process(complete.copy(lensStatus = LensStatus.UNKNOWN)).status)
        assertEquals(
            JobStatus.COMPLETED_WITH_UNAVAILABLE_OUTPUTS,
            orchestrator.process(complete.copy(examinerName = "", lensStatus = LensStatus.UNKNOWN)).status,
        )
    }
}
