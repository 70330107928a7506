package com.lge.graphy.mobile.scene.lens.event;

import com.lge.graphy.mobile.scene.lens.item.LensItem;

import lib.amoeba.bootstrap.library.app.ui.event.BaseEvent;

/**
 * The type Lens list event.
 */
public class LensListEvent extends BaseEvent<LensItem> {
    /**
     * The enum Type.
     */
    public enum Type {
        /**
         * Select item type.
         */
        SELECT_ITEM,
    }

    /**
     * Instantiates a new Lens list event.
     *
     * @param type  the type
     * @param value the value
     */
    public LensListEvent(Enum type, LensItem value) {
        // Any enum is accepted as the type, not only Type; the holder posts SELECT_ITEM with the
        // clicked item as the value.
        super(type, value);
    }
}
