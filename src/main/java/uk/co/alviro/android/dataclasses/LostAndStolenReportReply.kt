package uk.co.alviro.android.dataclasses

/**
 * The payload of a lost-or-stolen report's answer ([LostAndStolenReportResponse.data]). No file
 * reads a field of it, so it holds none.
 */
class LostAndStolenReportReply
