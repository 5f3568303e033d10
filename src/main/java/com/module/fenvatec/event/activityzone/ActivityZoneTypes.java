/*
 * Defines a nested direction enum with three values: A to B, B to A, and both ways.
 */
package com.module.fenvatec.event.activityzone;

public final class ActivityZoneTypes {
    public enum Direction {
        A_TO_B("A->B"), B_TO_A("B->A"), A_AND_B("A<->B");
        Direction(String s) {}
    }
}
