/*
 * Lets one ExamStateHolder's save method be passed as a no-argument () -> Unit action, hence arity
 * 0.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.save]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SaveAction(
    holder: ExamStateHolder
) : FunctionReferenceImpl(0, holder, ExamStateHolder::class.java, "save", "save()V", 0), Function0<Unit> {
    /**
     * Each invocation calls save on the captured holder.
     */
    override fun invoke() = (receiver as ExamStateHolder).save()
}
