/*
 * Stand-in for the image loader's request listener (the library is not served here): told on the
 * main thread whether the image loaded.
 */
package b.a.a.g;

public interface RequestListener<R> {
    void onLoadFailed(Exception e);

    void onResourceReady(R resource);
}
