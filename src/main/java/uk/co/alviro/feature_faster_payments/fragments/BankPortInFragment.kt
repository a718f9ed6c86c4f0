package uk.co.alviro.feature_faster_payments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.alviro.feature_faster_payments.FeatureLayouts

/** The result screen while the payment's status is checked with the bank, after the customer comes back from it. */
class BankPortInFragment : FPPayeeDetailsHiltFragment() {

    override fun shouldInject(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(FeatureLayouts.bankPortIn, container, false)

    override fun initViews() {}
}
