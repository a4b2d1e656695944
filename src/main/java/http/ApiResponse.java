package http;

/**
 * What came back for a request: status code and body bytes. A call that failed before any answer
 * arrived has status -1 and an empty body.
 */
public final class ApiResponse {
    public final String url;
    public final int statusCode;
    public final String responseMessage;
    public final byte[] data;

    public ApiResponse(String url, int statusCode, String responseMessage, byte[] data) {
        this.url = url;
        this.statusCode = statusCode;
        this.responseMessage = responseMessage;
        this.data = data;
    }

    public final byte[] getData() {
        return data;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}
