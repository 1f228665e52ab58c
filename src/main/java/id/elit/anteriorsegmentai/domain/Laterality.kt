/*
 * Laterality values; ExamDraft carries one, but the orchestrator never reads it.
 */
package id.elit.anteriorsegmentai.domain

enum class Laterality {
    OD,
    OS,
    BOTH,
}
