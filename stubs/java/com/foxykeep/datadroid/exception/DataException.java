// Replacement for DataDroid's DataException: the data of a response could not be used.
package com.foxykeep.datadroid.exception;

/**
 * Lacks the library's message constructors.
 */
public final class DataException extends Exception {
}
