// Stand-in for the chat vendor SDK's failure-reason contract (outside code that can't be had).
package reasons

interface ReasonCode
