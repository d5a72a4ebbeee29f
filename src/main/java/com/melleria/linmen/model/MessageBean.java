/*
 * Read-only record of one message with its title, date and body text, all Strings filled by
 * deserialization. Instances are the entries of MessagesResponse's list.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

/**
 * Not a BaseResponse: its own message field would clash with the inherited one under Gson.
 */
public class MessageBean implements Serializable {

	private static final long serialVersionUID = 8425843873580640531L;

	private String message;
	private String messagedate;
	private String messagetitle;

	public String getMessage() {
		return message;
	}

	public String getMessagedate() {
		return messagedate;
	}

	public String getMessagetitle() {
		return messagetitle;
	}

}
