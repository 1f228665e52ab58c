/*
 * Lets one ExamStateHolder's mirroring setter be passed as a (Boolean) -> Unit callback.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.setMirrored]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class MirroredSetter(
    holder: ExamStateHolder
) : FunctionReferenceImpl(1, holder, ExamStateHolder::class.java, "setMirrored", "setMirrored(Z)V", 0), Function1<Boolean, Unit> {
    /**
     * The Boolean reaches the captured holder unchanged, and no state is kept here.
     */
    override fun invoke(mirrored: Boolean) = (receiver as ExamStateHolder).setMirrored(mirrored)
}
