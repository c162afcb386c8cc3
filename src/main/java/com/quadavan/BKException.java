/*
 * Checked exception whose message is held in a public field returned by both getMessage and
 * toString.
 */
package com.quadavan;

public class BKException extends Exception {
	public String message;

	public BKException(String message) {
		super(message);
		this.message = message;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return message;
	}
}
