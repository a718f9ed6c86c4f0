// Stand-in for the 3-D Secure vendor SDK's challenge error mapping (outside code that can't be had).
package d.a.c.h.challenge

class ChallengeErrorMapper
