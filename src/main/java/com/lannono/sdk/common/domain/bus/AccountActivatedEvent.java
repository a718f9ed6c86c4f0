package com.lannono.sdk.common.domain.bus;

import com.lannono.sdk.internal.BaseEvent;

/**
 * An event signalling that an account has been activated
 */
public class AccountActivatedEvent extends BaseEvent {
}
