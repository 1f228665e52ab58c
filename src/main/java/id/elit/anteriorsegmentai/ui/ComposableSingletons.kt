/*
 * Holds fixed Indonesian labels as composable lambdas, so screens can pass ready-made slot content
 * instead of building a new lambda. Each lambda is a Material3 Text that spells out every default.
 * Five of them take a RowScope receiver, which is the shape of a Material3 Button content slot.
 * examinerNameLabel has no receiver, which matches label slots such as a text field's. Because
 * they live in an object, each val is created once, and every caller gets the same instance.
 */
package id.elit.anteriorsegmentai.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Nothing here holds state. Editing a label's text is local, but changing a lambda's receiver type
 * affects every call site that passes it as button content.
 */
internal object ComposableSingletons {
    /**
     * Shows "Hapus" (delete). style reads LocalTextStyle.current at composition, so inside a
     * button it takes on the button's text style.
     */
    internal val deleteText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Hapus",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }

    /**
     * Shows "Proses" (process). maxLines of Int.MAX_VALUE with softWrap true lets the label wrap
     * over as many lines as it needs.
     */
    internal val processText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Proses",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }

    /**
     * Shows "Nama pemeriksa" (examiner name). Its plain () -> Unit type, without RowScope, cannot
     * be passed where row content is expected.
     */
    internal val examinerNameLabel: @Composable () -> Unit = {
        Text(
            text = "Nama pemeriksa",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }

    /**
     * Shows "Tambahkan video" (add video). overflow Clip cuts the text only when the parent
     * constrains its size.
     */
    internal val addVideoText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Tambahkan video",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }

    /**
     * Shows "Simpan draft" (save draft). It sets no color, font or alignment of its own, so all of
     * these come from the surrounding style.
     */
    internal val saveDraftText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Simpan draft",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }

    /**
     * Shows "Mulai pemeriksaan baru" (start new exam), the longest label. minLines 1 with
     * unlimited maxLines lets it grow taller on narrow widths.
     */
    internal val startNewExamText: @Composable RowScope.() -> Unit = {
        Text(
            text = "Mulai pemeriksaan baru",
            modifier = Modifier,
            color = Color.Unspecified,
            fontSize = TextUnit.Unspecified,
            fontStyle = null,
            fontWeight = null,
            fontFamily = null,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = null,
            textAlign = null,
            lineHeight = TextUnit.Unspecified,
            overflow = TextOverflow.Clip,
            softWrap = true,
            maxLines = Int.MAX_VALUE,
            minLines = 1,
            style = LocalTextStyle.current
        )
    }
}
