package rest;

/** The converter that is always first: it leaves String bodies as they are. */
public final class DefaultConverter {

    public final int kind;

    public DefaultConverter(int kind) {
        this.kind = kind;
    }
}
