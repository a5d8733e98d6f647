/*
 * Holds public money and time as strings plus an int style, all assigned directly.
 */
package com.cyvidor.wukongbike.bean;

public class UnEndRouteResp {
  public String money;
  public String time;
  public int style;

}
