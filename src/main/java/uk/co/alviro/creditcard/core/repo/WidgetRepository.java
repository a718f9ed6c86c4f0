/*
 * Widget operations as typed suspend functions. fetchWidgetLayout yields a WelcomeProgressState
 * and fetchWidgets a Boolean; saveWidget and setWidgetVisibility complete with Unit.
 */
package uk.co.alviro.creditcard.core.repo;

import accounts.model.WelcomeProgressState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.SingleWidget;

public interface WidgetRepository {
   Object fetchWidgetLayout(Continuation<? super WelcomeProgressState> continuation);

   Object fetchWidgets(Continuation<? super Boolean> continuation);

   Object saveWidget(SingleWidget widget, Continuation<? super Unit> continuation);

   Object setWidgetVisibility(boolean visible, Continuation<? super Unit> continuation);
}
