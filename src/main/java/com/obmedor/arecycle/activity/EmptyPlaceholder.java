package com.obmedor.arecycle.activity;

/**
 * Has no members and nothing in these files refers to it.
 */
class EmptyPlaceholder {
}
