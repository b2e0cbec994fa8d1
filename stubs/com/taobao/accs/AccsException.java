// Stand-in for the ACCS push SDK's checked exception, thrown when a call can't be made (e.g. no app key).
package com.taobao.accs;

public class AccsException extends Exception {

    public AccsException(String message) {
        super(message);
    }
}
