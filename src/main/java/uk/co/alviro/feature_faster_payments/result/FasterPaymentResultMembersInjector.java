package uk.co.alviro.feature_faster_payments.result;

import permission.RemoteConfig;

import rating.AppRater;

public abstract class FasterPaymentResultMembersInjector {
	/**
	 * Plain field stores with no null check; target fields must stay visible to this class.
	 */
	public static void injectPresenter(FasterPaymentResultActivity instance, AppRater firstDependency) {
		instance.appRater = firstDependency;
	}

	public static void injectRepository(FasterPaymentResultActivity instance, RemoteConfig secondDependency) {
		instance.remoteConfig = secondDependency;
	}
}
