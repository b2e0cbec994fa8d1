// Stand-in for the account SDK: the account server's answer to an SMS code request (nothing here reads its fields).
package com.ali.user.mobile.data.model;

public class SmsApplyResult {
}
