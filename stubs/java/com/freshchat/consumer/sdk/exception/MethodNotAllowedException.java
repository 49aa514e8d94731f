// Stand-in for the Freshchat SDK (not served by the package registry): only the members the program calls.
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {
    public MethodNotAllowedException(String message) {
        super(message);
    }
}
