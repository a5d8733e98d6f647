/*
 * Minimal presenter contract with a single start entry point.
 */
package com.cyvidor.wukongbike.common;

/**
 * BasePresenter
 */
public interface BasePresenter {
    void start();

}
