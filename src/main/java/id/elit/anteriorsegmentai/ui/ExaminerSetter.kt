/*
 * Lets one ExamStateHolder's examiner setter be passed as a (String) -> Unit callback.
 */
package id.elit.anteriorsegmentai.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ExamStateHolder.setExaminer]. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ExaminerSetter(
    holder: ExamStateHolder
) : FunctionReferenceImpl(1, holder, ExamStateHolder::class.java, "setExaminer", "setExaminer(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * Each call forwards the name, as given, to the holder captured at construction.
     */
    override fun invoke(name: String) = (receiver as ExamStateHolder).setExaminer(name)
}
