/*
 * Shares one (LensStatus) -> String function backed by the top-level displayName in ExamScreen.kt.
 * Its owner class is looked up by name when this object initializes, which fails if that file is
 * renamed.
 */
package id.elit.anteriorsegmentai.ui

import id.elit.anteriorsegmentai.domain.LensStatus
import kotlin.jvm.internal.FunctionReferenceImpl

/** Unbound reference to the top-level displayName(LensStatus) of ExamScreen.kt. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal object LensStatusDisplayName : FunctionReferenceImpl(1, Class.forName("id.elit.anteriorsegmentai.ui.ExamScreenKt"), "displayName", "displayName(Lid/elit/anteriorsegmentai/domain/LensStatus;)Ljava/lang/String;", 1), Function1<LensStatus, String> {
    /**
     * Resolves to the LensStatus overload of displayName.
     */
    override fun invoke(status: LensStatus): String = displayName(status)
}
