/*
 * Card-account operations: fetching offers, statements, summary, profile, payment due, rewards and
 * transaction detail, plus OTP flows, call-sign authentication and card requests. Most methods are
 * Kotlin suspend functions seen from Java. They take a trailing Continuation and return an untyped
 * Object that may be the suspension marker. clearSessionCache, isOnline and hasValidSession are
 * the only synchronous calls.
 */
package uk.co.alviro.creditcard.core.repo;

import java.util.HashMap;

import kotlin.coroutines.Continuation;

import auth.ChatAuthPayload;
import auth.AnswerPasscodeChallengeRequest;

import uk.co.alviro.android.dataclasses.PasscodeOtpInput;
import uk.co.alviro.android.dataclasses.ResendOTPRequestData;
import uk.co.alviro.android.dataclasses.SendOTPRequestData;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignRequestParameters;

public interface CardAccountRepository {
   Object fetchOffers(Continuation continuation);

   Object fetchStatements(Continuation continuation);

   Object authenticateWithCallSign(CallSignRequestParameters parameters, Continuation continuation);

   /**
    * formData is a raw HashMap, so its key and value types are not checked at compile time.
    */
   Object postFormData(String url, HashMap formData, Continuation continuation);

   Object submitCardRequest(AnswerPasscodeChallengeRequest request, Continuation continuation);

   Object fetchAccountSummary(Continuation continuation);

   Object verifyPasscodeOtp(PasscodeOtpInput input, Continuation continuation);

   void clearSessionCache();

   Object sendOtp(SendOTPRequestData requestData, Continuation continuation);

   boolean isOnline();

   Object submitPaymentMethod(ChatAuthPayload payload, Continuation continuation);

   Object logout(Continuation continuation);

   Object fetchProfile(Continuation continuation);

   /**
    * Pairs the passcode-challenge request of submitCardRequest with the call-sign parameters of
    * authenticateWithCallSign in one call.
    */
   Object submitCardRequestWithCallSign(AnswerPasscodeChallengeRequest request, CallSignRequestParameters parameters, Continuation continuation);

   Object fetchPaymentDue(Continuation continuation);

   Object fetchRewards(Continuation continuation);

   Object setRewardsOptIn(boolean optIn, Continuation continuation);

   boolean hasValidSession();

   Object fetchTransactionDetail(String transactionId, Continuation continuation);

   Object resendOtp(ResendOTPRequestData requestData, Continuation continuation);
}
