// Stand-in for the 3-D Secure vendor SDK's challenge kinds (outside code that can't be had).
package sdk.threeds.core.challenge.model

enum class ChallengeData { TEXT, SINGLE_SELECT, MULTI_SELECT, OOB, HTML }
