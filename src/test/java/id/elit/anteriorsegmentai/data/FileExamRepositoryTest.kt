/*
 * Round-trips a draft through a file-backed repository and checks that a folder with no saved file
 * loads as null.
 */
package id.elit.anteriorsegmentai.data

import id.elit.anteriorsegmentai.domain.CaptureProtocol
import id.elit.anteriorsegmentai.domain.ExamDraft
import id.elit.anteriorsegmentai.domain.Laterality
import id.elit.anteriorsegmentai.domain.LensStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FileExamRepositoryTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun savedDraftComesBackWithEveryField() {
        val repository = FileExamRepository(File(folder.root, "draft.json"))
        assertNull(repository.load())

        val draft = ExamDraft(
            "exam-7", 1_765_000_000_123L, "Dr. Sari", Laterality.BOTH, true, LensStatus.PSEUDOPHAKIC,
            setOf(CaptureProtocol.CALIBRATION_DARK, CaptureProtocol.LENS_PSC_RETROILLUMINATION),
            listOf("content://video/2", "content://video/1"), "profile-3",
        )
        repository.save(draft)
        // A second repository on the same path can only get the draft from disk, and data-class
        // equality checks every field, including the media order.
        assertEquals(draft, FileExamRepository(File(folder.root, "draft.json")).load())

        // Saving again overwrites the file, and a null profile id must come back as null rather
        // than as text.
        repository.save(draft.copy(calibrationProfileId = null))
        assertNull(repository.load()!!.calibrationProfileId)
    }
}
