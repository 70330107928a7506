/*
 * UI event whose enum type and optional payload are fixed at construction. The one-argument
 * constructor leaves data null.
 */
package lib.amoeba.bootstrap.library.app.ui.event;

public abstract class BaseEvent<T> {
    private Enum type;
    private T data;

    public BaseEvent(Enum type) {
        this.type = type;
        this.data = null;
    }

    public BaseEvent(Enum type, T data) {
        this.type = type;
        this.data = data;
    }

    public Enum getType() {
        return this.type;
    }

    public T getData() {
        return this.data;
    }
}
