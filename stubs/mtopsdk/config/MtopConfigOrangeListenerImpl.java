/*
 * Stand-in for mtopsdk's remote-config listener: there is no remote config here, so it carries no
 * settings; it only lets start-up register it.
 */
package mtopsdk.config;

public class MtopConfigOrangeListenerImpl {
}
