/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.cyvidor.wukongbike.bean;

public class BackEvent {
}
