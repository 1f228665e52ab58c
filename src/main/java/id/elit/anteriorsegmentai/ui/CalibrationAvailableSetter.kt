/*
 * Lets one ExamStateHolder's calibration-availability setter be passed as a plain (Boolean) ->
 * Unit callback.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.setCalibrationAvailable]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class CalibrationAvailableSetter(
    holder: ExamStateHolder
) : FunctionReferenceImpl(1, holder, ExamStateHolder::class.java, "setCalibrationAvailable", "setCalibrationAvailable(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * The receiver is the holder passed in, and the flag is forwarded unchanged.
     */
    override fun invoke(available: Boolean) = (receiver as ExamStateHolder).setCalibrationAvailable(available)
}
