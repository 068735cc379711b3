/*
 * An empty class with no members and no behavior of its own.
 */
package com.ixsanor.film.player;

public class DataBindingTriggerClass {
}
