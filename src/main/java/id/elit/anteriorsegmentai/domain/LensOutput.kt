/*
 * One result per subtype, with a status, its reason and a numeric value that is null unless set.
 */
package id.elit.anteriorsegmentai.domain

data class LensOutput(
    val subtype: LensSubtype,
    val status: OutputStatus,
    val reason: OutputReason,
    val numericValue: Double? = null,
)
