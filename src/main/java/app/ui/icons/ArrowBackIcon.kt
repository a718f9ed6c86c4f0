/*
 * Builds the back arrow as a 24 by 24 filled vector with autoMirror on, so Compose flips it in
 * right-to-left layouts. The result is kept in a file-level variable, so later reads reuse one
 * instance.
 */
package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.m_2
import icons.AutoMirroredFilled
import unit.DpFactory

/**
 * Null until ArrowBack is first read; afterwards it holds the built vector.
 */
private var cachedArrowBack: ImageVector? = null

/**
 * The builder runs only while the cache is null, and the trailing also stores its result.
 */
val AutoMirroredFilled.ArrowBack: ImageVector
    get() = cachedArrowBack ?: ImageVector.Builder(
        name = "AutoMirrored.Filled.ArrowBack",
        defaultWidth = DpFactory.of(24.0f),
        defaultHeight = DpFactory.of(24.0f),
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).addPath(
        pathData = PathBuilder().apply {
            // Path points are in viewport units, from 0 to 24 on each axis.
            i(20.0f, 11.0f)
            e(7.83f)
            h(5.59f, -5.59f)
            g(12.0f, 4.0f)
            h(-8.0f, 8.0f)
            h(8.0f, 8.0f)
            h(1.41f, -1.41f)
            g(7.83f, 13.0f)
            e(20.0f)
            m(-2.0f)
            a()
        }.d(),
        pathFillType = m_2.b(),
        name = "",
        fill = SolidColor(Color.Companion.a()),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Companion.a(),
        strokeLineJoin = StrokeJoin.Companion.a(),
        strokeLineMiter = 1.0f,
    ).f().also { cachedArrowBack = it }
