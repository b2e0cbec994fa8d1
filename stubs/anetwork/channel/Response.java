/*
 * Replacement for the anetwork HTTP response: status code and body.
 */
package anetwork.channel;

public interface Response {

    int getStatusCode();

    byte[] getBytedata();
}
