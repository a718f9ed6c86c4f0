/*
 * Turns an approval challenge into a ChallengeApprovalFragment that is sent out through dispatch.
 * showChallenge and refreshChallenge both read the challenge's data entries and fill request info
 * from the top-level CS_TITLE, CS_DESCRIPTION, CS_MESSAGE and CS_LOGO_URL entries. Entries nested
 * under CS_APPROVAL_LIST become SessionInfo approval items. A fragment is dispatched only when
 * shouldHandle accepts the request, and only after the parent's show or refresh step has run.
 * Cancel and back both dismiss, and an unknown outcome dispatches a COMPLETED_UNKNOWN_OUTCOME
 * result.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.model.RequirementResultType

internal class ApprovalListPresenter(presenter: UiPresenter) : ChallengePresenter(presenter),
        ChallengeApprovalFragment.ApprovalListener {

    override fun onCancelClicked() {
        dismiss()
    }

    override fun onChallengeChanged(request: ChallengeRequest) {

    }

    override fun onBackPressed() {
        dismiss()
    }


    override fun onUnknownOutcome() {
        dispatch(createResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build())
    }


    override fun showChallenge(request: ChallengeRequest) {
        val challenge = request.challenge
        // A missing challenge is asserted only for debuggable apps or when the app info is unknown.
        val appInfo = AppEnvironment.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challenge == null) {
                throw AssertionError("Required value is null")
            }
        }

        // When the app is not debuggable and the challenge is null, the check above is skipped and
        // this non-null assertion throws a NullPointerException instead. The data is parsed before
        // shouldHandle is asked, so it is built even for requests that are then ignored.
        val approvalData = buildRequestInfo(challenge!!.challengeData)

        if (super.shouldHandle(request)) {
            // The parent's show step runs before the fragment is dispatched.
            super.showChallenge(request)

            dispatch(
                ChallengeApprovalFragment.newInstance(
                    ParcelableRequestInfo(
                        approvalData.logoUrl,
                        approvalData.title,
                        approvalData.description,
                        approvalData.message,
                        approvalData.approvalItems
                    ),
                    request
                )
            )
        }

    }

    /**
     * Follows the same steps as showChallenge but calls the parent's refresh, and dispatches a new
     * fragment instance built from the current challenge data.
     */
    override fun refreshChallenge(request: ChallengeRequest) {
        val challenge = request.challenge
        // A missing challenge is asserted only for debuggable apps or when the app info is unknown.
        val appInfo = AppEnvironment.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challenge == null) {
                throw AssertionError("Required value is null")
            }
        }

        val approvalData = buildRequestInfo(challenge!!.challengeData)

        if (super.shouldHandle(request)) {
            super.refreshChallenge(request)

            dispatch(
                ChallengeApprovalFragment.newInstance(
                    ParcelableRequestInfo(
                        approvalData.logoUrl,
                        approvalData.title,
                        approvalData.description,
                        approvalData.message,
                        approvalData.approvalItems
                    ),
                    request
                )
            )
        }

    }


    /**
     * Returns the builder without calling build, and the callers read its fields directly. Any key
     * that has no matching entry leaves that field null.
     */
    private fun buildRequestInfo(list: List<AuthenticatorChallengeData>) = ParcelableRequestInfo.Builder().apply {
        title = findValue(list, "CS_TITLE")
        description = findValue(list, "CS_DESCRIPTION")
        message = findValue(list, "CS_MESSAGE")
        logoUrl = findValue(list, "CS_LOGO_URL")
        approvalItems = parseApprovalItems(list)
    }


    companion object{

        /**
         * Only the first entry whose id equals the key counts, so later duplicates are ignored.
         * The result is null when no entry matches or when the match has no display value.
         */
        private fun findValue(list: List<AuthenticatorChallengeData>, key: String): String? {
            return list.firstOrNull {
                key == it.getId() }?.getDisplayValue();
        }

        /**
         * Each child of the CS_APPROVAL_LIST entry gives one item built from that child's own
         * nested entries, and a child with no nested list is skipped. Without a CS_APPROVAL_LIST
         * entry the result is an empty list.
         */
        private fun parseApprovalItems(list: List<AuthenticatorChallengeData>) = mutableListOf<SessionInfo>().apply {
            findApprovalList(list)?.getAuthenticatorChallengeData()?.forEach { item ->
                item.getAuthenticatorChallengeData()?.let { fields ->
                    add(parseApprovalItem(fields))
                }
            }
        }

        private fun findApprovalList(list: List<AuthenticatorChallengeData>): AuthenticatorChallengeData? {
            return list.firstOrNull {  "CS_APPROVAL_LIST" == it.getId() }
        }

        /**
         * Entries with a null id or an unknown id are skipped. A repeated key overwrites the
         * earlier one: CS_TITLE "A", CS_VALUE "5", CS_TITLE "B" gives title "B" and value "5".
         */
        private fun parseApprovalItem(list: List<AuthenticatorChallengeData>): SessionInfo {
            return SessionInfo.Builder().apply {
                list.forEach { data ->
                    val key = data.getId() ?: return@forEach
                    when (key) {
                        "CS_TITLE" -> title = data.getDisplayValue()
                        "CS_DISPLAY_FIELD_1" -> {
                            field1Value = data.getDisplayValue()
                            field1Name = data.getDisplayName()
                        }
                        "CS_DISPLAY_FIELD_2" -> {
                            field2Value = data.getDisplayValue()
                            field2Name = data.getDisplayName()
                        }
                        "CS_VALUE" -> value = data.getDisplayValue()
                    }
                }
            }.build()
        }
    }
}
