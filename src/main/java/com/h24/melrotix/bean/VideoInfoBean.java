/*
 * Holds one video's cover image and link as two public fields.
 */
package com.h24.melrotix.bean;

import java.io.Serializable;

public class VideoInfoBean implements Serializable{

	public String videoCover;// 视频第一帧封面
	public String videoUrl;// 视频链接
}
