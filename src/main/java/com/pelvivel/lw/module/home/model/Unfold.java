/*
 * An empty class with no fields or methods, so an instance carries only its type.
 */
package com.pelvivel.lw.module.home.model;

public class Unfold {
}
