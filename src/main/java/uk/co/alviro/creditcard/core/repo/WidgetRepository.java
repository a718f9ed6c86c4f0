package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.SingleWidget;

/**
 * All methods suspend, with the Continuation last.
 */
public interface WidgetRepository {
   Object fetchWidgetLayout(Continuation continuation);

   Object fetchWidgets(Continuation continuation);

   Object saveWidget(SingleWidget widget, Continuation continuation);

   Object setWidgetVisibility(boolean visible, Continuation continuation);
}
