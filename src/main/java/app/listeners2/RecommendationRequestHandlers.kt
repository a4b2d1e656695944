package app.listeners2

import android.util.Log
import c8.ApiResult
import http.ApiRequest
import http.ApiResponse

/*
 * Answers to the recommendation links that the product detail screens call when a recommended
 * product is opened (its tracking link and its own link). The answers carry nothing the screens
 * use.
 */

/** Tracking link of a primary recommendation (V1 detail). */
object NoOpHandlerA : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {}
}

/** Link of a primary recommendation (V1 detail). */
object NoOpHandlerB : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {}
}

/** Tracking link of a secondary recommendation (V1 detail). */
object NoOpHandlerC : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {}
}

/** Link of a secondary recommendation (V1 detail). */
object NoOpHandlerD : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {}
}

/** Tracking link of an impulse recommendation (V2 detail): logs that the click was recorded. */
object TrackingSuccessLogger : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {
        if (result.isSuccess) Log.d("Recommendation", "tracking sent: " + request.url)
    }
}

/** Link of an impulse recommendation (V2 detail): logs that it answered. */
object UrlSuccessLogger : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {
        if (result.isSuccess) Log.d("Recommendation", "url sent: " + request.url)
    }
}

/** Link of a secondary recommendation (V2 detail): logs when it failed. */
object UrlFailureLogger : (ApiRequest, ApiResponse, ApiResult<*>) -> Unit {
    override fun invoke(request: ApiRequest, response: ApiResponse, result: ApiResult<*>) {
        if (!result.isSuccess) Log.d("Recommendation", "url failed: " + request.url)
    }
}
