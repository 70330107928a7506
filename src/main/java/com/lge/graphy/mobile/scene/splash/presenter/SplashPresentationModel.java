/*
 * Splash screen state holder with no fields of its own.
 */
package com.lge.graphy.mobile.scene.splash.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;
import lombok.Data;

/**
 * Summary : Splash presentation model
 */
@Data
public class SplashPresentationModel extends BaseModel {
    public SplashPresentationModel() {
        super();
    }
}
