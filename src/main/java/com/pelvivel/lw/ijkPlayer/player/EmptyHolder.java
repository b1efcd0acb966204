/*
 * Declares a package-private class with no members beyond the default constructor.
 */
package com.pelvivel.lw.ijkPlayer.player;

class EmptyHolder {
}
