/*
 * Result of process: both kinds of output, status and generated job id.
 */
package id.elit.anteriorsegmentai.domain

data class IntegratedJobResult(
    val examId: String,
    val jobId: String,
    val status: JobStatus,
    val documentation: DocumentationOutput,
    val lensOutputs: Map<LensSubtype, LensOutput>,
)
