/*
 * Stores and restores an exam draft as one JSON object whose keys mirror the draft's fields,
 * writing enum names and a JSON null for a missing calibration id. save writes the whole object at
 * once and load reads the same keys back, so both must change together whenever a field is added.
 */
package id.elit.anteriorsegmentai.data

import id.elit.anteriorsegmentai.domain.CaptureProtocol
import id.elit.anteriorsegmentai.domain.ExamDraft
import id.elit.anteriorsegmentai.domain.Laterality
import id.elit.anteriorsegmentai.domain.LensStatus
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Keeps one exam draft as JSON in a single file. load gives null until a draft has been saved.
 */
class FileExamRepository(private val file: File) {
    fun load(): ExamDraft? {
        // A missing file means nothing was saved yet; a file that exists but lacks a key or holds
        // an unknown enum name makes the getters or valueOf throw instead of returning null.
        if (!file.exists()) return null
        val json = JSONObject(file.readText())
        return ExamDraft(
            id = json.getString("id"),
            createdAtEpochMs = json.getLong("createdAtEpochMs"),
            examinerName = json.getString("examinerName"),
            laterality = Laterality.valueOf(json.getString("laterality")),
            mirrored = json.getBoolean("mirrored"),
            lensStatus = LensStatus.valueOf(json.getString("lensStatus")),
            captureProtocols = json.getJSONArray("captureProtocols").strings().map(CaptureProtocol::valueOf).toSet(),
            mediaUris = json.getJSONArray("mediaUris").strings(),
            calibrationProfileId = if (json.isNull("calibrationProfileId")) null else json.getString("calibrationProfileId"),
        )
    }

    fun save(exam: ExamDraft) {
        val json = JSONObject()
            .put("id", exam.id)
            .put("createdAtEpochMs", exam.createdAtEpochMs)
            .put("examinerName", exam.examinerName)
            .put("laterality", exam.laterality.name)
            .put("mirrored", exam.mirrored)
            .put("lensStatus", exam.lensStatus.name)
            .put("captureProtocols", JSONArray(exam.captureProtocols.map { it.name }))
            .put("mediaUris", JSONArray(exam.mediaUris))
            .put("calibrationProfileId", exam.calibrationProfileId ?: JSONObject.NULL)
        // writeText replaces the whole file, so only the last saved draft is kept.
        file.writeText(json.toString())
    }

    private fun JSONArray.strings(): List<String> = List(length()) { getString(it) }
}
