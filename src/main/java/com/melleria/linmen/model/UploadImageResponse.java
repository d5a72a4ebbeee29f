/*
 * Reports the result of an image upload: the image URL, preview URL, thumbnail URL and an attach
 * value, on top of BaseListResponse. Each value is a String that stays null until its setter runs.
 */
package com.melleria.linmen.model;

public class UploadImageResponse extends BaseListResponse {
 
	private static final long serialVersionUID = 8494171798604302514L;
	private String attach;
	private String imageurl;
	private String previewurl;
	private String thumbnailurl;
	public String getAttach() {
		return attach;
	}
	public String getImageurl() {
		return imageurl;
	}
	public String getPreviewurl() {
		return previewurl;
	}
	public String getThumbnailurl() {
		return thumbnailurl;
	}
	public void setAttach(String attach) {
		this.attach = attach;
	}
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}
	public void setPreviewurl(String previewurl) {
		this.previewurl = previewurl;
	}
	public void setThumbnailurl(String thumbnailurl) {
		this.thumbnailurl = thumbnailurl;
	}
	 
}
