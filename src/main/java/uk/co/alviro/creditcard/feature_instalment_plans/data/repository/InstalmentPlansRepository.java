/*
 * Declares the plan, plan summary and cancellation calls in Kotlin suspend form: each takes a
 * Continuation last and returns Object.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.data.repository;

import kotlin.coroutines.Continuation;

public interface InstalmentPlansRepository {
  Object fetchPlans(String customerId, Continuation continuation);

  Object fetchPlanSummary(Continuation continuation);

  Object cancelPlan(String planId, Continuation continuation);
}
