// Stand-in for the chat vendor SDK's secure form (outside code that can't be had): the form an agent sent into a
// dialog, by its invitation.
package com.evdedex.messaging.model

class Form(val brandId: String, val dialogId: String, val invitationId: String, val formId: String?, val title: String?)
