package Q7;

/**
 * The layouts of one list section: a = item layout, b = header layout (0 when the section has no
 * header). The copy constructor is how a finished set of parameters is built.
 */
public final class c_2 {
    public int a;
    public int b;

    public c_2() {
    }

    public c_2(c_2 source) {
        this.a = source.a;
        this.b = source.b;
    }
}
