/*
 * Input to IntegratedExamOrchestrator.process, whose checks read examinerName, mediaUris,
 * lensStatus, captureProtocols and calibrationProfileId; laterality and mirrored are carried but
 * not read.
 */
package id.elit.anteriorsegmentai.domain

data class ExamDraft(
    val id: String,
    val createdAtEpochMs: Long,
    val examinerName: String,
    val laterality: Laterality,
    val mirrored: Boolean,
    val lensStatus: LensStatus,
    val captureProtocols: Set<CaptureProtocol>,
    val mediaUris: List<String>,
    val calibrationProfileId: String?,
)
