/*
 * An empty type with no fields or methods of its own.
 */
package com.pelvivel.lw.module.mine.model;

public class RefreshToken {
}
