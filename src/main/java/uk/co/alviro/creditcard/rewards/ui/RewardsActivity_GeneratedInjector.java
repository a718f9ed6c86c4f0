package uk.co.alviro.creditcard.rewards.ui;

/**
 * The activity component's injector for RewardsActivity, as Hilt generates it.
 */
public interface RewardsActivity_GeneratedInjector {
    void injectRewardsActivity(RewardsActivity rewardsActivity);
}
