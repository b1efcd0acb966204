/*
 * Stand-in for the image loader's request options under their obfuscated name (b.a.a.g.e_2):
 * a(resId) is the error image, b(resId) the placeholder.
 */
package b.a.a.g;

public class e_2 {
    public int error;
    public int placeholder;

    public e_2 a(int errorResId) {
        this.error = errorResId;
        return this;
    }

    public e_2 b(int placeholderResId) {
        this.placeholder = placeholderResId;
        return this;
    }
}
