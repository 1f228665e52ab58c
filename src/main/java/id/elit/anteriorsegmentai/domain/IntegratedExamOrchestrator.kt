/*
 * Turns one ExamDraft into one documentation output and one output per LensSubtype, then derives
 * the job status from them. Each output takes the first failing precondition, checked in a fixed
 * order, as its reason. The only state is the injected jobIdFactory, called once per process call.
 * Documentation at best reaches REVIEW_REQUIRED, while a lens output at best reaches
 * READY_FOR_FRAME_SELECTION with a null last value.
 */
package id.elit.anteriorsegmentai.domain

class IntegratedExamOrchestrator(private val jobIdFactory: () -> String) {
    fun process(exam: ExamDraft): IntegratedJobResult {
        val documentation = documentationOutput(exam)
        // associateWith keys the map by every subtype, so the result always holds one entry per
        // LensSubtype.
        val lensOutputs = LensSubtype.entries.associateWith { subtype -> lensOutput(exam, subtype) }
        val hasReviewableFrames = lensOutputs.values.any {
            it.status == OutputStatus.READY_FOR_FRAME_SELECTION
        }

        return IntegratedJobResult(
            examId = exam.id,
            jobId = jobIdFactory(),
            status = if (
                documentation.status == OutputStatus.REVIEW_REQUIRED || hasReviewableFrames
            ) {
                JobStatus.AWAITING_REVIEW
            } else {
                JobStatus.COMPLETED_WITH_UNAVAILABLE_OUTPUTS
            },
            documentation = documentation,
            lensOutputs = lensOutputs,
        )
    }

    private fun documentationOutput(exam: ExamDraft): DocumentationOutput {
        // First match wins, so a blank examiner is reported even when media is also missing.
        val reason = when {
            exam.examinerName.isBlank() -> OutputReason.EXAMINER_REQUIRED
            exam.mediaUris.isEmpty() -> OutputReason.SOURCE_MEDIA_MISSING
            CaptureProtocol.GENERAL_DOCUMENTATION !in exam.captureProtocols ->
                OutputReason.DOCUMENTATION_CAPTURE_NOT_RECORDED
            else -> OutputReason.NONE
        }
        return DocumentationOutput(
            if (reason == OutputReason.NONE) {
                OutputStatus.REVIEW_REQUIRED
            } else {
                OutputStatus.UNAVAILABLE
            },
            reason,
        )
    }

    private fun lensOutput(exam: ExamDraft, subtype: LensSubtype): LensOutput {
        // UNKNOWN is tested before the broader not-PHAKIC test so it keeps its own reason; the
        // last three checks share CALIBRATION_MISSING.
        val reason = when {
            exam.lensStatus == LensStatus.UNKNOWN -> OutputReason.LENS_STATUS_UNKNOWN
            exam.lensStatus != LensStatus.PHAKIC -> OutputReason.LENS_NOT_PHAKIC
            exam.mediaUris.isEmpty() -> OutputReason.SOURCE_MEDIA_MISSING
            requiredProtocol(subtype) !in exam.captureProtocols -> OutputReason.CAPTURE_NOT_RECORDED
            exam.calibrationProfileId.isNullOrBlank() -> OutputReason.CALIBRATION_MISSING
            CaptureProtocol.CALIBRATION_DARK !in exam.captureProtocols ->
                OutputReason.CALIBRATION_MISSING
            CaptureProtocol.CALIBRATION_REFERENCE !in exam.captureProtocols ->
                OutputReason.CALIBRATION_MISSING
            else -> OutputReason.MEASUREMENT_ENGINE_NOT_INSTALLED
        }
        return LensOutput(
            subtype,
            if (reason == OutputReason.MEASUREMENT_ENGINE_NOT_INSTALLED) {
                OutputStatus.READY_FOR_FRAME_SELECTION
            } else {
                OutputStatus.NO_SCORE
            },
            reason,
            null,
        )
    }

    /**
     * Exhaustive when, so a new LensSubtype will not compile until it is mapped here.
     */
    private fun requiredProtocol(subtype: LensSubtype): CaptureProtocol = when (subtype) {
        LensSubtype.NUCLEAR -> CaptureProtocol.LENS_NUCLEAR_OPTICAL_SECTION
        LensSubtype.CORTICAL -> CaptureProtocol.LENS_CORTICAL_RETROILLUMINATION
        LensSubtype.PSC -> CaptureProtocol.LENS_PSC_RETROILLUMINATION
    }
}
