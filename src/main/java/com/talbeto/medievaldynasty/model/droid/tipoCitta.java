/*
 * Enumerates three city kinds, ordinals 0 (entroterra) to 2 (isola).
 */
package com.talbeto.medievaldynasty.model.droid;

public enum tipoCitta {
    entroterra,
    costiera,
    isola
}
