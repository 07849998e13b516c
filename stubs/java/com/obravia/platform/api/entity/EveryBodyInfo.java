// Stand-in for the camera SDK's recognised face entry (getEveryBody reply).
package com.obravia.platform.api.entity;

public class EveryBodyInfo {
	public int faceId;
	public String name;
	public String curUrl;
	public String modeUrl;
	public int age;
	public int sex;
	public int isBack;
	public int frequency;
	public String lastTime;
}
