/*
 * Lets one ExamStateHolder's lens-status setter be passed as a (LensStatus) -> Unit callback. The
 * descriptor string names the same method and parameter type.
 */
package id.elit.anteriorsegmentai.ui

import id.elit.anteriorsegmentai.domain.LensStatus
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.setLensStatus]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class LensStatusSetter(
    holder: ExamStateHolder
) : FunctionReferenceImpl(1, holder, ExamStateHolder::class.java, "setLensStatus", "setLensStatus(Lid/elit/anteriorsegmentai/domain/LensStatus;)V", 0), Function1<LensStatus, Unit> {
    /**
     * Forwards the chosen status to the holder captured at construction.
     */
    override fun invoke(status: LensStatus) = (receiver as ExamStateHolder).setLensStatus(status)
}
