/*
 * Frame rejection reasons; the orchestrator produces none of these and reports its outcomes
 * through OutputReason instead.
 */
package id.elit.anteriorsegmentai.domain

enum class FrameRejection {
    BLINK,
    NO_EYE,
    OBSTRUCTION,
    SEVERE_BLUR,
    SATURATED,
    UNDEREXPOSED,
    GEOMETRY_OUT_OF_TOLERANCE,
    PLANE_NOT_VISIBLE,
    APERTURE_INADEQUATE,
    REFLECTION_DOMINANT,
    CALIBRATION_INVALID,
    INVALID_QUALITY_VECTOR,
    BELOW_QUALITY_THRESHOLD,
}
