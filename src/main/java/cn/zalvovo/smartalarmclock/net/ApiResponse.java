/*
 * Carries the code and the message handed to onFailure and onError.
 */
package cn.zalvovo.smartalarmclock.net;

/**
 * What went wrong with a request: the server's code (or the HTTP status) and its message.
 */
public class ApiResponse {

	/**
	 * The server's code, the HTTP status when that was not 200, or -1 when there was no answer.
	 */
	public int code;

	/**
	 * The server's message, the HTTP reason phrase or the exception's text, matching the three
	 * cases of code.
	 */
	public String message;

	public ApiResponse(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
