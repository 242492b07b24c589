/*
 * Declares an enum with no constants, so it has no values.
 */
package se.quavetia.common.communication;

public enum HttpTransportProtocol {
	;
}
