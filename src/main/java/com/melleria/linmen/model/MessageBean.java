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

	public MessageBean() {

	}

	public String getMessage() {
		return message;
	}

	public String getMessagedate() {
		return messagedate;
	}

	public String getMessagetitle() {
		return messagetitle;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessagedate(String messagedate) {
		this.messagedate = messagedate;
	}

	public void setMessagetitle(String messagetitle) {
		this.messagetitle = messagetitle;
	}

}
