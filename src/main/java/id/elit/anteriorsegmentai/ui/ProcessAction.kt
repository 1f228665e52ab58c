/*
 * Lets one ExamStateHolder's process method be passed as a no-argument () -> Unit action, hence
 * arity 0.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.process]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ProcessAction(
    holder: ExamStateHolder
) : FunctionReferenceImpl(0, holder, ExamStateHolder::class.java, "process", "process()V", 0), Function0<Unit> {
    /**
     * Each invocation calls process on the captured holder.
     */
    override fun invoke() = (receiver as ExamStateHolder).process()
}
