package uk.co.alviro.android

import okhttp3.HttpUrl

/** The endpoint an API call is tracked under: the request's path, without host or query. */
fun HttpUrl.toAnalyticsEndpoint(): String = encodedPath
