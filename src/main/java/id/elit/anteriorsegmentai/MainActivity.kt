/*
 * Starts the app by building one exam state holder over a JSON draft file in the app's private
 * files folder and composing the exam screen with it inside the app theme.
 */
package id.elit.anteriorsegmentai

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import id.elit.anteriorsegmentai.data.FileExamRepository
import id.elit.anteriorsegmentai.ui.ExamScreen
import id.elit.anteriorsegmentai.ui.ExamStateHolder
import id.elit.anteriorsegmentai.ui.theme.AnteriorSegmentTheme
import java.io.File

/** Opens the exam screen on the draft kept in the app's files folder. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This file name is the same one the UI tests read and seed, so they see exactly what this
        // holder loads and writes.
        val holder = ExamStateHolder(FileExamRepository(File(filesDir, "exam-draft.json")))
        setContent {
            AnteriorSegmentTheme {
                ExamScreen(holder)
            }
        }
    }
}
