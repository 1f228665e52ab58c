/*
 * Keeps the current exam draft and its latest processing result as Compose state, and writes the
 * draft through the repository. Every edit goes through update, which swaps in a transformed copy,
 * clears the now-stale result and saves. process saves first, then stores the orchestrator's
 * result until the next edit or new exam.
 */
package id.elit.anteriorsegmentai.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import id.elit.anteriorsegmentai.data.FileExamRepository
import id.elit.anteriorsegmentai.domain.CaptureProtocol
import id.elit.anteriorsegmentai.domain.ExamDraft
import id.elit.anteriorsegmentai.domain.IntegratedExamOrchestrator
import id.elit.anteriorsegmentai.domain.IntegratedJobResult
import id.elit.anteriorsegmentai.domain.Laterality
import id.elit.anteriorsegmentai.domain.LensStatus
import java.util.UUID

class ExamStateHolder(
    private val repository: FileExamRepository,
    private val now: () -> Long = System::currentTimeMillis,
    private val idFactory: () -> String = { UUID.randomUUID().toString() },
) {
    // Job ids come from the same idFactory that gives exam ids.
    private val orchestrator = IntegratedExamOrchestrator(jobIdFactory = idFactory)

    // Read once at construction; if load returns null, a fresh default draft is used but is not
    // saved until the first edit, save or new exam.
    var exam by mutableStateOf(repository.load() ?: newExam())
        private set

    var result by mutableStateOf<IntegratedJobResult?>(null)
        private set

    fun setExaminer(value: String) = update { it.copy(examinerName = value) }

    fun setLaterality(value: Laterality) = update { it.copy(laterality = value) }

    fun setMirrored(value: Boolean) = update { it.copy(mirrored = value) }

    fun setLensStatus(value: LensStatus) = update { it.copy(lensStatus = value) }

    fun setCalibrationAvailable(value: Boolean) = update {
        it.copy(calibrationProfileId = if (value) "note10-provisional" else null)
    }

    fun toggleProtocol(protocol: CaptureProtocol) = update {
        val next = it.captureProtocols.toMutableSet()
        // add returns false when the protocol is already present, so it is removed instead; this
        // can empty the set.
        if (!next.add(protocol)) next.remove(protocol)
        it.copy(captureProtocols = next)
    }

    fun addMedia(uri: String) = update {
        // A duplicate URI leaves the draft as it is, but update still clears the result and saves.
        if (it.mediaUris.contains(uri)) it else it.copy(mediaUris = it.mediaUris + uri)
    }

    fun removeMediaAt(index: Int) = update {
        // Drops only the element at index, for example index 1 of [a, b, c] gives [a, c]; an index
        // out of range changes nothing.
        it.copy(mediaUris = it.mediaUris.filterIndexed { mediaIndex, _ -> mediaIndex != index })
    }

    fun save() {
        repository.save(exam)
    }

    fun process() {
        repository.save(exam)
        result = orchestrator.process(exam)
    }

    fun startNewExam() {
        exam = newExam()
        result = null
        repository.save(exam)
    }

    private fun update(transform: (ExamDraft) -> ExamDraft) {
        exam = transform(exam)
        result = null
        repository.save(exam)
    }

    private fun newExam() = ExamDraft(
        id = idFactory(),
        createdAtEpochMs = now(),
        examinerName = "Examiner",
        laterality = Laterality.OD,
        mirrored = false,
        lensStatus = LensStatus.UNKNOWN,
        captureProtocols = setOf(CaptureProtocol.GENERAL_DOCUMENTATION),
        mediaUris = emptyList(),
        calibrationProfileId = null,
    )
}
