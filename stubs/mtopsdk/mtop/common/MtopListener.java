/*
 * Replacement for mtopsdk's MtopListener: the marker of the listeners an MtopBuilder reports to.
 */
package mtopsdk.mtop.common;

public interface MtopListener {
}
