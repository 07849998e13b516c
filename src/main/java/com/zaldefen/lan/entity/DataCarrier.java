package com.zaldefen.lan.entity;

/**
 * Holds the reply text of a LAN transmit.
 */
public class DataCarrier {
    public String strData;
}
