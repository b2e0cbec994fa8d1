// Stand-in for the account SDK's sign-up agreement text: a title and the agreement names with their links.
package com.ali.user.mobile.register;

import java.util.Map;

public class ProtocolModel {
    public String protocolTitle;
    public Map<String, String> protocolItems;
}
