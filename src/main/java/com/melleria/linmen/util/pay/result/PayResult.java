/*
 * The constructor parses the raw answer at once, so the getters are ready right away. parse walks
 * key={value} pairs separated by semicolons and counts nested braces, so a value may itself
 * contain braces. toString rebuilds the text from the parsed parts, not from the raw string.
 */
package com.melleria.linmen.util.pay.result;

/**
 * The answer of the payment service, a string such as
 * {@code resultStatus={9000};memo={...};result={...}}. resultStatus 9000 means paid, 8000 means
 * still being confirmed; any other value means the payment failed or was cancelled.
 */
public class PayResult {

	private final String rawResult;

	private String resultStatus = "";

	private String memo = "";

	private String result = "";

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
		parse();
	}

	/**
	 * Reads resultStatus, memo and result from the raw answer; a missing part stays "".
	 *
	 * @return the result part
	 */
	public String parse() {
		if (rawResult == null) {
			return result;
		}
		int start = 0;
		while (start < rawResult.length()) {
			int open = rawResult.indexOf("={", start);
			if (open < 0) {
				break;
			}
			String key = rawResult.substring(start, open);
			// depth starts at 1 for the opening brace already passed. The loop stops just past its
			// matching close: for "a={x{y}};b={z}" the value of a is "x{y}".
			int depth = 1;
			int end = open + 2;
			while (end < rawResult.length() && depth > 0) {
				char c = rawResult.charAt(end);
				if (c == '{') {
					depth++;
				} else if (c == '}') {
					depth--;
				}
				end++;
			}
			// When no closing brace comes, depth stays above 0 and the value runs to the end of
			// the string, with no character dropped.
			String value = rawResult.substring(open + 2, depth == 0 ? end - 1 : end);
			if ("resultStatus".equals(key)) {
				resultStatus = value;
			} else if ("memo".equals(key)) {
				memo = value;
			} else if ("result".equals(key)) {
				result = value;
			}
			start = end;
			// Skipping one semicolon lets the next key substring start at the key itself.
			if (start < rawResult.length() && rawResult.charAt(start) == ';') {
				start++;
			}
		}
		return result;
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
