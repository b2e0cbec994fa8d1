/*
 * Replacement for mtopsdk's MethodEnum: the HTTP method a request is sent with.
 */
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET,
    POST
}
