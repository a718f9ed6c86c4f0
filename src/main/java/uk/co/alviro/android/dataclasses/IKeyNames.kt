package uk.co.alviro.android.dataclasses

/** A constant that is sent to the API under its key name. */
interface IKeyNames {
    val keyName: String
}
