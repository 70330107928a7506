/*
 * Empty model the info presenter returns from createModel; it holds no fields.
 */
package com.lge.graphy.mobile.scene.info.presenter;

import lib.amoeba.bootstrap.library.app.ui.presenter.BaseModel;

import lombok.Data;

@Data
public class InfoPresentationModel extends BaseModel {
}
