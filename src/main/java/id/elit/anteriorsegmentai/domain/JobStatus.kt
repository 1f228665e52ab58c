/*
 * Job outcome, chosen in process from documentation and lens statuses.
 */
package id.elit.anteriorsegmentai.domain

enum class JobStatus {
    AWAITING_REVIEW,
    COMPLETED_WITH_UNAVAILABLE_OUTPUTS,
}
