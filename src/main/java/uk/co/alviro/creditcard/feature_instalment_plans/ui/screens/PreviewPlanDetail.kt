package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import model.InstalmentPlanItem
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDrawableResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds

/** The plan the detail screen's preview shows. */
internal val previewConfigInstalmentPlanItem = InstalmentPlanItem(
    "P1", 1, InstalmentPlansStringResourceIds.plan_status_active, "12", "£50.00", "£150.00", "£600.00", "0.00",
    "01 Sep 2026", InstalmentPlansDrawableResourceIds.ic_plan_active, 0.75f, true,
    remainingAmount = "£450.00", description = "Laptop"
)
