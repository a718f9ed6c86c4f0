package auth

/** The answer to a passcode challenge: the digits asked for, at the positions shown, under the challenge's key. */
class AnswerPasscodeChallengeRequest(
    val visiblePasscodeLetters: List<Int>,
    val passcode: Array<Int>,
    val passcodeKey: String?
)
