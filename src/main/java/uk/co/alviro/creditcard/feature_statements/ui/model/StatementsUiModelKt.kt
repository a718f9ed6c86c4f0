@file:JvmName("StatementsUiModelKt")

package uk.co.alviro.creditcard.feature_statements.ui.model

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.compositionLocalOf

// PUBLIC CompositionLocal
val LocalStatementsListState = compositionLocalOf { LazyListState() }
