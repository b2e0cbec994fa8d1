/*
 * Replacement for mtopsdk's IMTOPDataObject: the marker of request and response data objects.
 */
package mtopsdk.mtop.domain;

public interface IMTOPDataObject {
}
