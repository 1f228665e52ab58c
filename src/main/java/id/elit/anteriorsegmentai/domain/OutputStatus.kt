/*
 * The status values a LensOutput can carry alongside its reason.
 */
package id.elit.anteriorsegmentai.domain

enum class OutputStatus { REVIEW_REQUIRED, READY_FOR_FRAME_SELECTION, NO_SCORE, UNAVAILABLE }
