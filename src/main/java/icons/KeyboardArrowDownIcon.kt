/*
 * Provides a rounded downward-arrow vector icon as an extension property on Icons.Rounded. The
 * getter checks a file-private cache and returns it if set; otherwise it builds a 24 by 24
 * ImageVector from a single filled path, stores it in the cache, and returns it.
 */
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import dimensions.DpFactory
import androidx.compose.material.icons.Icons

/**
 * Shared by every read of the property; null until the first read, then it holds the built icon.
 */
private var keyboardArrowDownIcon: ImageVector? = null

val Icons.Rounded.KeyboardArrowDown: ImageVector
    get() {
        if (keyboardArrowDownIcon != null) {
            return keyboardArrowDownIcon!!
        }
        val builder = ImageVector.Builder(
            name = "Rounded.KeyboardArrowDown",
            defaultWidth = DpFactory.of(24.0f),
            defaultHeight = DpFactory.of(24.0f),
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        )
        // Traces a V: from 8.12,9.29 down to the apex at 12,13.17, then up by 3.88 to 15.88,9.29,
        // with small curves rounding the tips and the bottom.
        val pathBuilder = PathBuilder().apply {
            moveTo(8.12f, 9.29f)
            lineTo(12.0f, 13.17f)
            lineToRelative(3.88f, -3.88f)
            curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f)
            curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f)
            lineToRelative(-4.59f, 4.59f)
            curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f)
            lineTo(6.7f, 10.7f)
            curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f)
            curveToRelative(0.39f, -0.38f, 1.03f, -0.39f, 1.42f, 0.0f)
            close()
        }
        // Only the black fill draws the shape; stroke is null, so the stroke values below are not
        // painted.
        keyboardArrowDownIcon = builder.addPath(
            pathData = pathBuilder.nodes,
            pathFillType = DefaultFillType,
            name = "",
            fill = SolidColor(Color.Black),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 1.0f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Bevel,
            strokeLineMiter = 1.0f,
        ).build()
        return keyboardArrowDownIcon!!
    }
