/*
 * Base for list item holders; subclasses bind one entity through setEntity.
 */
package com.cyvidor.wukongbike.common;

import android.view.View;

/**
 * 代表一个view 一个item
 */
public abstract class BaseViewHolder<T> {

    public  BaseViewHolder(View convertView){

    }
    protected abstract void setEntity(T t);
}
