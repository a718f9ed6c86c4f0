/*
 * A Context-taking click callback whose body is empty.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context

internal val FakeItemClickNoOp5: (Context) -> Unit = {}
