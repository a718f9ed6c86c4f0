package com.lannono.arocontroller.model;

/**
 * Only these two states exist; no transition logic is defined here.
 */
public enum AroProcessingState {
    /* An ARo session is not processing */
    NOT_PROCESSING,
    /* An ARo session is processing */
    PROCESSING;
}
