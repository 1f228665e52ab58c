/*
 * Lets one ExamStateHolder's laterality setter be passed as a (Laterality) -> Unit callback. The
 * descriptor string names the same method and parameter type.
 */
package id.elit.anteriorsegmentai.ui

import id.elit.anteriorsegmentai.domain.Laterality
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.setLaterality]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class LateralitySetter(
    holder: ExamStateHolder
) : FunctionReferenceImpl(1, holder, ExamStateHolder::class.java, "setLaterality", "setLaterality(Lid/elit/anteriorsegmentai/domain/Laterality;)V", 0), Function1<Laterality, Unit> {
    /**
     * Forwards the chosen side to the holder captured at construction.
     */
    override fun invoke(laterality: Laterality) = (receiver as ExamStateHolder).setLaterality(laterality)
}
