/*
 * Holds one welcome-screen entry: an image, a title, a link and a flag for whether it is H5, each
 * read and written by plain accessors.
 */
package com.ixmelio.information.entity;

/**
 * 欢迎界面bean
 * 
 */
public class Splash {
	private String imageName;
	private boolean IsH5;
	private int Id;
	private String Img;
	private String Title;
	private String Href;

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public boolean isH5() {
		return IsH5;
	}

	/**
	 * Boolean accessors follow the is/set pattern, so the pair is isH5 and setH5 rather than
	 * getIsH5.
	 */
	public void setH5(boolean isH5) {
		IsH5 = isH5;
	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getHref() {
		return Href;
	}

	public void setHref(String href) {
		Href = href;
	}

}
