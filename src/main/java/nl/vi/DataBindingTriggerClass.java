/*
 * Declares an empty public class with no fields or methods.
 */
package nl.vi;

public class DataBindingTriggerClass {
}
