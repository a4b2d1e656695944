package http;

/**
 * The HTTP verbs the app's requests use.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
