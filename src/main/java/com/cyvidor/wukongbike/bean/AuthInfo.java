/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.cyvidor.wukongbike.bean;

public interface AuthInfo {
}
