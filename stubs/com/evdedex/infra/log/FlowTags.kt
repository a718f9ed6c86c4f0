// Stand-in for the chat vendor SDK's log flow tags (outside code that can't be had).
package com.evdedex.infra.log

enum class FlowTags { DIALOGS }
