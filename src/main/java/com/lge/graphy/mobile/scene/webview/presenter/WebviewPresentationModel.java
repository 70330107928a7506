/*
 * Empty presentation model; Lombok generates its equals, hashCode and toString.
 */
package com.lge.graphy.mobile.scene.webview.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;

import lombok.Data;

@Data
public class WebviewPresentationModel extends BaseModel {
}
