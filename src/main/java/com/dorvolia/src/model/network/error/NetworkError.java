/*
 * Holds an error message and an optional status code; the one-argument constructor leaves
 * statusCode null.
 */
package com.dorvolia.src.model.network.error;

public class NetworkError {

	public NetworkError(String message) {
		this.message = message;
	}
	
	public NetworkError(String message, Integer statusCode) {
		this.message = message;
		this.statusCode = statusCode;
	}
	
	public String message;
	
	public Integer statusCode;
}
