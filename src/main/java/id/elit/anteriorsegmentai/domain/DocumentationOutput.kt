package id.elit.anteriorsegmentai.domain

/**
 * reason is NONE when the documentation output is ready for review.
 */
data class DocumentationOutput(
    val status: OutputStatus,
    val reason: OutputReason,
)
