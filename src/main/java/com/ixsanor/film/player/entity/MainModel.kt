/*
 * Holds one integer icon value, fixed at construction and read-only.
 */
package com.ixsanor.film.player.entity

class MainModel(val icon: Int)
