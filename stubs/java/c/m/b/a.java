// Stand-in for AndroidX's BackStackRecord (shrunk name c.m.b.a): the transaction made on a fragment manager.
package c.m.b;

public class a extends k0 {
    public a(c0 manager) {
        super(manager);
    }
}
