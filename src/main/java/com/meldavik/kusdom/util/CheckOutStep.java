/*
 * Six enum constants, STEP_A through STEP_F in declaration order, with no fields or behaviour.
 */
package com.meldavik.kusdom.util;

public enum CheckOutStep {
    STEP_A,
    STEP_B,
    STEP_C,
    STEP_D,
    STEP_E,
    STEP_F;
}
