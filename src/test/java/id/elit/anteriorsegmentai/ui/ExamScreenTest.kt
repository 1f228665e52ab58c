/*
 * Drives the real activity under Robolectric through the Compose test rule, checking the new
 * draft's defaults, each kind of edit, the video picker, processing and a restart. Drafts are read
 * and seeded through a repository on the same file the activity uses, so each check sees what the
 * app wrote, and a draft seeded before launch is what the form shows.
 */
package id.elit.anteriorsegmentai.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import id.elit.anteriorsegmentai.MainActivity
import id.elit.anteriorsegmentai.data.FileExamRepository
import id.elit.anteriorsegmentai.domain.CaptureProtocol
import id.elit.anteriorsegmentai.domain.ExamDraft
import id.elit.anteriorsegmentai.domain.Laterality
import id.elit.anteriorsegmentai.domain.LensStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ExamScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each use builds a fresh repository that reads the file again.
     */
    private val drafts get() = FileExamRepository(File(RuntimeEnvironment.getApplication().filesDir, "exam-draft.json"))

    private fun start(draft: ExamDraft? = null): ActivityScenario<MainActivity> {
        draft?.let { drafts.save(it) }
        return ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * The form scrolls, so a node is scrolled into view before use; the lookup also fails unless
     * exactly one node has the text.
     */
    private fun node(text: String) = rule.onNodeWithText(text).performScrollTo()

    /**
     * The examiner field is the only node with a set-text action.
     */
    private fun typeExaminer(name: String) = rule.onNode(hasSetTextAction()).performTextReplacement(name)

    @Test
    fun startsWithANewDraft() {
        start()
        node("Examiner")
        // A new draft starts on OD, unmirrored, with lens status unknown, without calibration, and
        // with general documentation selected but not dark calibration.
        node("OD (mata kanan)").assertIsSelected()
        node("Gambar dicerminkan").assertIsOff()
        node("Tidak diketahui").assertIsSelected()
        node("Kalibrasi tersedia").assertIsOff()
        node("GENERAL_DOCUMENTATION").assertIsSelected()
        node("CALIBRATION_DARK").assertIsNotSelected()
    }

    @Test
    fun typesTheExaminerName() {
        start()
        typeExaminer("Dr. Sari")
        node("Dr. Sari")
    }

    @Test
    fun picksTheEye() {
        start()
        node("OS (mata kiri)").performClick().assertIsSelected()
        node("OD (mata kanan)").assertIsNotSelected()
    }

    @Test
    fun switchesMirrored() {
        start()
        node("Gambar dicerminkan").performClick().assertIsOn()
    }

    @Test
    fun picksTheLensStatus() {
        start()
        node("Fakia").performClick().assertIsSelected()
        node("Tidak diketahui").assertIsNotSelected()
    }

    @Test
    fun switchesCalibrationOnAndOff() {
        start()
        node("Kalibrasi tersedia").performClick().assertIsOn()
        // The profile id is saved as soon as the switch turns on, without pressing save.
        assertEquals("note10-provisional", drafts.load()!!.calibrationProfileId)
        node("Kalibrasi tersedia").performClick().assertIsOff()
    }

    @Test
    fun togglesACaptureProtocolOffAndOn() {
        start()
        node("GENERAL_DOCUMENTATION").performClick().assertIsNotSelected()
        node("GENERAL_DOCUMENTATION").performClick().assertIsSelected()
    }

    @Test
    fun addsPickedVideosOnceEachAndRemovesOne() {
        val scenario = start()
        // Each pick clicks the add button, checks the recorded open-document request for a single
        // video MIME type, and answers it with the given result code and URI.
        fun pick(result: Int, uri: String) {
            node("Tambahkan video").performClick()
            scenario.onActivity {
                val request = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
                assertEquals("video/*", request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.single())
                shadowOf(it).receiveResult(request.intent, result, Intent().setData(Uri.parse(uri)))
            }
        }
        pick(Activity.RESULT_OK, "content://video/1")
        pick(Activity.RESULT_OK, "content://video/2")
        // Picking video/1 again does not add it twice, and the cancelled pick adds nothing,
        // leaving two rows.
        pick(Activity.RESULT_OK, "content://video/1")
        pick(Activity.RESULT_CANCELED, "content://video/3")
        // Removing the first row drops video/1, and the saved draft already reflects it.
        rule.onAllNodesWithText("Hapus").assertCountEquals(2)[0].performScrollTo().performClick()

        rule.onNodeWithText("content://video/1").assertDoesNotExist()
        node("content://video/2")
        assertEquals(listOf("content://video/2"), drafts.load()!!.mediaUris)
    }

    @Test
    fun savesTheDraft() {
        start()
        // Launching alone writes no file; only the save button does, here with the default
        // examiner name.
        assertEquals(null, drafts.load())
        node("Simpan draft").performClick()
        assertEquals("Examiner", drafts.load()!!.examinerName)
    }

    @Test
    fun processesTheDraftAndShowsEachOutput() {
        start(
            ExamDraft(
                "exam-1", 0L, "Dr. Sari", Laterality.OD, false, LensStatus.PHAKIC,
                CaptureProtocol.entries.toSet(), listOf("content://video/1"), "profile-1",
            ),
        )
        node("Proses").performClick()
        node("Status pekerjaan: AWAITING_REVIEW")
        node("Dokumentasi: REVIEW_REQUIRED (NONE)")
        listOf("NUCLEAR", "CORTICAL", "PSC").forEach {
            node("Lensa $it: READY_FOR_FRAME_SELECTION (MEASUREMENT_ENGINE_NOT_INSTALLED)")
        }

        // Clearing the name and processing again replaces the earlier result.
        typeExaminer("")
        node("Proses").performClick()
        node("Dokumentasi: UNAVAILABLE (EXAMINER_REQUIRED)")
    }

    @Test
    fun startsANewExam() {
        start()
        typeExaminer("Dr. Sari")
        node("Proses").performClick()
        node("Mulai pemeriksaan baru").performClick()
        node("Examiner")
        // Starting a new exam clears the shown result.
        rule.onNodeWithText("Status pekerjaan", substring = true).assertDoesNotExist()
    }

    @Test
    fun aNewStartShowsTheSavedDraft() {
        // use closes the scenario, so the second launch is a new activity that must read the saved
        // draft.
        start().use {
            typeExaminer("Dr. Sari")
            node("OS (mata kiri)").performClick()
        }
        start()
        node("Dr. Sari")
        node("OS (mata kiri)").assertIsSelected()
    }
}
