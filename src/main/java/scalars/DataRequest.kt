package scalars

/** The GraphQL Date scalar as the app sends and reads it: an ISO date string, "2024-03-01". */
typealias DataRequest = String
