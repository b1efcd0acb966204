/*
 * Stand-in for support-v4's FragmentPagerAdapter under the obfuscated name the game SDK's code
 * uses (android.support.v4.app.E, whose getItem is a(int)): hands on to r7's real
 * FragmentPagerAdapter.
 */
package android.support.v4.app;

public abstract class E extends FragmentPagerAdapter {

    public E(FragmentManager fm) {
        super(fm);
    }

    public abstract Fragment a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}
