/*
 * Carries no payload; its only type value, CANCEL, goes unchanged to the base event.
 */
package com.lge.graphy.mobile.scene.webview.event;

import lib.amoeba.bootstrap.library.app.ui.event.BaseEvent;

public class IsShowUpdateDialogEvent extends BaseEvent<Void> {
    public enum Type {
        CANCEL
    }

    public IsShowUpdateDialogEvent(Enum type) {
        super(type);
    }
}
