/*
 * Lets one ExamStateHolder's startNewExam method be passed as a no-argument () -> Unit action,
 * hence arity 0.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.startNewExam]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class StartNewExamAction(
    holder: ExamStateHolder
) : FunctionReferenceImpl(0, holder, ExamStateHolder::class.java, "startNewExam", "startNewExam()V", 0), Function0<Unit> {
    /**
     * Each invocation calls startNewExam on the holder captured at construction.
     */
    override fun invoke() = (receiver as ExamStateHolder).startNewExam()
}
