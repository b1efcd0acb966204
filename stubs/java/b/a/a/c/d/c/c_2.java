/*
 * Stand-in for the image loader's drawable transition options under their obfuscated name
 * (b.a.a.c.d.c.c_2): b() asks for a cross-fade, which the stand-in shows as a plain swap.
 */
package b.a.a.c.d.c;

public class c_2 {
    public c_2 b() {
        return this;
    }
}
