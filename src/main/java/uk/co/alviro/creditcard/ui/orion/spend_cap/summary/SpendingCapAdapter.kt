/*
 * Shows a fixed two-row list built from one CapConfig: the spend cap at position 0 and the freeze
 * cap at position 1. onBindViewHolder passes the position and the adapter's current CapConfig to
 * the holder's bind. bind picks one of three row layouts from isEnabled and isHard, and fills the
 * same item binding for either row. Button taps go out through the shared actionListener as
 * PrimaryClick or SecondaryClick, each carrying which row was tapped. Assigning currentSpendingCap
 * changes nothing on screen until the rows are bound again.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import accounts.model.CapConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.SpendingCapItemBinding
import resources.StringResources
import uk.co.alviro.creditcard.core.base.formatPounds
import uk.co.alviro.creditcard.core.utils.hide
import uk.co.alviro.creditcard.core.utils.setTextFormatted
import uk.co.alviro.creditcard.core.utils.show

class SpendingCapAdapter(
    private val actionListener: (SpendingCapSummaryAction) -> Unit,
    var currentSpendingCap: CapConfig
) : RecyclerView.Adapter<SpendingCapAdapter.SpendingCapViewHolder>() {

    /**
     * Each position gets its own view type, so a holder inflated for one row is only reused for
     * that same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The row count is fixed at two; the cap state changes what each row shows, never how many
     * rows there are.
     */
    override fun getItemCount(): Int { return 2 }

    override fun onBindViewHolder(holder: SpendingCapViewHolder, position: Int) = holder.bind(position, currentSpendingCap)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpendingCapViewHolder {
        val binding = SpendingCapItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpendingCapViewHolder(binding, actionListener)
    }

    class SpendingCapViewHolder(
        private val binding: SpendingCapItemBinding,
        private val actionListener: (SpendingCapSummaryAction) -> Unit
    )
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * The two rows read isHard in opposite ways. With an enabled cap, isHard true puts the
         * amount on the freeze row and the set action on the spend row, and isHard false swaps
         * them. For example, enabled, hard, level 100: row 0 shows the set action, and row 1 shows
         * 100 formatted as pounds with adjust and disable buttons. A disabled cap shows the none
         * action on both rows.
         */
        fun bind(position: Int, currentSpendingCap: CapConfig) {
            // Two items: spend cap (position 0) and freeze cap
            val isFreezeCap = (position != 0)

            if (position == 0) {
                // Spend cap item
                if (!currentSpendingCap.isEnabled) {
                    bindNoCapState(isFreezeCap)
                } else if (currentSpendingCap.isHard) {
                    bindCapSetState(isFreezeCap)
                } else {
                    bindCapWithAmount(isFreezeCap, currentSpendingCap.level)
                }
            } else {
                // Freeze cap item
                if (!currentSpendingCap.isEnabled) {
                    bindNoCapState(isFreezeCap)
                } else if (!currentSpendingCap.isHard) {
                    bindCapSetState(isFreezeCap)
                } else {
                    bindCapWithAmount(isFreezeCap, currentSpendingCap.level)
                }
            }
        }

        private fun bindNoCapState(isFreezeCap: Boolean) {
            // Row displays: title and secondary CTA; amount and primary CTA are hidden
            val (titleResource, secondaryCtaResource) = if (!isFreezeCap) {
                StringResources.spend_cap_title to StringResources.spend_cap_none_action
            } else {
                StringResources.freeze_cap_title to StringResources.freeze_cap_none_action
            }
            binding.capTitleText.setText(titleResource)
            binding.capActionButton.setText(secondaryCtaResource)
            binding.capActionButton.setOnClickListener { dispatchSecondaryClick(isFreezeCap) }

            // Hiding here undoes the show() calls from bindCapWithAmount when this holder last
            // displayed an amount.
            binding.disableCapButton.hide()
            binding.capAmountText.hide()
        }

        private fun bindCapSetState(isFreezeCap: Boolean) {
            // Row displays: title and secondary CTA; amount and primary CTA are hidden
            val (titleResource, secondaryCtaResource) = if (!isFreezeCap) {
                StringResources.spend_cap_title to StringResources.spend_cap_set_action
            } else {
                StringResources.freeze_cap_title to StringResources.freeze_cap_set_action
            }
            binding.capAmountText.hide()
            binding.capTitleText.setText(titleResource)
            binding.capActionButton.setText (secondaryCtaResource)
            binding.capActionButton.setOnClickListener { dispatchSecondaryClick(isFreezeCap) }
            binding.disableCapButton.hide()
        }

        /**
         * Text, listeners and visibility are all set again here, so a rebound holder keeps nothing
         * from the state it showed before.
         */
        private fun bindCapWithAmount(isFreezeCap: Boolean, amount: Float) {
            // Row displays: title, amount, primary CTA (adjust), secondary CTA (disable)
            val (titleResource, adjustResource, disableResource) = if (!isFreezeCap) {
                Triple(StringResources.spend_cap_amount_title, StringResources.spend_cap_adjust, StringResources.spend_cap_disable)
            } else {
                Triple(StringResources.freeze_cap_amount_title, StringResources.freeze_cap_adjust, StringResources.freeze_cap_disable)
            }
            binding.capTitleText.setText(titleResource)
            binding.capAmountText.setTextFormatted(StringResources.cap_amount_format, formatPounds(amount))
            binding.disableCapButton.setText(disableResource)
            // The disable button sends PrimaryClick and the adjust button sends SecondaryClick.
            // The other two states send only SecondaryClick, so a SecondaryClick alone doesn't say
            // whether adjust, set or none was tapped.
            binding.disableCapButton.setOnClickListener { dispatchPrimaryClick(isFreezeCap) }
            binding.capActionButton.setText(adjustResource)
            binding.capActionButton.setOnClickListener { dispatchSecondaryClick(isFreezeCap) }

            binding.disableCapButton.show()
            binding.capAmountText.show()
        }

        /**
         * isFreezeCap is captured at bind time, so each listener reports the row it was last bound
         * for.
         */
        private fun dispatchPrimaryClick(isFreezeCap: Boolean) = actionListener(SpendingCapSummaryAction.PrimaryClick(isFreezeCap))
        private fun dispatchSecondaryClick(isFreezeCap: Boolean) = actionListener(SpendingCapSummaryAction.SecondaryClick(isFreezeCap))
    }
}
