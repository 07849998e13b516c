package com.zaldefen.lan.entity;

/**
 * Temperature and humidity read over the LAN; tempType 0 is Celsius.
 */
public class Temp {
    public String curHum;
    public String curTemp;
    public int curtime;
    public int tempType;
}
