/*
 * Declares a final class with no members.
 */
package com.cydedor.resources;

public final class EmptyIds {
}
