/*
 * Draws the exam form from the holder's current draft and sends every tap, switch and text change
 * back to the holder, so the screen keeps no state of its own beyond scrolling and the file
 * picker. Choice chips and switch rows are the small building blocks shared by the eye, lens
 * status and protocol sections. The result section below the buttons appears once the holder has a
 * process result and lists the job status, the documentation output and one line per lens output.
 */
package id.elit.anteriorsegmentai.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import id.elit.anteriorsegmentai.domain.CaptureProtocol
import id.elit.anteriorsegmentai.domain.Laterality
import id.elit.anteriorsegmentai.domain.LensStatus

/**
 * The exam form: every edit goes through the holder, which saves the draft, and the result of
 * the last process is shown below the buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExamScreen(holder: ExamStateHolder) {
    val exam = holder.exam
    // OpenDocument hands back null when the picker is cancelled, in which case nothing is added; a
    // chosen document's URI is stored as its string form.
    val pickVideo = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { holder.addMedia(it.toString()) }
    }
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The field shows the draft's name directly, so typed text appears only after the
            // holder has updated the draft.
            OutlinedTextField(
                value = exam.examinerName,
                onValueChange = ExaminerSetter(holder),
                label = ComposableSingletons.examinerNameLabel,
                modifier = Modifier.fillMaxWidth(),
            )
            Text("Mata", style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Laterality.entries.forEach {
                    // A chip is selected when its entry equals the draft's value, and a click
                    // hands that entry to a setter built for the holder.
                    Choice(LateralityDisplayName(it), exam.laterality == it) { LateralitySetter(holder)(it) }
                }
            }
            SwitchRow("Gambar dicerminkan", exam.mirrored, MirroredSetter(holder))
            Text("Status lensa", style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                LensStatus.entries.forEach {
                    Choice(LensStatusDisplayName(it), exam.lensStatus == it) { LensStatusSetter(holder)(it) }
                }
            }
            // The switch has no field of its own: it reads on whenever the draft has any
            // calibration profile id, even a blank one.
            SwitchRow("Kalibrasi tersedia", exam.calibrationProfileId != null, CalibrationAvailableSetter(holder))
            Text("Protokol pengambilan", style = MaterialTheme.typography.titleSmall)
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CaptureProtocol.entries.forEach {
                    // Protocol chips show the raw enum name and can be on in any combination,
                    // since each click toggles that entry in the draft's set.
                    Choice(it.name, it in exam.captureProtocols) { holder.toggleProtocol(it) }
                }
            }
            Text("Video", style = MaterialTheme.typography.titleSmall)
            // Each row passes its list position to removeMediaAt, so the index is the one the row
            // had when it was last drawn.
            exam.mediaUris.forEachIndexed { index, uri ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(uri, modifier = Modifier.weight(1f))
                    TextButton(onClick = { holder.removeMediaAt(index) }, content = ComposableSingletons.deleteText)
                }
            }
            // Limits the document picker to video MIME types.
            Button(onClick = { pickVideo.launch(arrayOf("video/*")) }, content = ComposableSingletons.addVideoText)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = SaveAction(holder), content = ComposableSingletons.saveDraftText)
                Button(onClick = ProcessAction(holder), content = ComposableSingletons.processText)
            }
            // Nothing is shown here until a process has produced a result; lens lines follow the
            // iteration order of the map's values.
            holder.result?.let { result ->
                Text("Hasil", style = MaterialTheme.typography.titleSmall)
                Text("Status pekerjaan: ${result.status}")
                Text("Dokumentasi: ${result.documentation.status} (${result.documentation.reason})")
                result.lensOutputs.values.forEach {
                    Text("Lensa ${it.subtype}: ${it.status} (${it.reason})")
                }
            }
            Button(onClick = StartNewExamAction(holder), content = ComposableSingletons.startNewExamText)
        }
    }
}

/** The names shown for each eye. */
fun displayName(laterality: Laterality): String = when (laterality) {
    // The when has no else, so adding an eye value stops compilation until it is given a name
    // here.
    Laterality.OD -> "OD (mata kanan)"
    Laterality.OS -> "OS (mata kiri)"
    Laterality.BOTH -> "Kedua mata"
}

/** The names shown for each lens status. */
fun displayName(status: LensStatus): String = when (status) {
    LensStatus.PHAKIC -> "Fakia"
    LensStatus.PSEUDOPHAKIC -> "Pseudofakia"
    LensStatus.APHAKIC -> "Afakia"
    LensStatus.UNKNOWN -> "Tidak diketahui"
}

@Composable
private fun Choice(label: String, selected: Boolean, onClick: () -> Unit) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) })
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The whole row is the toggle with the switch role, so tapping the label also flips the value.
    Row(
        modifier = Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, modifier = Modifier.weight(1f))
        // A null handler leaves the Switch display-only, so the row's toggleable is the one click
        // target and a tap is not handled twice.
        Switch(checked = checked, onCheckedChange = null)
    }
}
