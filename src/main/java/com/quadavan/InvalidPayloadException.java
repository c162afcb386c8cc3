package com.quadavan;

/** An event's data holds a key or value the SDK cannot send. */
public class InvalidPayloadException extends BKException {
    public InvalidPayloadException(String message) {
        super(message);
    }
}
