// Stand-in for the chat vendor SDK's socket task kinds (outside code that can't be had): the session set-up steps and
// the message query, named in a failed task's report.
package com.evdedex.messaging

enum class SocketTaskType { CSDS, IDP, VERSION_CHECK, CONNECTION, USER_PROFILE, CONVERSATIONS, DIALOGS, QUERY_MESSAGES }
