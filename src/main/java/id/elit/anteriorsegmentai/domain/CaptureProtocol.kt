package id.elit.anteriorsegmentai.domain

/**
 * Each value names one capture recorded in an exam; the lens outputs need their own capture and
 * both calibration captures.
 */
enum class CaptureProtocol {
    GENERAL_DOCUMENTATION,
    LENS_NUCLEAR_OPTICAL_SECTION,
    LENS_CORTICAL_RETROILLUMINATION,
    LENS_PSC_RETROILLUMINATION,
    CALIBRATION_DARK,
    CALIBRATION_REFERENCE,
}
