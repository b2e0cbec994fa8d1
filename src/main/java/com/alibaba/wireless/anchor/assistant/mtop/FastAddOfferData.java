/*
 * Plain payload pairing a validation flag with its error message.
 */
package com.alibaba.wireless.anchor.assistant.mtop;

public class FastAddOfferData {
    public boolean isValidate;
    public String errorMessage;
}
