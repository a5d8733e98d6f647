/*
 * Empty class with no members, so it carries no behavior.
 */
package com.cyvidor.wukongbike.common.annotation;

public class IPresenter {

}
