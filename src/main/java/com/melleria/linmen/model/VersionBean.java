/*
 * Describes one app version: its number, date, id, download URL and content text. All are Strings
 * that are set and read without checks.
 */
package com.melleria.linmen.model;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so Java computes one from the class
 * structure. Adding or removing members changes that value and makes earlier serialized copies
 * unreadable.
 */
public class VersionBean  implements Serializable{

	private String content;
	private String	 versiondate;
	private String	versionid	;
	private String	 versionnum;
	private String versionurl	;
	public String getContent() {
		return content;
	}
	public String getVersiondate() {
		return versiondate;
	}
	public String getVersionid() {
		return versionid;
	}
	public String getVersionnum() {
		return versionnum;
	}
	public String getVersionurl() {
		return versionurl;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setVersiondate(String versiondate) {
		this.versiondate = versiondate;
	}
	public void setVersionid(String versionid) {
		this.versionid = versionid;
	}
	public void setVersionnum(String versionnum) {
		this.versionnum = versionnum;
	}
	public void setVersionurl(String versionurl) {
		this.versionurl = versionurl;
	}
	 
	
}
