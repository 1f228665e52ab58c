/*
 * Wraps content in MaterialTheme with one fixed light color scheme, so the same colors apply under
 * every system setting.
 */
package id.elit.anteriorsegmentai.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color roles not set here keep the lightColorScheme defaults.
 */
private val AppColors = lightColorScheme(
    primary = Color(0xFF214E45),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFD5E9E2),
    onPrimaryContainer = Color(0xFF0D2B25),
    secondary = Color(0xFF6C5738),
    secondaryContainer = Color(0xFFF4E2C5),
    background = Color(0xFFF6F7F2),
    surface = Color(0xFFFCFDF8),
    surfaceVariant = Color(0xFFE5E9E3),
    error = Color(0xFF9B2C2C),
)

@Composable
fun AnteriorSegmentTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = AppColors,
        content = content,
    )
}
