/*
 * Wraps a list of ScreenPictrue records under the name pictureList. The list is null until
 * setPictureList stores a reference.
 */
package com.melleria.linmen.model;

import java.util.List;

public class ScreenPictrueList {

	private List<ScreenPictrue> pictureList;

	public List<ScreenPictrue> getPictureList() {
		return pictureList;
	}

	public void setPictureList(List<ScreenPictrue> pictureList) {
		this.pictureList = pictureList;
	}

}
