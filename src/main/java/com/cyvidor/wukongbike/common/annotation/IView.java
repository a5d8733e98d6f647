/*
 * Declares no fields or methods, so it adds nothing at runtime.
 */
package com.cyvidor.wukongbike.common.annotation;

public class IView {

}
