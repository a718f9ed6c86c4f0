// Stand-in for the chat vendor SDK's error codes (outside code that can't be had): the codes this app names.
package com.evdedex.infra.errors

enum class ErrorCode {
    ERR_00000115, ERR_00000119, ERR_0000011C, ERR_0000011F, ERR_00000126, ERR_0000012A, ERR_00000130, ERR_000000D1, ERR_000000D3, ERR_00000063, ERR_00000056, ERR_000000D5
}
