package http;

/**
 * A failed call: no answer (the cause is the I/O error) or an answer whose status is not 2xx
 * (the response carries its status and body).
 */
public final class ApiError extends Exception {
    public final ApiResponse response;

    public ApiError(String message, Throwable cause, ApiResponse response) {
        super(message, cause);
        this.response = response;
    }

    public final ApiResponse getResponse() {
        return response;
    }
}
