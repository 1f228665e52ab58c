/*
 * Shares one (Laterality) -> String function backed by the top-level displayName in ExamScreen.kt.
 * Its owner class ExamScreenKt is looked up by name when this object initializes, which fails if
 * that file is renamed.
 */
package id.elit.anteriorsegmentai.ui

import id.elit.anteriorsegmentai.domain.Laterality
import kotlin.jvm.internal.FunctionReferenceImpl

/** Unbound reference to the top-level displayName(Laterality) of ExamScreen.kt. */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal object LateralityDisplayName : FunctionReferenceImpl(1, Class.forName("id.elit.anteriorsegmentai.ui.ExamScreenKt"), "displayName", "displayName(Lid/elit/anteriorsegmentai/domain/Laterality;)Ljava/lang/String;", 1), Function1<Laterality, String> {
    /**
     * Resolves to the Laterality overload of displayName.
     */
    override fun invoke(laterality: Laterality): String = displayName(laterality)
}
