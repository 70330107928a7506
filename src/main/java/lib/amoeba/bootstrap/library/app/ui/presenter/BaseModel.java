/*
 * Empty abstract base for presentation models, extended by each screen's model.
 */
package lib.amoeba.bootstrap.library.app.ui.presenter;

public abstract class BaseModel {
    protected BaseModel() {
    }
}
