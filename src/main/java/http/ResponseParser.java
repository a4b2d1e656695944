package http;

/**
 * Turns a successful response body into the value that ApiCaller.enqueueParsed hands to its
 * handler.
 */
public interface ResponseParser<T> {
    T deserialize(String content);
}
