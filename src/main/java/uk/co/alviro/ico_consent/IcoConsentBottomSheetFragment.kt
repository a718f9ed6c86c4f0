package uk.co.alviro.ico_consent

/**
 * The ICO consent bottom sheet, over its Hilt base (IcoConsentBottomSheetBase); the graph injects
 * nothing into it.
 */
class IcoConsentBottomSheetFragment : IcoConsentBottomSheetBase()
