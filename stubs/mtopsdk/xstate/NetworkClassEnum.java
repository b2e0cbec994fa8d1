/*
 * Replacement for mtopsdk's NetworkClassEnum: the network classes XState reports.
 */
package mtopsdk.xstate;

public enum NetworkClassEnum {
    NET_WIFI("wifi"),
    NET_MOBILE("mobile"),
    NET_NO("no network");

    private final String netClass;

    NetworkClassEnum(String netClass) {
        this.netClass = netClass;
    }

    public String getNetClass() {
        return netClass;
    }
}
