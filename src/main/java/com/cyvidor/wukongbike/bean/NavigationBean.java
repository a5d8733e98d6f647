package com.cyvidor.wukongbike.bean;

import java.io.Serializable;

/**
 * Serializable pair of start and end positions, set by the constructor and changeable through
 * setters.
 */
public class NavigationBean implements Serializable {

    /**
     * When set, PositionEntity must itself be serializable, or Java serialization of this object
     * fails with NotSerializableException.
     */
    private PositionEntity startPosition;
    private PositionEntity endPosition;

    public NavigationBean(PositionEntity startPosition, PositionEntity endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    public PositionEntity getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(PositionEntity startPosition) {
        this.startPosition = startPosition;
    }

    public PositionEntity getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(PositionEntity endPosition) {
        this.endPosition = endPosition;
    }
}
