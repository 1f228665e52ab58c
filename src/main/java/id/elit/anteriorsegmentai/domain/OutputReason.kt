/*
 * The reason attached to each LensOutput, with NONE declared first and so having ordinal zero.
 */
package id.elit.anteriorsegmentai.domain

enum class OutputReason {
    NONE,
    EXAMINER_REQUIRED,
    SOURCE_MEDIA_MISSING,
    DOCUMENTATION_CAPTURE_NOT_RECORDED,
    LENS_NOT_PHAKIC,
    LENS_STATUS_UNKNOWN,
    CAPTURE_NOT_RECORDED,
    CALIBRATION_MISSING,
    MEASUREMENT_ENGINE_NOT_INSTALLED,
}
